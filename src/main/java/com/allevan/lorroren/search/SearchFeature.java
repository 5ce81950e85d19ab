package com.allevan.lorroren.search;

import Cc.I_2;
import K1.j_2;

import definition.FactoryDefinition;
import di.AppComponent;
import feature.FeatureBase;
import json.Decoder2;
import logging.Logger;
import model.SerializableModel;
import oc.E_2;
import screens.SearchFragment;
import serialization.DecodeException;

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
public final class SearchFeature extends FeatureBase {

    /**
     * Holds the shared KEY, so every instance reports the same feature key.
     */
    public final FeatureKey featureKey = SearchFeature.KEY;

    public static final Companion Companion = new Companion();
    public static final FeatureKey KEY = new FeatureKey("LorroRen.Search", 1);

    @Override
    public FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public Object parseParams(JsonElement params) {
        SerializableModel.LogCompanion companion = SerializableModel.Companion;
        Decoder2 decoder = (Decoder2) e0_2.g(
         AppComponent.getContext().get(
          I_2.a.b(Decoder2.class),
          E_2.a,
          new FactoryDefinition(
           Arrays.copyOf(new Object[0], 0)
          )
         )
        );
        try {
            // Params are decoded into SearchData; createLayout and createRedirectionHash cast back
            // to that type.
            return decoder.decode(SearchData.Companion.serializer(), params);
        } catch (DecodeException e) {
            Logger.log(AppComponent.getContext().getLogger(),
                    "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                    null, new Object[0], 6);
            // Failures are logged and rethrown, never replaced by a default.
            throw e;
        }
    }

    @Override
    public RedirectionHash createRedirectionHash(Object params) {
        SearchData data = (SearchData) params;

        // analytics must be non-null here; its screen name identifies the redirection.
        String screenName = data.analytics.screenName;
        FeatureKey key = KEY;

        return new RedirectionHash(key, screenName);
    }

    @Override
    public j_2 createLayout(Object params) throws NoSuchMethodException {
        SearchData data  = (SearchData)params;

        // The layout repeats the redirection hash from KEY and the screen name, so it matches
        // createRedirectionHash for the same params.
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
