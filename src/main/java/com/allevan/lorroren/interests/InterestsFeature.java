/*
 * Exposes the interests picker as a navigable feature keyed by defaultFeatureKey. decodeParams
 * turns incoming JSON params into InterestsData. createLayout and getRedirection take that result
 * back as Object and cast it, so they must only receive what decodeParams returned. From it they
 * build an InterestsFragment and a redirection made of the feature key and the analytics screen
 * name.
 */
package com.allevan.lorroren.interests;

import logging.Logger;

import di.AppComponent;

import app.collections.Intrinsics;
import app.collections.Messages;
import app.collections.Reflection;

import registration.FactoryDefinition;

import app.interests2.InterestsFragment;

import fragments.Fragment;

import features.WithArgsFactoryFeature;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import models.SerializableModel;

import decoding.DecodeException;

import parsing.Decoder2;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import lang.Unit;

public final class InterestsFeature extends WithArgsFactoryFeature {
    public static final FeatureCompanion Companion = new FeatureCompanion();
    /**
     * Every instance reports this one shared key through featureKey.
     */
    public static final FeatureKey defaultFeatureKey = new FeatureKey("LorroRen.InterestsPicker", 1);
    public final FeatureKey featureKey = defaultFeatureKey;

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Object decoded;
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        Object[] objArr = new Object[0];
        // A Decoder2 is fetched from the app component on every call, with Unit and an empty
        // parameter list, and passes through e0_2.g before the cast.
        Decoder2 decoder = (Decoder2) e0_2.g(AppComponent.component().resolve(Reflection.INSTANCE.key(Decoder2.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
        try {
            decoded = decoder.decode(InterestsData.Companion.serializer(), params);
        } catch (DecodeException e) {
            // The failure is logged with the exception message and then rethrown, so callers still
            // receive the DecodeException.
            Logger.log(AppComponent.component().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (InterestsData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(params, "params");
        InterestsData interestsData = (InterestsData) params;
        // The null last argument means no onboarding page data; InterestsPage is the one that
        // fills it in with a page id.
        return new InterestsFragment(new InterestsLayoutData(interestsData.title, interestsData.subtitle, interestsData.analytics, null));
    }

    @Override
    public final RedirectionHash getRedirection(Object params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return new RedirectionHash(this.featureKey, ((InterestsData) params).analytics.screenName);
    }

    public static final class FeatureCompanion {
    }
}
