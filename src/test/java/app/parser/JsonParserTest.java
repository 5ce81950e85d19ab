/*
 * Checks the JSON text parser against kotlinx.serialization's own parser on one sample. It also
 * checks that a parse which cannot reach the end of its input fails with the offset where matching
 * stopped.
 */
package app.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.junit.Test;

public class JsonParserTest {
    @Test
    public void parsesJsonTextIntoAJsonElement() {
        // Covers surrounding blanks, nesting, escaped quotes and backslashes, a unicode escape, an
        // exponent and an empty object.
        String text = " {\"a\": [1, true, null, \"x\\\"y\\u0041\"], \"b\" : -1.5e3, \"c\": {}, \"d\": \"ends in \\\\\"} ";

        JsonElement parsed = TextParsers.parse(text, JsonParserKt.jsonElement);

        assertEquals(Json.Default.parseToJsonElement(text), parsed);
    }

    @Test
    public void reportsWhereTheInputStopsMatching() {
        // The element, its trailing blanks, then the end of the input.
        Parser<Character, JsonElement> whole =
                ParserCombinatorsKt.bind(TextParsers.token(JsonParserKt.jsonElement), new Parser<Character, Object>((Function2) ElementAt.INSTANCE));

        ParseException error = assertThrows(ParseException.class, () -> TextParsers.parse("[1, 2]  x", whole));

        // In "[1, 2]  x" the token takes "[1, 2]" and the blanks at 6 and 7, so the end check
        // fails at the "x", offset 8.
        assertEquals(new ParseException(ParseErrors.NO_MATCH, 8), error);
    }
}
