/*
 * A provider function for the dependency container. Given the component context and the definition
 * parameters, it resolves the FileStore bound in that context and wraps it in a
 * ConcreteContentHistory.
 */
package app.storefactories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.manager.ConcreteContentHistory;

import app.files.FileStore;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the content store (kind 11): the content history kept in the files of the file store
 * bound in the receiver.
 */
public final class ContentStoreFactory implements Function2 {
    public final int kind;

    public ContentStoreFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        ComponentContext context = (ComponentContext) receiver;
        FactoryDefinition it = (FactoryDefinition) parameters;
        // Both arguments are checked for null first, and a failure names the receiver and the
        // parameter.
        Intrinsics.checkNotNullParameter(context, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The FileStore is looked up by its class with empty parameters, and every call creates a
        // new history over whatever store the context returns.
        return new ConcreteContentHistory((FileStore) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), Unit.INSTANCE, new FactoryDefinition(new Object[0]))));
    }
}
