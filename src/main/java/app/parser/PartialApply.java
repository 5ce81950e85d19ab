package app.parser;

/**
 * Holds the left value so that a two-argument combiner can be used where a one-argument function
 * is needed.
 */
public final class PartialApply extends Cc.p_2<Object> implements Bc.l_2<Object, Object> {

    public final Bc.p_2<Object, Object, Object> combiner;
    public final Object leftValue;

    public PartialApply(Bc.p_2<Object, Object, Object> combiner, Object leftValue) {
        super(1);
        this.combiner = combiner;
        this.leftValue = leftValue;
    }

    @Override
    public final Object f(Object rvalue) {
        return this.combiner.p(this.leftValue, rvalue);
    }
}
