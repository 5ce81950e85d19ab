/*
 * Makes a survey screen a navigable feature under the fixed key Pelvalia.Survey. Incoming JSON
 * parameters are decoded into SurveyData with the app-wide Json instance, and that SurveyData then
 * drives both the web-view fragment and the redirection hash. createLayout and getRedirectionHash
 * both build the hash from KEY and the same identifier, so a screen and its redirect refer to one
 * survey. The translator and local storage are read only in createLayout, to build the fragment's
 * URL.
 */
package com.allevan.pelvalia.survey;

import di.AppComponent;

import localization.LocalizedStrings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import app.collections.Messages;

import androidx.fragment.app.Fragment;

import app.installation.LocalStorageResolver;

import model.SerializableModel;

import logging.LoggerExtensions;

import app.translation.TextTranslator;

import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.SerializationException;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import survey.webview.SurveyWebViewFragment;

public final class SurveyFeature extends Feature {
    public static final Companion Companion = new Companion();
    /**
     * Every SurveyFeature instance reports this one key, because the constructor copies it into
     * featureKey.
     */
    public static final FeatureKey KEY = new FeatureKey("Pelvalia.Survey", 1);

    public final TextTranslator translator;

    public final LocalStorageResolver localStorage;

    public final FeatureKey featureKey;

    public SurveyFeature(TextTranslator textTranslator, LocalStorageResolver localStorage) {
        this.translator = textTranslator;
        this.localStorage = localStorage;
        this.featureKey = KEY;
    }

    @Override // navigation.BaseFeature
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override // navigation.BaseFeature
    public final Object decodeParams(JsonElement jsonElement) {
        Object obj;
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        SerializableModel.Companion modelCompanion = SerializableModel.Companion;
        // The Json decoder is fetched from the app-wide component on every call rather than held
        // in a field, so decoding uses whatever Json is bound there with no qualifier.
        Json decoder2 = (Json) e0_2.g(AppComponent.instance().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        try {
            // Only SerializationException is caught; any other exception from decoding passes
            // through without being logged.
            obj = decoder2.decodeFromJsonElement(SurveyData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // The failure is logged and rethrown, so callers still see the SerializationException; the
            // message names the model companion class, not SurveyData.
            LoggerExtensions.log(AppComponent.instance().getLogger(), Messages.concat("JsonElement decoding of ", modelCompanion.getClass(), " went wrong: ", e.getMessage()), (Throwable) null, new Object[0], 6);
            throw e;
        }
        return (SurveyData) obj;
    }

    @Override // navigation.BaseFeature
    public final Fragment createLayout(Object obj) throws NoSuchMethodException {
        SurveyData surveyData = (SurveyData) obj;
        Intrinsics.checkNotNullParameter(surveyData, "params");
        // The URL is built in two steps: the survey identifier is looked up as a localized string
        // through the translator, then that string goes through localStorage.substituteUrl. The
        // analytics value is passed on unchanged, and the hash is built the same way as in
        // getRedirectionHash.
        return new SurveyWebViewFragment(new SurveyWebViewLayoutData(this.localStorage.substituteUrl(LocalizedStrings.getString(this.translator, surveyData.identifier)), surveyData.analytics, new RedirectionHash(KEY, surveyData.identifier)));
    }

    @Override // navigation.BaseFeature
    public final RedirectionHash getRedirectionHash(Object obj) {
        SurveyData surveyData = (SurveyData) obj;
        Intrinsics.checkNotNullParameter(surveyData, "params");
        return new RedirectionHash(KEY, surveyData.identifier);
    }

    public static final class Companion {
    }
}
