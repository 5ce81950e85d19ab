package app.parser;

/**
 * Predicate true for every character except the double quote.
 */
public final class NotQuote extends Cc.p_2 implements Bc.l_2 {

    public static final NotQuote INSTANCE = new NotQuote(1);

    public NotQuote(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object it) {
        return ((Character) it).charValue() != '"';
    }
}
