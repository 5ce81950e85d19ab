/*
 * Parses queries with QueryGrammar.valueExpression, evaluates one against a fixed JSON document,
 * and checks that a malformed query fails with its error position.
 */
package app.json.element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.parser.ParseException;
import app.parser.TextParsers;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

import org.junit.Test;

public class QueryGrammarTest {
    /**
     * Rooms are 1, 2 and 1.0, and only the last talk has no "full" field.
     */
    private static final JsonElement TALKS = Json.Default.parseToJsonElement(
            "{\"talks\":[{\"title\":\"Opening\",\"room\":1,\"full\":true},"
                    + "{\"title\":\"Panel\",\"room\":2,\"full\":false},{\"title\":\"Close\",\"room\":1.0}]}");

    @Test
    public void aPathWithAFilterAndANegationSelectsTheMatchingValues() throws Exception {
        // The filter keeps talks whose room equals 1 and that are not full, and @ takes each one's
        // title. Opening is full and Panel is in room 2, so only Close remains: its 1.0 equals 1
        // and its missing full passes the negation.
        JsonElement titles = TextParsers.parse(".talks[.room == 1 && !.full] @ .title", QueryGrammar.valueExpression)
                .evaluate(TALKS);

        assertEquals(Json.Default.parseToJsonElement("[\"Close\"]"), titles);
    }

    @Test
    public void aQueryWithoutARootStepIsAParseErrorAtItsStart() {
        try {
            TextParsers.parse("talks.0", QueryGrammar.valueExpression);
            fail("a path must start with a root step");
        } catch (Exception e) {
            // The cast fails the test if any other kind of exception was thrown.
            assertEquals(0, ((ParseException) e).index);
        }
    }
}
