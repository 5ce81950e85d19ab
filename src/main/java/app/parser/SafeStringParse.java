package app.parser;

import java.util.List;

/**
 * Parses a quoted string and unescapes it.
 */
public final class SafeStringParse extends Cc.p_2 implements Bc.p_2 {

    public static final SafeStringParse INSTANCE = new SafeStringParse(2);

    public SafeStringParse(int arity) {
        super(arity);
    }

    @Override
    public final Object p(Object o, Object o1) {
        List list = (List) o;
        int start = ((Number) o1).intValue();
        Cc.n_2.e(list, "list");
        ParseResult result;
        // A bad escape makes unescape throw. Only these two exception types are turned into a
        // Failure at start. Other runtime exceptions still propagate.
        try {
            result = JsonParserKt.quotedString.parse.p(list, start).map(UnescapeFunction.INSTANCE);
        } catch (StringIndexOutOfBoundsException e) {
            result = new Failure<>(new ParseError.ExceptionError<>(e), start);
        } catch (NumberFormatException e) {
            result = new Failure<>(new ParseError.ExceptionError<>(e), start);
        }
        return result;
    }
}
