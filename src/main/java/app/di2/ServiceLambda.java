package app.di2;

import scope.ComponentContext;
import registry.FactoryDefinition;
import kotlinx.serialization.json.JsonKt;
import app.logging.LoggerConfig;
import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory lambdas picked by kind: 0 builds the JSON decoder, 1 the event provider group, 2 the
 * secrets store, 3 the reminders service, 4 the metadata condition factory; any other value builds
 * the default command resolver. The build has kind 0; the others are in ServiceLambdaUnusedKinds.
 */
public final class ServiceLambda implements Function2 {
    public final int kind;

    public ServiceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            default: {
                ComponentContext resolver = (ComponentContext) p0;
                FactoryDefinition it = (FactoryDefinition) p1;
                Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
                Intrinsics.checkNotNullParameter(it, "it");
                Json.Default.getClass();
                // Gives the decoder its own configuration (LoggerConfig kind 0 sets up the Json
                // builder), so it does not depend on any other binding in the container.
                return JsonKt.Json(Json.Default, new LoggerConfig(0));
            }
        }
    }
}
