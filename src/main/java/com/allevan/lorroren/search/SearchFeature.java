/*
 * Connects the search screen to the feature framework under KEY. decodeParams turns the JSON
 * parameters into SearchData. getRedirectionHash and createLayout take that result as untyped
 * params and cast it back to SearchData. createLayout then builds a SearchFragment from the
 * decoded providers, images and analytics.
 */
package com.allevan.lorroren.search;

import kotlin.jvm.internal.Reflection;
import androidx.fragment.app.Fragment;

import registry.FactoryDefinition;
import di.AppComponent;
import feature.Feature;
import kotlinx.serialization.json.Json;
import logging.Logger;
import model.SerializableModel;
import kotlin.Unit;
import search.SearchFragment;
import kotlinx.serialization.SerializationException;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

/**
 * This feature handles the UI component {@link SearchFragment}.
 *
 * @see SearchFragment
 */
public final class SearchFeature extends Feature {

    /**
     * Copies the static KEY at construction, so every instance reports the same key.
     */
    public final FeatureKey featureKey = SearchFeature.KEY;

    public static final Companion Companion = new Companion();
    public static final FeatureKey KEY = new FeatureKey("LorroRen.Search", 1);

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public Object decodeParams(JsonElement params) {
        SerializableModel.LogCompanion companion = SerializableModel.Companion;
        // The Json instance comes from the app-wide container, looked up by Json's Kotlin class.
        Json decoder = (Json) e0_2.g(
         AppComponent.getContext().get(
          Reflection.getOrCreateKotlinClass(Json.class),
          Unit.INSTANCE,
          new FactoryDefinition(
           Arrays.copyOf(new Object[0], 0)
          )
         )
        );
        try {
            return decoder.decodeFromJsonElement(SearchData.Companion.serializer(), params);
        } catch (SerializationException e) {
            // The failure is logged and then rethrown unchanged, so decoding errors still reach
            // the caller.
            Logger.log(AppComponent.getContext().getLogger(),
                    "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                    null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public RedirectionHash getRedirectionHash(Object params) {
        SearchData data = (SearchData) params;

        // Requires analytics to be present; a null analytics block throws NullPointerException
        // here.
        String screenName = data.analytics.screenName;
        FeatureKey key = KEY;

        return new RedirectionHash(key, screenName);
    }

    @Override
    public Fragment createLayout(Object params) throws NoSuchMethodException {
        SearchData data  = (SearchData)params;

        return new SearchFragment(
                new SearchLayoutData(
                        data.providers,
                        data.displayImages,
                        data.analytics,
                        new RedirectionHash(KEY, data.analytics.screenName),
                        data.emptySearchImage
                )
        );
    }

    public static final class Companion {
    }
}
