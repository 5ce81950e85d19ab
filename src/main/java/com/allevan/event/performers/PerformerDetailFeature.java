/*
 * Feature for a single performer's detail screen. parseParams decodes raw JSON into
 * PerformerDetailData with the app's shared Json instance, and createFragment and
 * createRedirectionHash then take that decoded object. Both of those cast their argument, so they
 * expect the value parseParams returned. The redirection hash is keyed by FEATURE_KEY plus the
 * performer id, and the fragment receives the same hash.
 */
package com.allevan.event.performers;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.collections.Messages;

import androidx.fragment.app.Fragment;

import logging.Logger;

import model.SerializableModel;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.SerializationException;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import event.PerformerDetailFragment;

import java.util.Arrays;

import feature.parsing.Feature;

public final class PerformerDetailFeature extends Feature {
    public static final PerformerDetailCompanion Companion = new PerformerDetailCompanion();
    /**
     * Name plus version 1; PerformersFeatureModule registers the detail binding under this key.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.PerformerDetail", 1);
    public final FeatureKey featureKey = FEATURE_KEY;

    public static final class PerformerDetailCompanion {
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object parseParams(kotlinx.serialization.json.JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        ComponentContext componentContext = AppComponent.getComponentContext();
        // Looks up the Json decoder in the app component with the Unit qualifier and empty
        // parameters, passes the result through e0_2.g and casts it to Json.
        Json decoder = (Json) e0_2.g(componentContext.get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(PerformerDetailData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger.log(AppComponent.getComponentContext().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (PerformerDetailData) decoded;
    }

    @Override
    public final Fragment createFragment(Object params) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter((PerformerDetailData) params, "params");
        Object layoutData = PerformerDetailLayoutData.Companion;

        Boolean value = ((PerformerDetailData) params).favorite;
        // A missing favorite flag counts as false: null becomes false, and TRUE stays true.
        boolean isFavoriteVar = (value != null ? value.booleanValue() : false);

        // The fragment's hash is built the same way as in createRedirectionHash, so both match for
        // the same performer id.
        return new PerformerDetailFragment(new PerformerDetailLayoutData(
                ((PerformerDetailData) params).statusBar,
                ((PerformerDetailData) params).performerId,
                ((PerformerDetailData) params).name,
                ((PerformerDetailData) params).scheduleEditingInfo,
                ((PerformerDetailData) params).tags,
                ((PerformerDetailData) params).description,
                ((PerformerDetailData) params).favoritesEditing,
                isFavoriteVar,
                ((PerformerDetailData) params).analytics,
                new RedirectionHash(FEATURE_KEY, ((PerformerDetailData) params).performerId)
        ));
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        Intrinsics.checkNotNullParameter((PerformerDetailData) params, "params");
        return new RedirectionHash(FEATURE_KEY, ((PerformerDetailData) params).performerId);
    }
}
