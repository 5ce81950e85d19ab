/*
 * Locale, zone and logger settings that carry a service-container context. The default methods are
 * aliases that forward to getLogger, getLocale and refresh, so an implementer supplies only the
 * abstract members.
 */
package locale;

import kotlin.jvm.functions.Function0;

import scope.ComponentContext;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Locale;

import logging.Logger;

public interface LocaleSettings extends ComponentContext {
    Locale getLocale();

    Logger getLogger();

    Function0 getConfig();

    ZoneId getZoneId();

    void refresh();

    /**
     * Takes override locales and a fallback locale; LocaleManager applies them right away.
     */
    void setLocales(ArrayList<Locale> arrayList, Locale locale);

    // the names callers use for getLogger, getLocale and refresh
    default Logger logger() { return getLogger(); }
    default Logger getLogging() { return getLogger(); }
    default Logger logTag() { return getLogger(); }
    default Logger errorHandler() { return getLogger(); }
    default Logger getLogcatProvider() { return getLogger(); }
    default Locale locale() { return getLocale(); }
    default void reset() { refresh(); }
}
