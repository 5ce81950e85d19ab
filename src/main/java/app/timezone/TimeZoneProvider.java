package app.timezone;

import java.time.ZoneId;

/**
 * Source of the time zone to use.
 */
public interface TimeZoneProvider {
    ZoneId getZoneId();

    // the names the schedule reads the zone by
    default ZoneId zoneId() {
        return getZoneId();
    }

    default ZoneId zone() {
        return getZoneId();
    }
}
