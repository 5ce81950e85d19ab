/*
 * Builds a JsonQuery.ListQuery from a list of steps as a one-argument Kotlin function, using the
 * same constructor ListQueryFactory wraps. QueryGrammar maps each path's step list through
 * INSTANCE to produce pathQuery.
 */
package app.json.element;

import com.allevan.core.json.JsonQuery;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SequenceQueryFactory extends FunctionReferenceImpl implements Function1 {
    public static final SequenceQueryFactory INSTANCE = new SequenceQueryFactory(1, JsonQuery.ListQuery.class, "<init>", "<init>(Ljava/util/List;)V", 0);

	public SequenceQueryFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public Object invoke(Object list) {
        // Null is rejected with an exception before the ListQuery is built.
        Intrinsics.checkNotNullParameter(list, "p0");
        return new JsonQuery.ListQuery((List<? extends JsonQuery>) list);
	}
}
