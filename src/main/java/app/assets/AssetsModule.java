/*
 * Registers the asset components with the container: a DefaultAssetsLoader in SINGLETON scope,
 * plus PROVIDER bindings for AssetsLoader, ContextAssetsLoader, AssetsStorage and AssetsManager.
 * Each PROVIDER binding is built by a resolver that looks up its own dependencies through the
 * ComponentContext. AssetsStorage and AssetsManager are keyed with Unit.INSTANCE, which is the
 * same qualifier the resolvers use when they request them.
 */
package app.assets;

import app.assets2.AssetsManager;
import app.assets2.AssetsStorage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.di.container.ComponentScope;
import scope.ComponentContext;
import registry.AutomationHost;
import app.di2.Assembly;
import kotlin.Unit;
import app.filtering.ServiceBindings;

import assets.loader.AssetsLoader;
import assets.loader.ContextAssetsLoader;
import assets.loader.DefaultAssetsLoader;

public final class AssetsModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(DefaultAssetsLoader.class), ComponentScope.SINGLETON, Unit.INSTANCE, new ServiceBindings(3));
        RecipeOverrideFactory recipeOverrideFactory = RecipeOverrideFactory.INSTANCE;
        RecipeResolver block = new RecipeResolver();
        // The two loader bindings are told apart only by their string qualifier. "recipe" yields
        // an AssetsLoader built by RecipeResolver from the AssetsManager and DefaultAssetsLoader.
        // "recipeOverride" yields a ContextAssetsLoader built by RecipeOverrideResolver, which
        // also needs a Context.
        registrar.bind(Reflection.getOrCreateKotlinClass(AssetsLoader.class), ComponentScope.PROVIDER, "recipe", block);
        RecipeFactory recipeFactory = RecipeFactory.INSTANCE;
        RecipeOverrideResolver block2 = new RecipeOverrideResolver();
        registrar.bind(Reflection.getOrCreateKotlinClass(ContextAssetsLoader.class), ComponentScope.PROVIDER, "recipeOverride", block2);
        ConfigurationFactory configurationFactory = ConfigurationFactory.INSTANCE;
        ConfigurationResolver block3 = new ConfigurationResolver();
        registrar.bind(Reflection.getOrCreateKotlinClass(AssetsStorage.class), ComponentScope.PROVIDER, Unit.INSTANCE, block3);
        registrar.bind(Reflection.getOrCreateKotlinClass(AssetsManager.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ModuleBindings(0));
    }
}
