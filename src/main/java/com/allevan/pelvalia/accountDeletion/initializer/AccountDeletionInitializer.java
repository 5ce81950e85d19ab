/*
 * Feature entry for the account deletion screen. decodeParams turns the raw JSON into
 * AccountDeletionData using the container's Json. createLayout takes that object, fills the
 * storage placeholders in its API URL and builds the fragment. getRedirectionHash gives every
 * instance the same hash. The Object-typed methods cast their argument, so they accept only what
 * decodeParams returned.
 */
package com.allevan.pelvalia.accountDeletion.initializer;

import accountdeletion.AccountDeletionFragment;
import androidx.fragment.app.Fragment;
import app.collections.Messages;
import app.installation.LocalStorageResolver;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.google.android.gms.internal.measurement.e0_2;
import di.AppComponent;
import feature.Feature;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import logging.Logger;
import model.SerializableModel;
import registry.FactoryDefinition;

/**
 * The account deletion feature "Pelvalia.AccountDeletion": a screen whose button deletes the
 * attendee's account through the params' API URL (its local storage placeholders filled in); the
 * button is offered only while the attendee is registered.
 */
public final class AccountDeletionInitializer extends Feature {
    /**
     * Returned by getFeatureKey and also the whole content of the redirection hash.
     */
    public static final FeatureKey KEY = new FeatureKey("Pelvalia.AccountDeletion", 1);
    public static final Companion Companion = new Companion();

    /**
     * Injected; createLayout asks it for an observation of the registered state and hands that to
     * the fragment.
     */
    public final PelvaliaRegisteredCondition registeredCondition;
    /**
     * Injected; it fills placeholders in the API URL each time a layout is built, so the URL
     * reflects storage at that moment.
     */
    public final LocalStorageResolver localStorage;

    public AccountDeletionInitializer(PelvaliaRegisteredCondition registeredCondition, LocalStorageResolver localStorage) {
        this.registeredCondition = registeredCondition;
        this.localStorage = localStorage;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return KEY;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        // A null params throws here, before the Json lookup.
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.Companion model = SerializableModel.Companion;
        // The Json instance is fetched from the app's container on every decode rather than held
        // in a field.
        Json decoder = (Json) e0_2.g(AppComponent.getContext().getInstance(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
        try {
            // Decoding problems raised as SerializationException reach the catch; any other
            // exception passes through without being logged.
            return decoder.decodeFromJsonElement(AccountDeletionData.Companion.serializer(), params);
        } catch (SerializationException e) {
            // Logged and rethrown, so callers still see the failure.
            Logger.log(AppComponent.getContext().getLogger(), Messages.concat("JsonElement decoding of ", model.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final Fragment createLayout(Object o) {
        // The cast runs before the null check, so a wrong type fails with ClassCastException,
        // while null passes the cast and then fails the check.
        AccountDeletionData params = (AccountDeletionData) o;
        Intrinsics.checkNotNullParameter(params, "params");
        // Only apiUrl is transformed, at layout time; analytics and the redirection hash pass
        // through unchanged.
        AccountDeletionLayoutData layoutData = new AccountDeletionLayoutData(localStorage.substituteUrl(params.getApiUrl()), params.getAnalytics(), getRedirectionHash(params));
        // Each layout gets a fresh observation, built from the condition's data constructed with
        // true.
        return new AccountDeletionFragment(layoutData, registeredCondition.observeParsed(new PelvaliaRegisteredCondition.PelvaliaRegisteredConditionData(true)));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        // The cast rejects any argument that is not AccountDeletionData, even though the hash does
        // not depend on it.
        Intrinsics.checkNotNullParameter((AccountDeletionData) o, "params");
        // One account deletion screen, whatever its params.
        return new RedirectionHash(KEY, null);
    }

    public static final class Companion {
    }
}
