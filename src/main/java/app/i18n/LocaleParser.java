/*
 * Turns locale names into Locale objects by replacing underscores with hyphens before parsing the
 * tag, so "pt_BR" is read as pt-BR.
 */
package app.i18n;

import java.util.Locale;

/**
 * Reads the locale names of the content's localization configuration ("en", "nl-BE", "pt_BR").
 */
public final class LocaleParser {
    private LocaleParser() {
    }

    /**
     * The Locale a name stands for: a language tag, with "_" taken as "-".
     */
    public static Locale parse(String name) {
        return Locale.forLanguageTag(name.replace('_', '-'));
    }
}
