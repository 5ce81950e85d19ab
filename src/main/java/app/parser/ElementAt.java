/*
 * Parse function that succeeds with Unit only when the list holds no element at the index, as at
 * the end of the input, and leaves the index unchanged. Otherwise it fails with NO_MATCH.
 */
package app.parser;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ElementAt extends Lambda implements Function2 {

    public static final ElementAt INSTANCE = new ElementAt(2);

    public ElementAt(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        int index = ((Number) o1).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        // getOrNull yields null both past the end and for a stored null. So index 3 on a
        // three-element list succeeds, while index 0 fails.
        return CollectionsKt.getOrNull(list, index) != null ? new Failure<>(ParseErrors.NO_MATCH, index) : new Success<>(Unit.INSTANCE, index);
    }
}
