package app.parser;

/**
 * Any input other than exactly "true" maps to false. The caller only passes the literals true or
 * false.
 */
public final class ParseBoolean extends Cc.p_2 implements Bc.l_2 {

    public static final ParseBoolean INSTANCE = new ParseBoolean(1);

    public ParseBoolean(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object o) {
        String it = (String) o;
        Cc.n_2.e(it, "it");
        return ne.h_2.a(Cc.n_2.a(it, "true"));
    }
}
