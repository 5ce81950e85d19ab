package app.parser;

/**
 * Function that ignores its argument and returns oc.E_2.a.
 */
public final class ReturnEmpty extends Cc.p_2 implements Bc.l_2 {

    public static final ReturnEmpty INSTANCE = new ReturnEmpty(1);

    public ReturnEmpty(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object it) {
        return oc.E_2.a;
    }
}
