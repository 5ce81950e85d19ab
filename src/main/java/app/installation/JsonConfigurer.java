package app.installation;

/**
 * Sets ignoreUnknownKeys and allowSpecialFloatingPointValues on the Json builder and returns the
 * unit value.
 */
public final class JsonConfigurer implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "$this$Json");
        json.setIgnoreUnknownKeys(true);
        json.setAllowSpecialFloatingPointValues(true);
        return kotlin.Unit.INSTANCE;
    }
}
