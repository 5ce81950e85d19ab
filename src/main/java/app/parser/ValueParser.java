/*
 * Supplies jsonElement's parser on demand as an ordered choice over string, boolean, null, number,
 * object and array, wrapped by TextParsers.padded.
 */
package app.parser;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueParser extends Lambda implements Function0 {

    public static final ValueParser INSTANCE = new ValueParser(0);

    public ValueParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        // The first parser that succeeds wins. The fields are read when invoke runs, after
        // JsonParserKt's static block has set them.
        Parser[] parsers = {JsonParserKt.stringPrimitive, JsonParserKt.booleanLiteral, JsonParserKt.nullLiteral,
                JsonParserKt.numberLiteral, JsonParserKt.objectLiteral, JsonParserKt.arrayLiteral};
        return TextParsers.padded(ParserCombinatorsKt.firstOf(ParseErrors.NO_MATCH, ArraysKt.toList(parsers)));
    }
}
