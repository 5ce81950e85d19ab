/*
 * Registers the root view bindings with the container: register binds each type by Kotlin class,
 * scope and qualifier to a factory, some from the shared BindingFactory classes selected by kind
 * and the recipes through the provider classes in this package. resolveDependencies defers to
 * Assembly's defaults.
 */
package app.di.bindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.di2.Assembly;

import registry.AutomationHost;

import scope.ComponentContext;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;

import recipe.RootViewOverrideRecipe;
import recipe.RootViewRecipe;

import app.di.container.ComponentScope;

import app.cache.EmptyConfiguration;
import app.bindings2.BindingModule;
import onboarding.OnboardingDisplay;

import com.allevan.lorroren.onboarding.recipe.OnboardingRecipe;

import com.google.android.gms.internal.measurement.e0_2;

import registry.FactoryDefinition;

public final class RootViewModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(final AutomationHost automationHost) {
        Intrinsics.checkNotNullParameter(automationHost, "registrar");
        // Bound with SINGLETON scope; each recipe provider below resolves this holder under the
        // Unit qualifier.
        automationHost.bind(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory1(0));
        automationHost.bind(Reflection.getOrCreateKotlinClass(SessionStateHolder.class), ComponentScope.PROVIDER, Unit.INSTANCE, new BindingFactory(0));
        // The main activity shows the app's onboarding over its session through this display.
        automationHost.bind(Reflection.getOrCreateKotlinClass(OnboardingDisplay.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(9));
        RecipeFactory recipeFactory = RecipeFactory.INSTANCE;
        RecipeProvider recipeProvider = new RecipeProvider();
        String str = "recipe";
        // RootViewRecipe is bound twice, here under the "recipe" qualifier and below under Unit,
        // so the two bindings differ only by qualifier and both wrap the holder.
        automationHost.bind(Reflection.getOrCreateKotlinClass(RootViewRecipe.class), ComponentScope.PROVIDER, str, recipeProvider);
        RecipeOverrideFactory recipeOverrideFactory = RecipeOverrideFactory.INSTANCE;
        RecipeOverrideProvider recipeOverrideProvider = new RecipeOverrideProvider();
        String str2 = "recipeOverride";
        // The override recipe needs the Context as well as the holder and is bound here only under
        // "recipeOverride".
        automationHost.bind(Reflection.getOrCreateKotlinClass(RootViewOverrideRecipe.class), ComponentScope.PROVIDER, str2, recipeOverrideProvider);
        OverrideRecipeFactory overrideRecipeFactory = OverrideRecipeFactory.INSTANCE;
        OverrideRecipeProvider overrideRecipeProvider = new OverrideRecipeProvider();
        // The unqualified RootViewRecipe, built by OverrideRecipeProvider with the same
        // constructor as the "recipe" one.
        automationHost.bind(Reflection.getOrCreateKotlinClass(RootViewRecipe.class), ComponentScope.PROVIDER, Unit.INSTANCE, overrideRecipeProvider);
        automationHost.bind(Reflection.getOrCreateKotlinClass(AccountSource.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory2(0));
        // The onboarding state: one for the app, filled by the recipe below and read by the display.
        automationHost.bind(Reflection.getOrCreateKotlinClass(EmptyConfiguration.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingModule(8));
        // The app onboarding's pages come with the content's "Onboarding" recipe, into the
        // onboarding state the session root reads beside the root view configuration.
        automationHost.bind(Reflection.getOrCreateKotlinClass(OnboardingRecipe.class), ComponentScope.PROVIDER, str,
                (ComponentContext context, FactoryDefinition params) -> new OnboardingRecipe((EmptyConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(EmptyConfiguration.class), Unit.INSTANCE, new FactoryDefinition()))));
        // StateFlow under Unit is served by BindingFactory3 kind 0, which returns
        // SessionHolder.state whenever it is invoked.
        automationHost.bind(Reflection.getOrCreateKotlinClass(StateFlow.class), ComponentScope.PROVIDER, Unit.INSTANCE, new BindingFactory3(0));
    }
}
