/*
 * Registers the reminders screen as a navigable feature under the key "Event.ScheduleReminders",
 * version 1. decodeParams turns the JSON navigation parameters into RemindersData. createLayout
 * and createRedirectionHash then receive that value back as an Object and cast it, so they must
 * only be given decodeParams' result. Both build their RedirectionHash from the same key and the
 * analytics screen name, so the fragment's hash equals the one createRedirectionHash returns for
 * the same parameters.
 */
package com.allevan.event.reminders;

import kotlin.jvm.internal.Reflection;
import app.collections.Messages;
import di.AppComponent;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import model.SerializableModel;
import registry.FactoryDefinition;
import feature.FeatureBase;
import kotlinx.serialization.SerializationException;
import scope.ComponentContext;
import java.util.Arrays;
import kotlinx.serialization.json.JsonElement;
import logging.Logger;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import reminder.RemindersFragment;
import androidx.fragment.app.Fragment;

public final class RemindersFeature extends FeatureBase {
    public static final RemindersFeatureCompanion Companion = new RemindersFeatureCompanion();
    /**
     * One shared key instance: DEFAULT_KEY and every instance's key field point to this same
     * object.
     */
    public static final FeatureKey defaultKey = new FeatureKey("Event.ScheduleReminders", 1);
    // the name EventModule reads the key by
    public static final FeatureKey DEFAULT_KEY = defaultKey;
    public final FeatureKey key = RemindersFeature.defaultKey;

    @Override
    public final FeatureKey getKey() {
        return key;
    }

    // Decodes the parameters with the shared JSON instance and logs decoding failures before rethrowing.
    @Override
    public final Object decodeParams(JsonElement params) {
        SerializableModel.Companion model = SerializableModel.Companion;
        ComponentContext context = AppComponent.getContext();
        Object[] parameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The Json instance is looked up in the app's component context by its class, with
        // Unit.INSTANCE as qualifier and an empty parameter array, then passed through e0_2.g and
        // cast.
        Json json = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(RemindersData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            // The failure is logged through the app logger and the same exception is rethrown, so
            // a malformed payload still reaches the caller instead of producing null.
            Logger.log(AppComponent.getContext().getLogger(), Messages.concat("JsonElement decoding of ", model.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (RemindersData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException {
        // A ClassCastException results if params is not a RemindersData, and a
        // NullPointerException results if its analytics is null.
        RemindersData data = (RemindersData) params;
        Object fragmentCompanion = RemindersFragment.Companion;
        RemindersData.Analytics analytics = data.analytics;
        String screenName = analytics.screenName;
        FeatureKey featureKey = key;
        // Uses the same key and screen name as createRedirectionHash, so the layout carries the
        // hash that navigation computes for these parameters.
        RedirectionHash hash = new RedirectionHash(featureKey, screenName);
        RemindersLayoutData layoutData = new RemindersLayoutData(analytics, hash);
        return new RemindersFragment(layoutData);
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object params) {
        RemindersData data = (RemindersData) params;
        String screenName = data.analytics.screenName;
        FeatureKey featureKey = key;
        return new RedirectionHash(featureKey, screenName);
    }

    public static final class RemindersFeatureCompanion {
    }
}
