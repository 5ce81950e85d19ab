package app.parser;

/**
 * Function that ignores its argument and returns the stored value.
 */
public final class Constant extends Cc.p_2<Object> implements Bc.l_2<Object, Object> {

    public final Object value;

    public Constant(Object value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object f(Object o) {
        return this.value;
    }
}
