package locale;

import app.installation.SupplierDispatcher;

import components.ComponentContext;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Locale;

import logging.Logger;

public interface LocaleSettings extends ComponentContext {
    Locale getLocale();

    Logger getLocaleResources();

    SupplierDispatcher getConfig();

    ZoneId getZoneId();

    void refresh();

    /**
     * The list is matched by language against the system locales; the single locale is the
     * fallback.
     */
    void setLocales(ArrayList<Locale> arrayList, Locale locale);
}
