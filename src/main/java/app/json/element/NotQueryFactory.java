/*
 * Wraps a parsed query in a JsonQuery.NotQuery as a one-argument Kotlin function. QueryGrammar
 * applies INSTANCE after a leading '!', so "!x" yields a NotQuery around the operand parsed for x.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class NotQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final NotQueryFactory INSTANCE = new NotQueryFactory(1, JsonQuery.NotQuery.class, "<init>", "<init>(Lcom/allevan/core/json/JsonQuery;)V", 0);

	public NotQueryFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object jsonQuery) {
        // A null query is rejected with an exception.
        Intrinsics.checkNotNullParameter(jsonQuery, "p0");
        return new JsonQuery.NotQuery((JsonQuery) jsonQuery);
	}
}
