/*
 * Looks up the translation for a key in the device's configured locales, in order, and falls back
 * to the repository's fallback locale. translateOrKey wraps translate and returns the key itself
 * when no string is found.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.LocaleList;

import localeutil.LocaleListUtils;
import app.localization.Localizer;

import localization.LocalizationService;

import java.util.Iterator;
import java.util.Locale;

public final class LocalizedTextResolver implements LocalizationService {
    public final Context context;
    public final Localizer translationRepository;

    public LocalizedTextResolver(Context context, Localizer translationRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(translationRepository, "translationRepository");
        this.context = context;
        this.translationRepository = translationRepository;
    }

    // Tries each configured locale (and its matched locale) before falling back to the repository's fallback locale.
    @Override
    public final String translate(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        LocaleList locales = this.context.getResources().getConfiguration().getLocales();
        Intrinsics.checkNotNullExpressionValue(locales, "getLocales(...)");
        Iterator<Locale> it = LocaleListUtils.toList(locales).iterator();
        String str = null;
        while (true) {
            boolean hasNext = it.hasNext();
            Localizer localizer = this.translationRepository;
            if (hasNext) {
                Locale next = it.next();
                str = localizer.getString(key, next);
                if (str == null) {
                    Locale findLocale = localizer.findLocale(next);
                    str = findLocale != null ? localizer.getString(key, findLocale) : null;
                }
                if (str != null) {
                    return str;
                }
            } else {
                // Every non-null result returns inside the loop, so str is null here and the
                // fallback lookup always runs. An empty locale list comes straight here, and the
                // result can still be null.
                if (str == null) {
                    str = localizer.getString(key, localizer.getFallbackLocale());
                }
                return str;
            }
        }
    }

    @Override
    public final String translateOrKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Uses the device locales first, then the fallback locale (translate), and returns the key itself
        // when no string exists.
        String string = translate(key);
        if (string == null) {
            return key;
        }
        return string;
    }
}
