package app.onboarding2;

import androidx.lifecycle.S_2;

import app.di.container.ComponentScope;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.CurrentProjectTagProvider;
import com.allevan.core.timezone.TimezoneProvider;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;

import registry.AutomationHost;
import registry.FactoryDefinition;

import factories.OnboardingPageFactories;
import factories.PageFactories;
import factories.ViewModelFactories;

import app.installation.ServiceHelper;

import app.conditions.JsonConditionParser;

import bindings.FragmentDelegate;

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import app.di2.Assembly;

import onboarding.layout.LayoutProvider;
import onboarding.layout.OnboardingFeatureLayout;

import feature.Feature;

import functions.BindingFactory;

import scope.ComponentContext;

import selection.SelectionViewModel;
import selection.TagSelectionViewModel;

import viewmodel.ViewModelFactory;

public final class OnboardingModule implements Assembly {

    @Override
    public final void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // The onboarding feature ("LorroRen.Onboarding") shows the pages its params list before
        // the screen its redirection id names.
        ServiceHelper.registerFeature(registrar, OnboardingFeatureLayout.ONBOARDING_FEATURE_KEY,
                new BindingFactory<ComponentContext, FactoryDefinition, Feature>() {
                    @Override
                    public Feature create(ComponentContext scope, FactoryDefinition parameters) {
                        return new OnboardingFeatureLayout(scope);
                    }
                });

        // The page completion condition holds while a page's presence among the completed page
        // ids of the project's local storage is what its params ask.
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), ComponentScope.PROVIDER,
                OnboardingPageCompletionCondition.Companion.getKEY(), new FragmentDelegate(7));

        FeatureKey geoMapFeature = GeoMapFragment.feature;
        // The page keys bound below reuse each feature's name and version, so they stay matched to
        // these registrations.
        ServiceHelper.registerFeature(registrar, geoMapFeature, (scope, parameters) -> new GeoMapFragment());

        FeatureKey secondPageFeature = SecondPageFragment.feature;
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

        ViewModelFactory tagSelectionFactory = new ViewModelFactory(new ViewModelFactories(3));
        registrar.bind(Reflection.getOrCreateKotlinClass(S_2.class), provider, TagSelectionViewModel.class,
                tagSelectionFactory);

        // Each onboarding page gets its layout provider through a key made from its feature's name
        // and version, so changing either in the feature also changes the page key.
        OnboardingPageKey geoMapPage = new OnboardingPageKey(geoMapFeature.name, geoMapFeature.version);
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), provider, geoMapPage,
                new PageFactories(3));

        OnboardingPageKey secondPage = new OnboardingPageKey(secondPageFeature.name, secondPageFeature.version);
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), provider, secondPage,
                new OnboardingPageFactories(4));
    }
}
