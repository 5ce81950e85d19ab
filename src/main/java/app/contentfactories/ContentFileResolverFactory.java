/*
 * Builds a ConcreteContentProcessor from three dependencies resolved out of the component context
 * passed as receiver: the archive reader, the file store and the logger. Each is resolved by
 * Kotlin class with Unit as qualifier and an empty FactoryDefinition, then passed through e0_2.g
 * and cast.
 */
package app.contentfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.ConcreteContentProcessor;

import app.archive.ArchiveFileReader;
import app.files.FileStore;
import logging.Logger;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the content file resolver (kind 8): the content processor over the archive reader, the
 * file store and the logger bound in the receiver.
 */
public final class ContentFileResolverFactory implements Function2 {
    public final int kind;

    public ContentFileResolverFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        // The receiver must be a ComponentContext and the second argument a FactoryDefinition, or
        // these casts throw ClassCastException.
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        // The strings are the names reported when a null check fails.
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ConcreteContentProcessor(
                (ArchiveFileReader) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(ArchiveFileReader.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                (FileStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))),
                (Logger) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
    }
}
