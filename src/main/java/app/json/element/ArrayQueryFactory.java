/*
 * Adapts the JsonQuery.ArrayQuery constructor to a one-argument Kotlin function; QueryGrammar maps
 * the result of a bracketed query through the shared INSTANCE to get an ArrayQuery.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ArrayQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final ArrayQueryFactory INSTANCE = new ArrayQueryFactory(1, JsonQuery.ArrayQuery.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);

	public ArrayQueryFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object jsonQuery) {
        // A null argument fails here with an exception before any query is built.
        Intrinsics.checkNotNullParameter(jsonQuery, "p0");
        return new JsonQuery.ArrayQuery((JsonQuery) jsonQuery);
	}
}
