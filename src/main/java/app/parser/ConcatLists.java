/*
 * Two-argument function that returns the left list followed by the right list. consOnto uses it to
 * join a parsed head with the parsed rest.
 */
package app.parser;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.List;

public final class ConcatLists extends Lambda implements Function2 {

    public static final ConcatLists INSTANCE = new ConcatLists(2);

    public ConcatLists(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List l = (List) o;
        List r = (List) o1;
        Intrinsics.checkNotNullParameter(l, "l");
        Intrinsics.checkNotNullParameter(r, "r");
        // For example, [a] and [b, c] give a new list [a, b, c], and neither input is changed.
        return CollectionsKt.plus((Collection) l, (Iterable) r);
    }
}
