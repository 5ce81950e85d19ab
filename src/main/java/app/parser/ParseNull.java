package app.parser;

import kotlinx.serialization.json.JsonNull;

/**
 * The matched text is checked for null but otherwise ignored. The result is always JsonNull.
 */
public final class ParseNull extends Cc.p_2 implements Bc.l_2 {

    public static final ParseNull INSTANCE = new ParseNull(1);

    public ParseNull(int arity) {
        super(arity);
    }

    @Override
    public final Object f(Object o) {
        Cc.n_2.e((String) o, "it");
        return JsonNull.INSTANCE;
    }
}
