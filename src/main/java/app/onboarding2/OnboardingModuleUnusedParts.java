/*
 * Registers two onboarding features with their pages, and two selection view models, on the given
 * AutomationHost in one call. The feature keys are read first because each onboarding page key is
 * later built from a feature key's name and version. View models are bound under the S_2 class
 * key, and page layout providers under LayoutProvider. Both use the PROVIDER scope, so each
 * feature's screen and its page layout resolve through matching keys.
 */
package app.onboarding2;

import androidx.lifecycle.S_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.CurrentProjectTagProvider;
import com.allevan.core.timezone.TimezoneProvider;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import factories.OnboardingPageFactories;
import factories.PageFactories;
import factories.ViewModelFactories;
import kotlin.jvm.functions.Function2;
import onboarding.layout.LayoutProvider;
import selection.SelectionViewModel;
import selection.TagSelectionViewModel;
import viewmodel.ViewModelFactory;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.di.container.ComponentScope;
import app.installation.ServiceHelper;
import registry.AutomationHost;
import registry.FactoryDefinition;
import scope.ComponentContext;

// OnboardingModule's registrations of the two onboarding2 features (GeoMapFragment and
// SecondPageFragment) with their onboarding pages, and of the selection view models; moved here,
// out of the build, until those classes and their factories come in. (OnboardingModule binds the
// selection view models itself, with the arguments their constructors take.)
final class OnboardingModuleUnusedParts {
    /**
     * The feature keys must be read before the page keys are built from them; otherwise the call
     * order is free.
     */
    static void register(AutomationHost registrar) {
        // The fragment's static feature key, held in a local so that the registration and the page
        // key below share one value.
        FeatureKey geoMapFeature = GeoMapFragment.feature;
        // The page keys bound below reuse each feature's name and version, so they stay matched to
        // these registrations.
        ServiceHelper.registerFeature(registrar, geoMapFeature, (scope, parameters) -> new GeoMapFragment());

        FeatureKey secondPageFeature = SecondPageFragment.feature;
        // The factory ignores scope and parameters, so every request gets a fresh
        // SecondPageFragment built with no arguments.
        ServiceHelper.registerFeature(registrar, secondPageFeature,
                (scope, parameters) -> new SecondPageFragment());

        // Each new SelectionViewModel gets the current project tag provider and the timezone
        // provider from the scope that builds it.
        ViewModelFactory selectionFactory = new ViewModelFactory(
                (Function2<ComponentContext, FactoryDefinition, SelectionViewModel>) (scope, parameters) ->
                        new SelectionViewModel(
                                (CurrentProjectTagProvider) e0_2.g(scope.get(
                                        Reflection.getOrCreateKotlinClass(CurrentProjectTagProvider.class),
                                        Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                                (TimezoneProvider) e0_2.g(scope.get(
                                        Reflection.getOrCreateKotlinClass(TimezoneProvider.class),
                                        Unit.INSTANCE, new FactoryDefinition(new Object[0])))));
        // The same provider binding type is used for all four bindings below.
        ComponentScope provider = ComponentScope.PROVIDER;
        // View models are keyed by their class under S_2, so each view model class may be bound
        // only once here.
        registrar.bind(Reflection.getOrCreateKotlinClass(S_2.class), provider, SelectionViewModel.class,
                selectionFactory);

        // Unlike SelectionViewModel's inline lambda, this factory is built from ViewModelFactories
        // given 3.
        ViewModelFactory tagSelectionFactory = new ViewModelFactory(new ViewModelFactories(3));
        registrar.bind(Reflection.getOrCreateKotlinClass(S_2.class), provider, TagSelectionViewModel.class,
                tagSelectionFactory);

        // Each onboarding page gets its layout provider through a key made from its feature's name
        // and version, so changing either in the feature also changes the page key.
        OnboardingPageKey geoMapPage = new OnboardingPageKey(geoMapFeature.name, geoMapFeature.version);
        // The geo map page's layout provider comes from PageFactories, bound under the key derived
        // from its feature.
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), provider, geoMapPage,
                new PageFactories(3));

        OnboardingPageKey secondPage = new OnboardingPageKey(secondPageFeature.name, secondPageFeature.version);
        // The second page's layout provider comes from OnboardingPageFactories, a different
        // factory class from the geo map page's.
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), provider, secondPage,
                new OnboardingPageFactories(4));
    }
}
