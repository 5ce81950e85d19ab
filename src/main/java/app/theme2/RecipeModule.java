/*
 * Registers the colour and text-style bindings with the AutomationHost. ColorsProvider and
 * ThemeTextStyleRepository each get a SINGLETON binding of their own. The ColorRepository and
 * TextStyleRepository bindings are lambdas that resolve those classes and cast the result, so
 * either interface name reaches the same registered object. Recipe, RecipeOverride and
 * TextStylesRecipe are PROVIDER bindings under string qualifiers, and two different classes share
 * "recipe".
 */
package app.theme2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.color.ColorsProvider;
import app.color.ColorRepository;
import com.google.android.gms.internal.measurement.e0_2;
import registry.FactoryDefinition;
import app.filtering.ServiceBindings;
import app.di.container.ComponentScope;
import app.di2.Assembly;
import app.recipefactory.RecipeFactory;
import app.recipeoverride.RecipeOverrideFactory;

import registry.AutomationHost;
import scope.ComponentContext;

import kotlin.Unit;

import app.recipes.Recipe;
import app.recipes.RecipeOverride;
import com.allevan.lorroren.textstyle.subsystem.TextStyleRepository;
import com.allevan.lorroren.textstyle.subsystem.TextStylesRecipe;
import com.allevan.lorroren.textstyle.subsystem.ThemeTextStyleRepository;

public final class RecipeModule implements Assembly {
    @Override
    public void resolveDependencies(ComponentContext context) {
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ServiceBindings colorsFactory = new ServiceBindings(6);
        registrar.define(Reflection.getOrCreateKotlinClass(ColorsProvider.class), ComponentScope.SINGLETON, Unit.INSTANCE, colorsFactory);
        // Its readers resolve the same provider as the ColorRepository.
        registrar.define(Reflection.getOrCreateKotlinClass(ColorRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> (ColorRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ColorsProvider.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
        RecipeFactory recipeFactory = new RecipeFactory(2);
        // This string qualifier takes the place of the Unit passed by the unnamed define calls.
        registrar.define(Reflection.getOrCreateKotlinClass(Recipe.class), ComponentScope.PROVIDER, "recipe", recipeFactory);
        RecipeOverrideFactory recipeOverrideFactory = new RecipeOverrideFactory(3);
        registrar.define(Reflection.getOrCreateKotlinClass(RecipeOverride.class), ComponentScope.PROVIDER, "recipeOverride", recipeOverrideFactory);
        // The text styles: one repository, read as the TextStyleRepository, given the content's
        // text styles by their recipe.
        registrar.define(Reflection.getOrCreateKotlinClass(ThemeTextStyleRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> new ThemeTextStyleRepository());
        // The lambda body runs only when TextStyleRepository is requested, so
        // ThemeTextStyleRepository is looked up at that moment, not during register.
        registrar.define(Reflection.getOrCreateKotlinClass(TextStyleRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> (TextStyleRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ThemeTextStyleRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
        // Each TextStylesRecipe built by this PROVIDER lambda wraps the ThemeTextStyleRepository
        // resolved at that moment, the same registered object the TextStyleRepository binding
        // returns.
        registrar.define(Reflection.getOrCreateKotlinClass(TextStylesRecipe.class), ComponentScope.PROVIDER, "recipe", (context, params) -> new TextStylesRecipe((ThemeTextStyleRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ThemeTextStyleRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))));
    }
}
