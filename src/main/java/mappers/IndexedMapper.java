/*
 * Whatever kind holds, invoke casts its argument to a Pair and returns the first element; an
 * argument that is not a Pair throws ClassCastException.
 */
package mappers;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * A mapping lambda of the content selector; the kind picks it. Kind 3: the first value of a pair,
 * the project of a (project, applied time) pair.
 */
public final class IndexedMapper implements Function1 {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((Pair) obj).getFirst();
    }
}
