package app.parser;

import java.util.List;

/**
 * Parse function that never consumes input. It fails with NO_MATCH at index when the lookup is
 * non-null and succeeds otherwise.
 */
public final class ElementAt extends Cc.p_2 implements Bc.p_2 {

    public static final ElementAt INSTANCE = new ElementAt(2);

    public ElementAt(int arity) {
        super(arity);
    }

    @Override
    public final Object p(Object o, Object o1) {
        List list = (List) o;
        int index = ((Number) o1).intValue();
        Cc.n_2.e(list, "list");
        return pc.v_2.O(index, list) != null ? new Failure<>(ParseErrors.NO_MATCH, index) : new Success<>(oc.E_2.a, index);
    }
}
