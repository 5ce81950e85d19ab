/*
 * Acts as a Json builder block. invoke takes the JsonBuilder as its receiver and turns on
 * ignoreUnknownKeys, so decoding skips undeclared keys instead of failing.
 */
package app.logging;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Builder blocks picked by kind. Kind 0 sets up the Json di2.AppModule binds (ServiceLambda kind
 * 0): the app's models read only the fields they declare out of the content and backend JSON, so
 * unknown keys are skipped.
 */
public final class LoggerConfig implements Function1 {
    public final int kind;

    public LoggerConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        JsonBuilder json = (JsonBuilder) obj;
        // A null builder throws before any setting changes.
        Intrinsics.checkNotNullParameter(json, "$this$Json");
        json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
