/*
 * Supplies one of two values, chosen by kind. Kind 0 builds a parser for a chain of filter queries
 * joined by a '|' separator. Every other kind returns the descriptor of JsonNullSerializer.
 */
package app.json.element;

import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.TextParsers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonNullSerializer;

public final class MixedValueSupplier implements Function0 {
    // selects which lambda body runs
    public final int kind;

    public MixedValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Parser stringTokenParser = TextParsers.singleChar('|');
                    // The pipe is combined with TextParsers.wordList through skipBetween.
                    Parser separator = ParserCombinatorsKt.skipBetween(stringTokenParser, TextParsers.wordList);
                    Parser singleFilterParser = QueryGrammar.filterQuery;
                    Intrinsics.checkNotNullParameter(singleFilterParser, "parser");
                    // Requires one filterQuery first. After it come zero or more further ones,
                    // each preceded by the separator, and consOnto joins them all into one result.
                    return ParserCombinatorsKt.consOnto(singleFilterParser, ParserCombinatorsKt.many(ParserCombinatorsKt.skipBefore(separator, singleFilterParser)));
                }
            default:
                return JsonNullSerializer.INSTANCE.getDescriptor();
        }
    }
}
