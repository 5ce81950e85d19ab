/*
 * Wraps the JsonQuery.JsonElementQuery constructor as a one-argument Kotlin function. QueryGrammar
 * maps each parsed JSON element through INSTANCE, so a literal JSON value can open a path.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;

public final class JsonElementQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final JsonElementQueryFactory INSTANCE = new JsonElementQueryFactory(1, JsonQuery.JsonElementQuery.class, "<init>", "<init>(Lkotlinx/serialization/json/JsonElement;)V", 0);

	public JsonElementQueryFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object jsonElement) {
        // Null input is rejected with an exception; any value that is not a JsonElement fails the
        // cast below.
        Intrinsics.checkNotNullParameter(jsonElement, "p0");
        return new JsonQuery.JsonElementQuery((JsonElement) jsonElement);
	}
}
