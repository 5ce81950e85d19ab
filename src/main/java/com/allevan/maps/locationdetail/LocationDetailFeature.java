/*
 * Connects the location-detail screen to the navigation layer. The screen is keyed by FEATURE_KEY.
 * Raw JSON parameters go through decodeParams to become LocationDetailData. That same object is
 * then passed to createLayout to build the fragment, or to getRedirectionHash to identify the
 * screen. Both paths build the RedirectionHash from FEATURE_KEY and locationId, so they agree for
 * the same data.
 */
package com.allevan.maps.locationdetail;

import di.AppComponent;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import kotlin.Unit;
import registry.FactoryDefinition;
import app.location.detail.LocationDetailFragment;
import feature.Feature;
import androidx.fragment.app.Fragment;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.JsonElement;
import logging.Logger;
import model.SerializableModel;
import kotlinx.serialization.SerializationException;

public final class LocationDetailFeature extends Feature {

    public static final Companion Companion = new Companion();

    /**
     * Static, so every instance reports the same key, and both RedirectionHash constructions below
     * use it directly rather than the instance field.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Maps.LocationDetail", 1);

    public final FeatureKey featureKey = FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        // The Json instance is resolved from the root component on every call and is not cached.
        // It is passed through e0_2.g before the cast.
        Json decoder = (Json) e0_2.g(AppComponent.rootContext().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        Object decoded;
        try {
            // A params value that does not match the LocationDetailData serializer throws
            // SerializationException here.
            decoded = decoder.decodeFromJsonElement(LocationDetailData.Companion.serializer(), params);
        } catch (SerializationException decodeException) {
            // The failure is logged with the exception message and then rethrown, so callers still
            // see the SerializationException.
            Logger.log(AppComponent.rootContext().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", decodeException.getMessage()), null, new Object[0], 6);
            throw decodeException;
        }
        return (LocationDetailData) decoded;
    }

    @Override
    public final Fragment createLayout(Object data) throws NoSuchMethodException {
        LocationDetailData locationDetailData = (LocationDetailData) data;
        // The cast runs first: null passes the cast and is rejected by this check, while any other
        // type fails earlier with ClassCastException.
        Intrinsics.checkNotNullParameter(locationDetailData, "params");
        LocationDetailLayoutData.Companion.getClass();
        // The hash is built exactly as in getRedirectionHash, so the fragment carries the same
        // hash that navigation computes for this data.
        LocationDetailLayoutData locationDetailLayoutData = new LocationDetailLayoutData(locationDetailData.locationId, locationDetailData.analytics, new RedirectionHash(FEATURE_KEY, locationDetailData.locationId), locationDetailData.favoritesEditing, locationDetailData.displayableTags);
        return new LocationDetailFragment(locationDetailLayoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object data) {
        LocationDetailData locationDetailData = (LocationDetailData) data;
        Intrinsics.checkNotNullParameter(locationDetailData, "params");
        // Two calls with the same locationId give hashes built from identical inputs.
        return new RedirectionHash(FEATURE_KEY, locationDetailData.locationId);
    }

    public static final class Companion {
    }
}
