/*
 * Builds a fresh ProjectDirectoryCleaner on every invoke of its bindProvider binding, over the
 * FileStore resolved from the receiver context. The parameters only pass the null check, and the
 * kind field is never read.
 */
package app.projectfactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;

import app.content3.ProjectDirectoryCleaner;
import app.files.FileStore;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the projects cleaner (kind 9) over the file store bound in the receiver.
 */
public final class ProjectsCleanerFactory implements Function2 {
    public final int kind;

    public ProjectsCleanerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The FileStore is looked up with Unit and an empty FactoryDefinition, that is with no
        // arguments of its own, and then cast. The context decides whether each call gives the
        // same store.
        FileStore fileStore = (FileStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        return new ProjectDirectoryCleaner(fileStore);
    }
}
