/*
 * Decodes an Event Pass feature's JSON parameters into EventPassData, then builds the
 * EventPassFragment and the redirection hash. decodeParams gets a Json instance from the
 * application component context on every call, decodes with the EventPassData serializer, and logs
 * then rethrows on a serialization failure. createLayout and getRedirectionHash take the decoded
 * object as Object and cast it to EventPassData, so they must only receive decodeParams output.
 * Both build the hash from FEATURE_KEY and null, so every instance of this feature yields the same
 * hash whatever its parameters.
 */
package com.allevan.pelvalia.eventpass.initializer;

import di.AppComponent;

import model.SerializableModel;

import logging.Logger;

import androidx.fragment.app.Fragment;

import registry.FactoryDefinition;

import scope.ComponentContext;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import eventpass.EventPassFragment;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

/**
 * Concrete [FeatureInitializer] for the Event Pass feature.
 */
public final class EventPassInitializer extends Feature {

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
            decoded = decoder.decodeFromJsonElement(EventPassData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger.log(AppComponent.getContext().getLogger(), Messages.concat("JsonElement decoding of ", model.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (EventPassData) decoded;
    }

    @Override
    public final Fragment createLayout(Object o) throws NoSuchMethodException {
        EventPassData params = (EventPassData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        Object companion = EventPassFragment.Companion;
        // The second part is null, so only params.analytics from the decoded data reaches the
        // layout.
        RedirectionHash hash = new RedirectionHash(FEATURE_KEY, null);
        return new EventPassFragment(new EventPassLayoutData(params.analytics, hash));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        // A non-EventPassData argument fails with ClassCastException before the null check runs.
        Intrinsics.checkNotNullParameter((EventPassData) o, "params");
        // Matches the hash built in createLayout, so the two stay equal for any parameters.
        return new RedirectionHash(FEATURE_KEY, null);
    }

    public static final class Companion {
    }

    /**
     * Shared by the instance field and both hash builders, so changing it changes the key for the
     * feature and all its hashes together.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.EventPass", 1);
    public static final Companion Companion = new Companion();
}
