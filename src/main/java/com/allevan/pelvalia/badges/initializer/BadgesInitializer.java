/*
 * Decodes a Badges feature's JSON parameters into BadgesData, then builds the BadgesFragment and
 * the redirection hash from that data. decodeParams gets a Json instance from the application
 * component context on every call, decodes with the BadgesData serializer, and logs then rethrows
 * on a serialization failure. createLayout and getRedirectionHash take the decoded object as
 * Object and cast it to BadgesData, so they must only receive decodeParams output. Both build the
 * hash from FEATURE_KEY and the data's url, so the fragment's hash equals the one
 * getRedirectionHash reports.
 */
package com.allevan.pelvalia.badges.initializer;

import di.AppComponent;

import model.SerializableModel;

import logging.Logger;

import androidx.fragment.app.Fragment;

import registry.FactoryDefinition;

import scope.ComponentContext;

import badges.BadgesFragment;
import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import features.FeatureInitializer;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

/**
 * Concrete [FeatureInitializer] for the Badges feature.
 */
public final class BadgesInitializer extends FeatureInitializer {

    /**
     * Static fields initialize before any instance exists, so this always equals FEATURE_KEY even
     * though it is declared lower down.
     */
    public final FeatureKey featureKey = FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.Companion model = SerializableModel.Companion;
        ComponentContext componentContext = AppComponent.getContext();
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // Resolved from the container with an empty parameter array each time decodeParams runs,
        // rather than being cached.
        Json decoder = (Json) e0_2.g(componentContext.getInstance(Reflection.getOrCreateKotlinClass(Json.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(BadgesData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger.log(AppComponent.getContext().getLogger(), Messages.concat("JsonElement decoding of ", model.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (BadgesData) decoded;
    }

    @Override
    public final Fragment createLayout(Object o) throws NoSuchMethodException {
        BadgesData params = (BadgesData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        Object companion = BadgesFragment.Companion;
        // For a url of "u", the layout gets analytics, "u" and a RedirectionHash(FEATURE_KEY,
        // "u"), the same pair getRedirectionHash returns for that data.
        return new BadgesFragment(new BadgesLayoutData(params.analytics, params.url, new RedirectionHash(FEATURE_KEY, params.url)));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        // A non-BadgesData argument fails with ClassCastException before the null check runs.
        BadgesData params = (BadgesData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        return new RedirectionHash(FEATURE_KEY, params.url);
    }

    public static final class Companion {
    }

    /**
     * Shared by the instance field and both hash builders, so changing it changes the key for the
     * feature and all its hashes together.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Badges", 1);
    public static final Companion Companion = new Companion();
}
