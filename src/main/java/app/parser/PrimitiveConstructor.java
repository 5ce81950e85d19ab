/*
 * Function reference that wraps a parsed, unescaped string in a string JsonPrimitive.
 * stringPrimitive maps stringBody's result through INSTANCE.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.serialization.json.JsonElementKt;

public final class PrimitiveConstructor extends FunctionReferenceImpl implements Function1 {

    /**
     * The owner, name and signature name the JsonPrimitive factory as reference metadata, and
     * invoke calls that factory directly.
     */
    public static final PrimitiveConstructor INSTANCE = new PrimitiveConstructor(1, JsonElementKt.class, "JsonPrimitive",
            "JsonPrimitive(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);

    public PrimitiveConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        return JsonElementKt.JsonPrimitive((String) p0);
    }
}
