/*
 * Wraps a parsed key name in a JsonQuery.StringQuery as a one-argument Kotlin function.
 * QueryGrammar maps both quoted string bodies and bare key tokens through INSTANCE.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class StringQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final StringQueryFactory INSTANCE = new StringQueryFactory(1, JsonQuery.StringQuery.class, "<init>", "<init>(Ljava/lang/String;)V", 0);

	public StringQueryFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object str) {
        // A null key is rejected with an exception.
        Intrinsics.checkNotNullParameter(str, "p0");
        return new JsonQuery.StringQuery((String) str);
	}
}
