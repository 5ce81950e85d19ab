/*
 * toList copies a LocaleList into an ArrayList by index, keeping the platform's order.
 */
package localeutil;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads an Android LocaleList as a list.
 */
public final class LocaleListUtils {
    private LocaleListUtils() {
    }

    /**
     * The list's locales in order, the preferred one first.
     */
    public static ArrayList<Locale> toList(LocaleList locales) {
        // Sized to the locale count up front; an empty LocaleList gives an empty list.
        ArrayList<Locale> result = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            result.add(locales.get(i));
        }
        return result;
    }
}
