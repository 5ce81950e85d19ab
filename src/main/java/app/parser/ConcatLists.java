package app.parser;

import java.util.Collection;
import java.util.List;

/**
 * Joins two lists, with l passed to Y as the collection and r as the iterable. Left and right
 * order therefore matters.
 */
public final class ConcatLists extends Cc.p_2 implements Bc.p_2 {

    public static final ConcatLists INSTANCE = new ConcatLists(2);

    public ConcatLists(int arity) {
        super(arity);
    }

    @Override
    public final Object p(Object o, Object o1) {
        List l = (List) o;
        List r = (List) o1;
        Cc.n_2.e(l, "l");
        Cc.n_2.e(r, "r");
        return pc.v_2.Y((Iterable) r, (Collection) l);
    }
}
