/*
 * Plugs the schedule item detail screen into the feature framework: it turns JSON navigation
 * parameters into ScheduleItemDetailData, builds the detail fragment from that data and derives
 * the redirection hash for an item. decodeParams has to run first, because createLayout and
 * createRedirectionHash cast their argument to the decoded type. The layout's hash and
 * createRedirectionHash are both built from FEATURE_KEY plus the item id, so for the same item
 * they match.
 */
package com.allevan.event.scheduleItem.ui.scheduledetail;

import di.AppComponent;

import kotlin.jvm.internal.Reflection;
import app.collections.Messages;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import scope.ComponentContext;

import registry.FactoryDefinition;

import model.SerializableModel;

import logging.Logger;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import feature.FeatureBase;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

public final class ScheduleItemDetailFeature extends FeatureBase {

    public static final Companion Companion = new Companion();

    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ScheduleItemDetail", 1);

    // The name ScheduleItemModule reads the key under.
    public static final FeatureKey defaultKey = FEATURE_KEY;

    public final FeatureKey key;

    /**
     * Every instance reports the same shared FEATURE_KEY; there is no per-instance key.
     */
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
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.Companion companion = SerializableModel.Companion;
        ComponentContext context = AppComponent.getContext();
        Object[] parameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The Json decoder comes from the app component's context, looked up by the Json class
        // with an empty parameter list.
        Json decoder = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object decoded;
        // A decoding failure is logged with the exception message and then rethrown unchanged, so
        // callers still get the SerializationException.
        try {
            decoded = decoder.decodeFromJsonElement(ScheduleItemDetailData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger.logError(AppComponent.getContext().getLogger(), Messages.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (ScheduleItemDetailData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params2) throws NoSuchMethodException {
        // Passing anything other than ScheduleItemDetailData fails here with a ClassCastException.
        ScheduleItemDetailData params = (ScheduleItemDetailData) params2;
        Intrinsics.checkNotNullParameter(params, "params");
        Object layoutCompanion = ScheduleItemDetailLayoutData.Companion;
        Boolean flag = params.flag;
        // A missing flag counts as false: null gives false, and TRUE gives true.
        boolean flagValue = flag != null ? flag.booleanValue() : false;
        // Built the same way as in createRedirectionHash; for example, id 42 gives the string "42"
        // under FEATURE_KEY.
        RedirectionHash hash = new RedirectionHash(FEATURE_KEY, String.valueOf(params.id));
        ScheduleItemDetailLayoutData layoutData = new ScheduleItemDetailLayoutData(params.id, params.myScheduleEditingInfo, params.tags, params.label, flagValue, params.analytics, hash);
        return new ScheduleItemDetailFragment(layoutData);
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        ScheduleItemDetailData params2 = (ScheduleItemDetailData) params;
        Intrinsics.checkNotNullParameter(params2, "params");
        return new RedirectionHash(FEATURE_KEY, String.valueOf(params2.id));
    }

    public static final class Companion {
    }
}
