/*
 * Declares locale matching, per-locale string lookup, fallback-locale access and loading locale
 * content from a directory.
 */
package app.localization;

import com.allevan.core.localization.recipe.LocalizationConfiguration;

import java.io.File;
import java.util.Locale;

public interface Localizer {
    Locale findLocale(Locale locale);

    String getString(String str, Locale locale);

    Locale getFallbackLocale();

    void loadContent(LocalizationConfiguration localizationConfiguration, File file);

    void setFallbackLocale(String str);
}
