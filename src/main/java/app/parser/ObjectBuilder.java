/*
 * Turns the parsed list of key-value pairs into a JsonObject for objectLiteral.
 */
package app.parser;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlinx.serialization.json.JsonObject;

public final class ObjectBuilder extends Lambda implements Function1 {

    public static final ObjectBuilder INSTANCE = new ObjectBuilder(1);

    public ObjectBuilder(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o) {
        List it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // toMap keeps the last value for a repeated key, so a repeated key a with values 1 and
        // then 2 maps to 2. An empty list gives an empty object.
        return new JsonObject(MapsKt.toMap((Iterable) it));
    }
}
