/*
 * Provides the map feature registered under the key built from "Maps.GeoMap" and 1. decodeParams
 * turns incoming JSON into GeoMapData using a Json instance resolved from the current
 * AppComponent. createLayout maps that GeoMapData onto GeoMapLayoutData, converting coordinate
 * pairs into LatLng values and bounds, and wraps the result in a GeoMapFragment.
 * getRedirectionHash and createLayout both derive their hash through redirectionHash.
 */
package com.allevan.maps.geomap;

import di.AppComponent;

import text.UrlUtils;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import app.maps2.LatLngBoundsKt;

import logging.Logger;

import model.SerializableModel;

import androidx.fragment.app.Fragment;

import registry.FactoryDefinition;

import scope.ComponentContext;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.json.Json;

import geomap.ui.GeoMapFragment;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class GeoMapFeature extends Feature {

    public static final GeoMapCompanion Companion = new GeoMapCompanion();

    /**
     * This one key is shared by the instance field key, the FeatureInfo built in createLayout and
     * every RedirectionHash made here.
     */
    public static final FeatureKey geoMapKey = new FeatureKey("Maps.GeoMap", 1);

    public final FeatureKey key = geoMapKey;

    @Override
    public final FeatureKey getFeatureKey() {
        return key;
    }

    @Override
    public final RedirectionHash getRedirectionHash(final Object obj) {
        // The argument is cast to GeoMapData, so params of any other type fail with
        // ClassCastException before a hash is built.
        return redirectionHash((GeoMapData) obj);
    }

    @Override
    public final Object decodeParams(final JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.LogCompanion companion = SerializableModel.Companion;
        ComponentContext componentContext = AppComponent.current();
        // The Json decoder is looked up on each call from the current AppComponent, with an empty
        // parameter list.
        Json decoder = (Json) e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(
                Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(GeoMapData.Companion.serializer(), params);
        } catch (final SerializationException e) {
            Logger.logMessage(AppComponent.current().getLogger(), Messages.concat("JsonElement decoding of ",
                    companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (GeoMapData) decoded;
    }

    @Override
    public final Fragment createLayout(final Object obj) throws NoSuchMethodException {
        GeoMapData params = (GeoMapData) obj;
        Intrinsics.checkNotNullParameter(params, "params");
        GeoMapLayoutData.Search aSearch;
        // The params are re-encoded with the model's default Json, so the layout carries them as a
        // JsonElement next to the feature key.
        final FeatureInfo info = new FeatureInfo(geoMapKey,
                SerializableModel.ModelDefaults.json().encodeToJsonElement(GeoMapData.Companion.serializer(), params), null);
        GeoMapLayoutData.Search.Companion.getClass();
        GeoMapData.Search search = params.search;
        // Search is optional. Only its placeholder carries over, and a missing search leaves the
        // layout's search null.
        if (search != null) {
            aSearch = new GeoMapLayoutData.Search(search.placeholder);
        } else {
            aSearch = null;
        }
        final RedirectionHash hash = redirectionHash(params);
        final GeoMapData.Camera camera = params.camera;
        final boolean compassNeugiere = camera.showsCompass;

        // Coordinates are stored as [longitude, latitude] pairs.
        final Iterable<List<Double>> xs = (Iterable) camera.bounds;
        // The list is presized to the size of the bounds when they form a Collection, and to 10
        // otherwise.
        ArrayList<LatLng> ys = new ArrayList<LatLng>(CollectionsKt.collectionSizeOrDefault(xs, 10));
        for (List<Double> it : xs) {
            // LatLng takes latitude first, so index 1 is passed first. For example, the pair
            // [13.4, 52.5] becomes LatLng(52.5, 13.4). A pair with fewer than two entries throws.
            LatLng latLng =
                    new LatLng(((Number) it.get(1)).doubleValue(), ((Number) it.get(0)).doubleValue());
            ys.add(latLng);
        }
        final LatLngBounds visibleRegion = LatLngBoundsKt.toLatLngBounds(ys);

        final GeoMapData.Camera.Initial initialPosition = camera.initial;
        final List<Double> center = initialPosition.center;
        // The initial center gets the same swap and must also hold longitude and then latitude.
        final LatLng region = new LatLng(((Number) center.get(1)).doubleValue(),
                ((Number) center.get(0)).doubleValue());
        final float bearing = initialPosition.bearing;
        final float zoom = initialPosition.zoom;

        // The constructor takes zoom before bearing, which is the reverse of the order they are
        // read above.
        final GeoMapLayoutData.Camera.Initial initial = new GeoMapLayoutData.Camera.Initial(region, zoom, bearing);
        final GeoMapLayoutData.Camera model = new GeoMapLayoutData.Camera(compassNeugiere, initial, visibleRegion);

        GeoMapLayoutData data = new GeoMapLayoutData(
                params.mapData,
                aSearch,
                params.title,
                params.color,
                params.enabled,
                params.filteringInfo,
                info,
                params.analytics,
                hash,
                params.subtitle,
                model
        );
        return new GeoMapFragment(data);
    }

    /**
     * A null title is passed as an empty string, so params without a title still yield a hash.
     * analytics must be non-null or this line throws.
     */
    public static RedirectionHash redirectionHash(final GeoMapData params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return new RedirectionHash(geoMapKey,
                UrlUtils.combine(params.analytics.screenName, params.title == null ? "" : params.title));
    }

    public static final class GeoMapCompanion {
    }
}
