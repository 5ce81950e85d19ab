package app.parser;

/**
 * Supplies the value parser for the lazy jsonElement.
 */
public final class ValueParser extends Cc.p_2 implements Bc.a_2 {

    public static final ValueParser INSTANCE = new ValueParser(0);

    public ValueParser(int arity) {
        super(arity);
    }

    @Override
    public final Object a() {
        // The order matters: a string is tried first and arrays last. The first parser that
        // matches wins.
        Parser[] parsers = {JsonParserKt.stringPrimitive, JsonParserKt.booleanLiteral, JsonParserKt.nullLiteral,
                JsonParserKt.numberLiteral, JsonParserKt.objectLiteral, JsonParserKt.arrayLiteral};
        return TextParsers.padded(ParserCombinatorsKt.firstOf(ParseErrors.NO_MATCH, pc.m_2.T(parsers)));
    }
}
