package app.parser;

import java.util.List;

/**
 * Parse function that consumes exactly one element when the predicate holds for it.
 */
public final class TakeWhile extends Cc.p_2 implements Bc.p_2 {

    public final Bc.l_2<Object, Boolean> predicate;

    public TakeWhile(Bc.l_2<Object, Boolean> predicate) {
        super(2);
        this.predicate = predicate;
    }

    @Override
    public final Object p(Object o, Object o1) {
        List list = (List) o;
        int start = ((Number) o1).intValue();
        Cc.n_2.e(list, "list");
        Object maybeNext = pc.v_2.O(start, list);
        // A null lookup at start reports END_OF_INPUT, so running out of input is kept apart from
        // a mismatch.
        if (maybeNext == null) {
            return new Failure<>(EndErrors.END_OF_INPUT, start);
        }
        if (this.predicate.f(maybeNext).booleanValue()) {
            return new Success<>(maybeNext, start + 1);
        }
        return new Failure<>(ParseErrors.NO_MATCH, start);
    }
}
