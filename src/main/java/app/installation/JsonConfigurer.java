package app.installation;

/**
 * Sets flags c and o on the Json builder and returns the unit value.
 */
public final class JsonConfigurer implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "$this$Json");
        json.c = true;
        json.o = true;
        return kotlin.Unit.INSTANCE;
    }
}
