/*
 * Builds an InitialContentSource from dependencies resolved out of the receiver: the content
 * repository, the file store, the run configuration's content section and the logger. Each resolve
 * uses the Kotlin class, Unit as qualifier and an empty FactoryDefinition. Resolution runs in the
 * order written, so the run configuration is resolved after the repository and the file store. Any
 * failing resolve or cast makes invoke throw before the source is built.
 */
package app.contentfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.InitialContentSource;
import com.allevan.core.content.initialcontent.RunConfiguration;

import app.content3.ContentRepository;
import app.files.FileStore;
import logging.Logger;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the content loader (kind 10): the initial content source over the content repository,
 * the content part of the run configuration, the file store and the logger bound in the receiver.
 */
public final class ContentLoaderFactory implements Function2 {
    public final int kind;

    public ContentLoaderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // A receiver that is not a ComponentContext, or parameters that are not a
        // FactoryDefinition, throws ClassCastException here.
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        ContentRepository contentRepository = (ContentRepository) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        FileStore fileStore = (FileStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        // Only the content section of the run configuration is passed on.
        RunConfiguration.Content content = ((RunConfiguration) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).getContent();
        // The constructor takes repository, content, file store and logger in that order, which
        // differs from the order they were resolved in.
        return new InitialContentSource(contentRepository, content, fileStore, (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
    }
}
