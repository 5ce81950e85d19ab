package app.json.element;

import app.collections.FunctionReference;
import app.collections.Intrinsics;

import functions.OneArgFunction;

import java.util.List;

/**
 * Builds a ListQuery from the parsed parts of a value expression.
 */
public final class ListQueryFactory extends FunctionReference implements OneArgFunction<List<? extends JsonQuery>, JsonQuery.ListQuery> {
    public static final ListQueryFactory INSTANCE = new ListQueryFactory(1, JsonQuery.ListQuery.class, "<init>", "<init>(Ljava/util/List;)V", 0);

	public ListQueryFactory(int i, Class cls, String str, String str2, int i2) {
		super(i, cls, str, str2, i2);
	}

	@Override
	public JsonQuery.ListQuery invoke(List<? extends JsonQuery> list) {
        // The list may be empty but not null; elements are not checked here.
        Intrinsics.checkNotNullParameter(list, "p0");
        return new JsonQuery.ListQuery(list);
	}
}
