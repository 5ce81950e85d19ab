package app.onboarding2;


import app.di.container.ComponentScope;


import registry.AutomationHost;
import registry.FactoryDefinition;


import app.installation.ServiceHelper;

import app.conditions.JsonConditionParser;

import bindings.FragmentDelegate;

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import app.di2.Assembly;

import onboarding.OnboardingFragment;
import onboarding.layout.OnboardingFeatureLayout;
import com.allevan.lorroren.onboarding.OnboardingContext;
import screens.OnboardingScreenFactory;

import feature.Feature;

import functions.BindingFactory;

import scope.ComponentContext;

import app.commands.CommandHandler;
import app.di.bindings.BindingFactory3;
import app.onboarding.maincard.MainActionCardPage;
import app.onboarding4.OnboardingActionHandler;
import com.allevan.lorroren.navigation.route.Router;
import com.allevan.lorroren.onboarding.pages.ConcreteOnboardingPageActionHandler;
import com.google.android.gms.internal.measurement.e0_2;
import onboarding.layout.LayoutProvider;
import androidx.lifecycle.ViewModel;
import app.bindings.MainBindings;
import app.content3.ProjectTagProvider;
import app.timezone.TimeZoneProvider;
import selection.SelectionViewModel;
import selection.TagSelectionViewModel;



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

        // The onboarding screen for the OnboardingContext it is resolved with shows that context's
        // pages.
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingScreenFactory.class), ComponentScope.PROVIDER, Unit.INSTANCE,
                (scope, parameters) -> (OnboardingScreenFactory) () -> OnboardingFragment.newInstance((OnboardingContext) parameters.args[0]));

        // The main action card page ("LorroRen.OnboardingPage.MainActionCard") is laid out by
        // MainActionCardPage; its buttons' actions run through the page action handler, which runs
        // commands through the command handler and presents features through the router.
        registrar.bind(Reflection.getOrCreateKotlinClass(LayoutProvider.class), ComponentScope.PROVIDER,
                MainActionCardPage.mainActionCardKey, new BindingFactory3(10));
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingActionHandler.class), ComponentScope.PROVIDER, Unit.INSTANCE,
                (scope, parameters) -> new ConcreteOnboardingPageActionHandler(
                        (CommandHandler) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(CommandHandler.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (Router) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(Router.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))));

        // The project picker ("LorroRen.ProjectSwitcher") lists the projects of its params; its
        // continue button presents the project switching screen ("LorroRen.ProjectSwitching"),
        // which switches the app to the chosen project. Their view models come from the graph.
        ServiceHelper.registerFeature(registrar, ProjectSwitcherFeature.featureKey, (scope, parameters) -> new ProjectSwitcherFeature());
        ServiceHelper.registerFeature(registrar, ProjectSwitchingFeature.featureKey, (scope, parameters) -> new ProjectSwitchingFeature());
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, SelectionViewModel.class, new MainBindings(3));
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), ComponentScope.PROVIDER, TagSelectionViewModel.class,
                (scope, parameters) -> new TagSelectionViewModel(
                        (ProjectTagProvider) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                        (TimeZoneProvider) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(TimeZoneProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))));

    }
}
