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
     * Parses an optional date text with the given pattern; no text gives null.
     */
    public static ZonedDateTime parseZonedDateTime(String text, DateTimeFormatter formatter) {
        if (text == null) {
            return null;
        }
        return ZonedDateTime.parse(text, formatter);
    }
}
