package com.allevan.pelvalia.elvetix;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.Fragment;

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

import elvetix.ElvetixFragment;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

/**
 * Fragment feature keyed "Pelvalia.Elvetix"; params decode from JSON into ElvetixData.
 */
public final class ElvetixFeature extends Feature {
    public static final ElvetixFeatureCompanion Companion = new ElvetixFeatureCompanion();
    /**
     * The same key goes into every redirection hash, so changing it changes the hashes of all
     * elvetix screens.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Elvetix", 1);
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class ElvetixFeatureCompanion {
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
        // The decoder is resolved from the application context on each call, not held by the
        // feature.
        Json decoder = (Json) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(ElvetixData.Companion.serializer(), jsonElement);
        } catch (SerializationException exception) {
            // The failure is logged with the error message and then rethrown, so callers still see
            // the SerializationException.
            Logger.log(AppComponent.getContext().getLogging(), Messages.concat("JsonElement decoding of ", serializableModel.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
            throw exception;
        }
        return (ElvetixData) decoded;
    }

    @Override
    public final Fragment createLayout(Object obj) throws NoSuchMethodException {
        ElvetixData elvetixData = (ElvetixData) obj;
        Intrinsics.checkNotNullParameter(elvetixData, "params");
        // Reading the companion makes sure the fragment class is initialised
        Object fragmentCompanion = ElvetixFragment.Companion;
        // The redirection hash is built from the elvetix id, matching getRedirectionHash, so both
        // give the same hash for the same params.
        return new ElvetixFragment(new ElvetixLayoutData(elvetixData.checkinUrl, elvetixData.analytics, elvetixData.successPage, new RedirectionHash(FEATURE_KEY, elvetixData.checkinUrl)));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object obj) {
        ElvetixData elvetixData = (ElvetixData) obj;
        Intrinsics.checkNotNullParameter(elvetixData, "params");
        // Only the id takes part in the hash; two params with the same id but other fields hash
        // alike.
        return new RedirectionHash(FEATURE_KEY, elvetixData.checkinUrl);
    }
}
