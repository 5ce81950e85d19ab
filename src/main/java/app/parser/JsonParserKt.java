/*
 * Builds a JSON text parser from character-level combinators, with each value kind held in a
 * static field set once in the static block. jsonElement chooses among the string, boolean, null,
 * number, object and array parsers. Objects and arrays refer back to jsonElement, so the grammar
 * is recursive, and lazy with ValueParser delays reading those fields until parsing starts.
 * Strings go through quotedString to collect raw characters, then stringBody unescapes them and
 * turns exceptions into Failure results.
 */
package app.parser;

import kotlin.jvm.functions.Function2;

import static app.parser.ParserCombinatorsKt.alternative;
import static app.parser.ParserCombinatorsKt.bind;
import static app.parser.ParserCombinatorsKt.lazy;
import static app.parser.ParserCombinatorsKt.many;
import static app.parser.ParserCombinatorsKt.map2;
import static app.parser.ParserCombinatorsKt.pair;
import static app.parser.ParserCombinatorsKt.sepBy;
import static app.parser.ParserCombinatorsKt.skipBefore;
import static app.parser.ParserCombinatorsKt.skipBetween;

import kotlinx.serialization.json.JsonElement;

public final class JsonParserKt {

    public static final Parser<Character, String> quotedString;

    public static final Parser<Character, String> stringBody;

    public static final Parser<Character, JsonElement> jsonElement;

    public static final Parser<Character, JsonElement> stringPrimitive;

    public static final Parser<Character, JsonElement> booleanLiteral;

    public static final Parser<Character, JsonElement> nullLiteral;

    public static final Parser<Character, JsonElement> numberLiteral;

    public static final Parser<Character, JsonElement> objectLiteral;

    public static final Parser<Character, JsonElement> arrayLiteral;

    /**
     * Single-character token wrapped by TextParsers.padded, used for the punctuation of objects
     * and arrays.
     */
    public static final Parser<Character, String> charParser(char c) {
        return TextParsers.padded(TextParsers.singleChar(c));
    }

    static {
        Parser backslash = TextParsers.singleChar('\\');
        Parser nonEscapedQuote = TextParsers.singleChar('"');
        StringConcat concat = StringConcat.INSTANCE;
        // A backslash followed by any character is read as a pair, so an escaped quote does not end the
        // string. Any other character except a quote is taken on its own.
        Parser chars = many(alternative(map2(backslash, alternative(nonEscapedQuote, TextParsers.satisfy(NotQuote.INSTANCE)), concat), TextParsers.satisfy(NotQuote.INSTANCE)));
        JoinList join = JoinList.INSTANCE;
        // The surrounding quotes are consumed but dropped, so the result is the raw text between
        // them with escapes still in place.
        quotedString = skipBetween(chars.map(join), TextParsers.singleChar('"'));
        // Delegates to SafeStringParse, which reads quotedString at parse time and unescapes its
        // output.
        stringBody = new Parser<>((Function2) SafeStringParse.INSTANCE);
        Parser comma = charParser(',');
        Parser colon = charParser(':');
        Parser nonZero = TextParsers.anyOf("123456789");
        Parser digit = TextParsers.anyOf("0123456789");
        Parser minus = TextParsers.singleChar('-');
        // 0 is tried first and ends the integer part, so 012 reads only 0. Otherwise it reads a
        // digit from 1 to 9 followed by any further digits, so 10 reads as 1 then 0.
        Parser integer = alternative(TextParsers.singleChar('0'), map2(nonZero, many(digit).map(join), concat));
        Parser fraction = map2(TextParsers.singleChar('.'), TextParsers.joined(digit), concat);
        // Exponent text such as e-5 or E10 is built from the letter, an optional sign and the
        // digits.
        Parser exponent = map2(map2(TextParsers.anyOf("eE"), TextParsers.optional(TextParsers.anyOf("+-")), concat), TextParsers.joined(digit), concat);
        // Reads a string and then a colon but keeps only the string, which gives an object key.
        Parser tempKeyParser = bind(stringBody, colon);
        Parser keyParser = TextParsers.padded(tempKeyParser);
        // jsonElement is assigned before the fields it chooses among. lazy delays
        // ValueParser.invoke until a parse runs, and by then every field below holds its parser.
        jsonElement = lazy(ValueParser.INSTANCE);
        stringPrimitive = stringBody.map(PrimitiveConstructor.INSTANCE);
        booleanLiteral = alternative(TextParsers.literal("true"), TextParsers.literal("false")).map(ParseBoolean.INSTANCE);
        nullLiteral = TextParsers.literal("null").map(ParseNull.INSTANCE);
        // The pieces are joined as text, such as -12.5e+3 from -, 12, .5 and e+3. The whole lexeme
        // becomes an unquoted JSON literal.
        numberLiteral = map2(map2(map2(TextParsers.optional(minus),
                        integer, concat),
                        TextParsers.optional(fraction), concat),
                TextParsers.optional(exponent), concat)
                .map(UnquotedLiteral.INSTANCE);
        Parser keyValuePair = pair(keyParser, jsonElement);
        // Comma-separated key-value pairs sit between padded braces, and ObjectBuilder turns the
        // pair list into a JsonObject.
        objectLiteral = bind(skipBefore(charParser('{'), sepBy(keyValuePair, comma)), charParser('}')).map(ObjectBuilder.INSTANCE);
        // Same shape as objectLiteral, but with elements between brackets, so [1, true] becomes a
        // two-element JsonArray.
        arrayLiteral = bind(skipBefore(charParser('['), sepBy(jsonElement, comma)), charParser(']')).map(ArrayConstructor.INSTANCE);
    }
}
