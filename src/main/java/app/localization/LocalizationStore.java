/*
 * Loads one JSON file per configured locale and keeps two maps keyed by Locale: top-level
 * primitive values as flat strings, and top-level objects as named groups of strings. getString
 * reads only the flat map, and findLocale matches loaded locales by language alone. The fallback
 * locale is separate state that must be set before it is read.
 */
package app.localization;

import app.util.UrlUtils;

import kotlin.jvm.internal.Intrinsics;

import com.allevan.core.localization.recipe.LocalizationConfiguration;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import app.i18n.LocaleParser;

import kotlin.collections.MapsKt;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class LocalizationStore implements Localizer {
    /**
     * Stays null until setFallbackLocale runs.
     */
    public Locale fallbackLocale;
    public final Json json;
    /**
     * Locale to (key to string) for top-level primitives; its insertion order decides which locale
     * findLocale returns first.
     */
    public final LinkedHashMap localeStrings;
    /**
     * Locale to (group name to (key to string)) for top-level objects.
     */
    public final LinkedHashMap nestedStrings;

    public LocalizationStore(Json json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
        this.localeStrings = new LinkedHashMap();
        this.nestedStrings = new LinkedHashMap();
    }

    @Override // app.localization.Localizer
    public final Locale findLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Only the language is compared, so a request for language "en" with country "GB" returns
        // the first loaded locale with language "en", whatever its country; null when none
        // matches.
        Iterator it = localeStrings.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Locale next = (Locale) it.next();
            if (Intrinsics.areEqual(locale.getLanguage(), next.getLanguage())) {
                return next;
            }
        }
    }

    @Override // app.localization.Localizer
    public final String getString(String str, Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Needs an exact Locale match, and gives null both for an unloaded locale and for a
        // missing key.
        Map strings = (Map) localeStrings.get(locale);
        if (strings != null) {
            return (String) strings.get(str);
        }
        return null;
    }

    @Override // app.localization.Localizer
    public final Locale getFallbackLocale() {
        // Throws through Intrinsics.throwUninitializedPropertyAccessException when setFallbackLocale has never been called.
        Locale locale = this.fallbackLocale;
        if (locale != null) {
            return locale;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fallbackLocale");
        throw null;
    }

    @Override // app.localization.Localizer
    public final void loadContent(LocalizationConfiguration localizationConfiguration, File file) {
        Intrinsics.checkNotNullParameter(file, "contentDir");
        LinkedHashMap contents = new LinkedHashMap();
        // Every file is read before any is parsed, so a missing or unreadable file throws before
        // either map changes.
        Iterator<String> it = localizationConfiguration.locales.iterator();
        while (it.hasNext()) {
            String next = it.next();
            File localeFile = new File(file, UrlUtils.concat(next, ".json"));
            // Two locale strings that parse to the same Locale leave only the later file's text.
            contents.put(LocaleParser.parse(next), FilesKt.readText(localeFile, Charsets.UTF_8));
        }
        for (Map.Entry entry : (Set<Map.Entry>) contents.entrySet()) {
            Locale locale = (Locale) entry.getKey();
            String str = (String) entry.getValue();
            // Throws if a file's top-level element is not a JSON object; locales stored earlier in
            // this loop remain.
            Map root = MapsKt.toMutableMap(JsonElementKt.getJsonObject(this.json.parseToJsonElement(str)));
            LinkedHashMap primitives = new LinkedHashMap();
            for (Map.Entry element : (Set<Map.Entry>) root.entrySet()) {
                // Arrays match neither this filter nor the object filter below, so they are
                // dropped.
                if (element.getValue() instanceof JsonPrimitive) {
                    primitives.put(element.getKey(), element.getValue());
                }
            }
            LinkedHashMap strings = new LinkedHashMap(MapsKt.mapCapacity(primitives.size()));
            for (Map.Entry element : (Set<Map.Entry>) primitives.entrySet()) {
                // getContent gives the text without quotes, so {"count": 3} stores "3" and
                // {"title": "Home"} stores "Home".
                strings.put(element.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) element.getValue()).getContent());
            }
            LinkedHashMap objects = new LinkedHashMap();
            for (Map.Entry element : (Set<Map.Entry>) root.entrySet()) {
                if (element.getValue() instanceof JsonObject) {
                    objects.put(element.getKey(), element.getValue());
                }
            }
            LinkedHashMap nested = new LinkedHashMap(MapsKt.mapCapacity(objects.size()));
            for (Map.Entry element : (Set<Map.Entry>) objects.entrySet()) {
                Object key = element.getKey();
                // Every value inside a group must be primitive; a nested object or array makes
                // getJsonPrimitive throw and ends the load. Example: {"menu": {"open": "Open"}}
                // stores group "menu" with key "open" mapped to "Open".
                Map group = MapsKt.toMutableMap(JsonElementKt.getJsonObject((JsonElement) element.getValue()));
                LinkedHashMap groupStrings = new LinkedHashMap(MapsKt.mapCapacity(group.size()));
                for (Map.Entry groupEntry : (Set<Map.Entry>) group.entrySet()) {
                    groupStrings.put(groupEntry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) groupEntry.getValue()).getContent());
                }
                nested.put(key, groupStrings);
            }
            // put replaces any earlier maps for this locale, so loading again overwrites a locale
            // instead of merging into it.
            this.localeStrings.put(locale, strings);
            this.nestedStrings.put(locale, nested);
        }
    }

    @Override // app.localization.Localizer
    public final void setFallbackLocale(String str) {
        Intrinsics.checkNotNullParameter(str, "locale");
        this.fallbackLocale = LocaleParser.parse(str);
    }
}
