/*
 * Keeps the app's locale list in step with an optional override and writes it into the Android
 * Configuration taken from the given context. setLocales stores the override and refresh rereads
 * the configuration's locales. Both then call applyLocales, which rebuilds the list with the
 * override in front and writes it back. getLocale reads the first locale of that configuration,
 * and the zone is fixed at the system default at construction. Container lookups go straight to
 * the ServiceContainer.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import app.core.TimeZoneSource;
import app.di.container.BindingKey;
import app.di.container.ServiceContainer;
import app.installation.SupplierDispatcher;
import app.logging.LogDispatcher;

import base.Tuple;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlin.jvm.functions.Function1;

import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import localeutil.LocaleListUtils;

import logging.Logger;

import kotlin.reflect.KClass;

public final class LocaleManager extends TimeZoneSource implements LocaleSettings, ComponentContext {
    public static final Companion Companion = new Companion();
    /**
     * Null until setLocales is called; while it is null, applyLocales keeps the system order as it
     * is.
     */
    public List<Locale> overrideLocales;
    /**
     * Used as the front locale when no system locale shares a language with overrideLocales.
     */
    public Locale overrideLocale;
    public final Logger logger;
    public final ServiceContainer serviceContainer;
    public final Configuration configuration;
    /**
     * Null when there is no configuration or the configuration has no locale list.
     */
    public ArrayList<Locale> systemLocales;
    public final SupplierDispatcher config;
    public final ZoneId zoneId;

    public LocaleManager(LogDispatcher logDispatcher, ServiceContainer serviceContainer, Context context) {
        this.logger = logDispatcher;
        this.serviceContainer = serviceContainer;
        ArrayList<Locale> localesList = null;
        // A null context leaves configuration null. Then applyLocales never writes anything and
        // getLocale falls back to Locale.getDefault().
        Resources resources = context != null ? context.getResources() : null;
        this.configuration = resources != null ? resources.getConfiguration() : null;
        Configuration configuration2 = this.configuration;
        if (configuration2 != null) {
            LocaleList locales = configuration2.getLocales();
            localesList = locales != null ? LocaleListUtils.toList(locales) : null;
        }
        this.systemLocales = localesList;
        this.config = new SupplierDispatcher(this, 2);
        ZoneId systemDefault = ZoneId.systemDefault();
        Intrinsics.checkNotNullExpressionValue(systemDefault, "systemDefault(...)");
        this.zoneId = systemDefault;
        // The same zone is also stored in the inherited zone field.
        this.zone = systemDefault;
    }

    @Override // locale.LocaleSettings
    public final ZoneId getZoneId() {
        return this.zoneId;
    }

    @Override // components.ComponentContext
    public final ArrayList filterKeys(Function1 oneArgFunction) {
        return this.serviceContainer.findAll(oneArgFunction);
    }

    @Override // locale.LocaleSettings
    public final SupplierDispatcher getConfig() {
        return this.config;
    }

    @Override // locale.LocaleSettings
    public final void refresh() {
        ArrayList<Locale> arrayList;
        Configuration configuration = this.configuration;
        if (configuration != null) {
            LocaleList locales = configuration.getLocales();
            // This is the configuration that applyLocales writes to. After an override has been
            // applied, this reads the merged list back as the system locales.
            arrayList = locales != null ? LocaleListUtils.toList(locales) : null;
        } else {
            arrayList = null;
        }
        this.systemLocales = arrayList;
        applyLocales();
    }

    @Override // locale.LocaleSettings
    public final void setLocales(ArrayList<Locale> arrayList, Locale locale) {
        this.overrideLocales = arrayList;
        this.overrideLocale = locale;
        applyLocales();
    }

    /**
     * Puts the system locale matching an override language (or the override locale itself)
     * in front of the system locales and writes the result to the configuration.
     */
    public final void applyLocales() {
        List merged;
        ArrayList<Locale> arrayList = this.systemLocales;
        if (arrayList != null) {
            // Work on a copy so the stored system list is not reordered.
            merged = CollectionsKt.toMutableList(arrayList);
        } else {
            merged = new ArrayList();
        }
        List<Locale> list = this.overrideLocales;
        // With no override list, the merged list is just the system locales, even if
        // overrideLocale is set.
        if (list != null) {
            ArrayList<Locale> arrayList2 = this.systemLocales;
            Object obj = null;
            Object obj2 = this.overrideLocale;
            if (arrayList2 != null) {
                Iterator<Locale> it = arrayList2.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Locale locale = it.next();
                        Iterable<Locale> iterable = list;
                        // An empty override list skips the scan, so no system locale matches and
                        // overrideLocale is used.
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator<Locale> it2 = iterable.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                }
                                // The first system locale whose language equals any override's
                                // language wins, which keeps the system's country variant.
                                if (Intrinsics.areEqual(locale.getLanguage(), it2.next().getLanguage())) {
                                    obj = locale;
                                    break;
                                }
                            }
                            if (obj != null) {
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
                obj = (Locale) obj;
                obj2 = obj;
                // With no language match, overrideLocale is used instead. With no system locales
                // the scan is skipped, and overrideLocale is used as well.
                if (obj2 == null) {
                    obj2 = this.overrideLocale;
                }
            }
            if (obj2 != null) {
                merged.add(0, obj2);
            }
        }
        Configuration configuration = this.configuration;
        if (configuration != null) {
            // distinct keeps the first occurrence, so the front locale is dropped from its later
            // place. System [en_GB, fr_FR] with override [fr_CA] gives [fr_FR, en_GB, fr_FR],
            // which is written as [fr_FR, en_GB].
            List distinct = CollectionsKt.distinct(merged);
            Collection collection = (Collection) distinct;
            Locale[] localeArr = (Locale[]) collection.toArray(new Locale[0]);
            configuration.setLocales(new LocaleList((Locale[]) Arrays.copyOf(localeArr, localeArr.length)));
        }
    }

    @Override // locale.LocaleSettings
    public final Logger getLogger() {
        return this.logger;
    }

    @Override // components.ComponentContext
    public final <T> Tuple<BindingKey, T> resolve(KClass<T> classKey, Object obj, FactoryDefinition factoryDefinition) {
        // Both the type and the tag must be non-null; the factory definition is passed on as
        // given.
        Intrinsics.checkNotNullParameter(classKey, "createdType");
        Intrinsics.checkNotNullParameter(obj, "tag");
        return this.serviceContainer.resolve(classKey, obj, factoryDefinition);
    }

    @Override // locale.LocaleSettings
    public final Locale getLocale() {
        Locale locale;
        Configuration configuration = this.configuration;
        if (configuration != null) {
            LocaleList locales = configuration.getLocales();
            if (locales != null) {
                // An empty list falls through to the JVM default locale.
                locale = (Locale) CollectionsKt.firstOrNull(LocaleListUtils.toList(locales));
                if (locale != null) {
                    return locale;
                }
            }
        }
        locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        return locale;
    }

    public static final class Companion {
    }
}
