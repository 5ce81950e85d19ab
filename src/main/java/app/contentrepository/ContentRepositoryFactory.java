/*
 * Builds the ConcreteContentManager from six dependencies resolved out of the receiver. It then
 * adds to it, through addListener, every binding whose tag is "recipe". The manager is constructed
 * before any recipe is resolved, and it is returned only after all of them are added. Each resolve
 * uses an empty FactoryDefinition, and any failing resolve or cast makes invoke throw.
 */
package app.contentrepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.ConcreteContentManager;

import app.content.recipe.ContentRecipe;
import app.content3.ContentFileResolver;
import app.di.container.BindingKey;
import app.content3.ContentRecipeResolver;
import app.content3.ContentStore;
import app.content3.ProjectsCleaner;
import app.core.config.CoreConfigurationHolder;
import logging.Logger;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the content manager (kind 6, the content repository binding): its pipeline, recipe
 * resolver, store, core configuration, projects cleaner and logger are resolved from the receiver.
 */
public final class ContentRepositoryFactory implements Function2 {
    public final int kind;

    public ContentRepositoryFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        ConcreteContentManager manager = new ConcreteContentManager(
                (ContentFileResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentFileResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                (ContentRecipeResolver) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRecipeResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                (ContentStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                (CoreConfigurationHolder) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                (ProjectsCleaner) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ProjectsCleaner.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
        // The modules bind their content recipes under the "recipe" qualifier; each one is
        // registered with the manager, which applies a content through the recipes of its keys.
        for (BindingKey key : context.filterKeys(candidate -> "recipe".equals(candidate.tag))) {
            // Each matching key is resolved with its own class and tag, then cast, so a "recipe"
            // binding that is not a ContentRecipe throws ClassCastException; recipes are added in
            // the order filterKeys returns them.
            manager.addListener((ContentRecipe) e0_2.g(context.resolve(key.klass, key.tag, new FactoryDefinition(new Object[0]))));
        }
        return manager;
    }
}
