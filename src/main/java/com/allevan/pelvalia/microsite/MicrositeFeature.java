/*
 * Decodes microsite params from JSON and turns them into a MicrositeFragment. The JSON decoder is
 * fetched from the global component context on each decode. createLayout first translates the
 * params url and looks up the result in local storage. It keeps that value only if it is a valid
 * web url. Both createLayout and getRedirectionHash build the hash from the raw params url, so the
 * two agree whatever the localized value is.
 */
package com.allevan.pelvalia.microsite;

import di.AppComponent;

import localization.LocalizedStrings;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;

import app.installation.LocalStorageResolver;

import app.translation.TextTranslator;

import scope.ComponentContext;

import registry.FactoryDefinition;

import logging.Logger;

import model.SerializableModel;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import android.util.Patterns;

import kotlinx.serialization.json.Json;

import micrositeui.MicrositeFragment;

import kotlin.Unit;

/**
 * Fragment feature keyed "Pelvalia.Microsite"; params decode from JSON into MicrositeData.
 */
public final class MicrositeFeature extends Feature {
    public static final MicrositeFeatureCompanion Companion = new MicrositeFeatureCompanion();
    /**
     * This key is in every microsite redirection hash and in the registration in MicrositeModule.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Microsite", 1);
    public final FeatureKey featureKey;
    /**
     * Holds the local storage passed in; createLayout uses it to look up the translated url
     * string.
     */
    public final LocalStorageResolver urlResolver;
    public final TextTranslator strings;

    public static final class MicrositeFeatureCompanion {
    }

    /**
     * The arguments come in translator-first but are stored under urlResolver and strings; callers
     * must keep this order.
     */
    public MicrositeFeature(TextTranslator textTranslator, LocalStorageResolver localStorage) {
        this.urlResolver = localStorage;
        this.strings = textTranslator;
        this.featureKey = FEATURE_KEY;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement jsonElement) {
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        SerializableModel.Companion serializableModel = SerializableModel.Companion;
        ComponentContext componentContext = AppComponent.getContext();
        // The Json instance is resolved again on every call rather than kept in a field, so
        // decodeParams needs AppComponent to be set up already.
        Json decoder = (Json) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(MicrositeData.Companion.serializer(), jsonElement);
        } catch (SerializationException exception) {
            // The failure is logged with the error message and then rethrown, so callers still see
            // the SerializationException.
            Logger.log(AppComponent.getContext().getLogging(), Messages.concat("JsonElement decoding of ", serializableModel.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        // The decoder was given MicrositeData's serializer, so this cast holds for any value that
        // decoded without an exception.
        return (MicrositeData) decoded;
    }

    @Override
    public final Fragment createLayout(Object obj) throws NoSuchMethodException {
        MicrositeData micrositeData = (MicrositeData) obj;
        Intrinsics.checkNotNullParameter(micrositeData, "params");
        // Falls back to the raw url when the localized value is not a valid url
        String localizedUrl = this.urlResolver.getString(LocalizedStrings.translate(this.strings, micrositeData.url));
        return new MicrositeFragment(new MicrositeLayoutData(Patterns.WEB_URL.matcher(localizedUrl).matches() ? localizedUrl : micrositeData.url, micrositeData.analytics, new RedirectionHash(FEATURE_KEY, micrositeData.url)));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        MicrositeData micrositeData = (MicrositeData) obj;
        Intrinsics.checkNotNullParameter(micrositeData, "params");
        // Same key and raw url as in createLayout, so a screen's hash can be worked out without
        // building its fragment.
        return new RedirectionHash(FEATURE_KEY, micrositeData.url);
    }
}
