/*
 * A holder for one static date parser that cannot be instantiated.
 */
package builders;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Date helper of the time slot mapping.
 */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * Parses an optional date text with the given pattern (ISO when none); no text gives null.
     */
    public static ZonedDateTime parseZonedDateTime(String text, DateTimeFormatter formatter) {
        if (text == null) {
            return null;
        }
        // Without a formatter the text must be in ISO zoned form; text that cannot be parsed
        // throws DateTimeParseException, which is not caught here.
        return formatter == null ? ZonedDateTime.parse(text) : ZonedDateTime.parse(text, formatter);
    }
}
