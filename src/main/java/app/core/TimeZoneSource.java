/*
 * Base type holding a ZoneId in a public mutable field, which stays null until something sets it.
 */
package app.core;

import java.time.ZoneId;

/**
 * Holds the time zone in which the app reads the current time (SupplierDispatcher case 2 reads
 * "now" in it); the root graph, locale.LocaleManager, is one.
 */
public abstract class TimeZoneSource {
    public ZoneId zone;
}
