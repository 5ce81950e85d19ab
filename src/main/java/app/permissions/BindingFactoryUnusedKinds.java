/*
 * Builds a singleton binding chosen by kind. invoke checks the binding's context and definition
 * for null, then returns either an ApiService obtained through the instance resolved for Ue.D_2,
 * or a new DefaultLinksState.
 */
package app.permissions;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import app.api.ApiService;
import registry.FactoryDefinition;
import scope.ComponentContext;
import com.google.android.gms.internal.measurement.e0_2;
import links.DefaultLinksState;
import kotlin.Unit;

/**
 * The kinds of BindingFactory that nothing constructs (an API service, the links state), left out
 * of the build.
 */
final class BindingFactoryUnusedKinds {
    /**
     * kind 1 builds the API service; every other value, not only 0, builds the links state.
     */
    Object invoke(int kind, Object receiver, Object definition) {
        switch (kind) {
            case 1: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // Resolved with no parameters each time the binding runs.
                Object service = ((Ue.D_2) e0_2.g(bindSingleton.resolve(Reflection.getOrCreateKotlinClass(Ue.D_2.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).b(ApiService.class);
                // The created service is checked for null before the cast, so a failed create
                // fails here rather than later.
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (ApiService) service;
            }
            default: {
                ComponentContext bindSingleton = (ComponentContext) receiver;
                FactoryDefinition it = (FactoryDefinition) definition;
                Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                // A new DefaultLinksState on every invocation; whether it is reused depends on the
                // singleton binding that calls this.
                return new DefaultLinksState();
            }
        }
    }
}
