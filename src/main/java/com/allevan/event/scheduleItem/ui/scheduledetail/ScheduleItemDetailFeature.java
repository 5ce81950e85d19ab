package com.allevan.event.scheduleItem.ui.scheduledetail;

import app.AppComponent;

import Cc.I_2;
import Cc.m_2;
import Cc.n_2;

import K1.j_2;

import di.ComponentContext;

import params.FactoryDefinition;

import model.SerializableModel;

import logging.Logger;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import decoding.DecodeException;

import java.util.Arrays;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import json.Decoder2;

import oc.E_2;

/**
 * Feature for the schedule item detail screen; params decode to ScheduleItemDetailData and become
 * a ScheduleItemDetailFragment keyed by item id.
 */
public final class ScheduleItemDetailFeature extends Feature {

    public static final Companion Companion = new Companion();

    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ScheduleItemDetail", 1);

    public final FeatureKey key;

    public ScheduleItemDetailFeature() {
        FeatureKey featureKey = FEATURE_KEY;
        this.key = featureKey;
    }

    @Override
    public final FeatureKey getKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        n_2.e(params, "params");
        SerializableModel.Companion companion = SerializableModel.Companion;
        ComponentContext context = AppComponent.getContext();
        Object[] parameters = new Object[0];
        E_2 qualifier = E_2.a;
        // The decoder is looked up from the app component on every call, not cached in the
        // feature.
        Decoder2 decoder = (Decoder2) e0_2.g(context.get(I_2.a.b(Decoder2.class), qualifier, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = decoder.decode(ScheduleItemDetailData.Companion.serializer(), params);
        } catch (DecodeException e) {
            Logger.logError(AppComponent.getContext().getLogger(), m_2.i("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (ScheduleItemDetailData) decoded;
    }

    @Override
    public final j_2 createLayout(Object params2) throws NoSuchMethodException {
        ScheduleItemDetailData params = (ScheduleItemDetailData) params2;
        n_2.e(params, "params");
        Object layoutCompanion = ScheduleItemDetailLayoutData.Companion;
        Boolean flag = params.flag;
        // A missing flag in the params is treated as false.
        boolean flagValue = flag != null ? flag.booleanValue() : false;
        // The hash comes from the feature key plus the item id as text, the same value
        // createRedirectionHash returns for these params, so both paths agree.
        RedirectionHash hash = new RedirectionHash(FEATURE_KEY, String.valueOf(params.id));
        ScheduleItemDetailLayoutData layoutData = new ScheduleItemDetailLayoutData(params.id, params.myScheduleEditingInfo, params.tags, params.label, flagValue, params.analytics, hash);
        return new ScheduleItemDetailFragment(layoutData);
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        ScheduleItemDetailData params2 = (ScheduleItemDetailData) params;
        n_2.e(params2, "params");
        return new RedirectionHash(FEATURE_KEY, String.valueOf(params2.id));
    }

    public static final class Companion {
    }
}
