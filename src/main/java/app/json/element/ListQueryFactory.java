/*
 * Turns a list of sub-queries into a JsonQuery.ListQuery as a one-argument Kotlin function.
 * QueryGrammar maps the result of valueExpression through INSTANCE.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final ListQueryFactory INSTANCE = new ListQueryFactory(1, JsonQuery.ListQuery.class, "<init>", "<init>(Ljava/util/List;)V", 0);

	public ListQueryFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object list) {
        // Null is rejected with an exception before the list reaches the ListQuery constructor.
        Intrinsics.checkNotNullParameter(list, "p0");
        return new JsonQuery.ListQuery((List<? extends JsonQuery>) list);
	}
}
