/*
 * Function object that wraps a parsed list of JSON elements in a kotlinx JsonArray. JsonParserKt
 * maps arrayLiteral's list result through INSTANCE.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.serialization.json.JsonArray;

public final class ArrayConstructor extends FunctionReferenceImpl implements Function1 {

    /**
     * These constructor arguments only describe the referenced JsonArray constructor. invoke
     * builds the array itself.
     */
    public static final ArrayConstructor INSTANCE = new ArrayConstructor(1, JsonArray.class, "<init>", "<init>(Ljava/util/List;)V", 0);

    public ArrayConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        List p0 = (List) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        return new JsonArray(p0);
    }
}
