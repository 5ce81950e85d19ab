package app.timezone;

import java.time.ZoneId;

/**
 * Source of the time zone to use.
 */
public interface TimeZoneProvider {
    ZoneId getZoneId();
}
