/*
 * Supplies the stored list of app review requests for one storage key when invoked. It reads the
 * key's JSON from the container and decodes it as a list of AppReviewRequest with the
 * application's Json instance. When nothing is stored, the default value is used instead. The
 * resolver, the default and the loaded value are then handed to the merger, whose result is
 * returned.
 */
package appreview.storage;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.appreview.localstorage.AppReviewRequest;

import scope.ComponentContext;

import di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import logging.Logger;

import model.SerializableModel;

import registry.FactoryDefinition;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class AppReviewRequestLoader implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorage container;
    public final Function3 merger;
    public final Object defaultValue;

    public AppReviewRequestLoader(LocalStorageKey key, LocalStorage container, Function3 merger, Object defaultValue) {
        this.key = key;
        this.container = container;
        this.merger = merger;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey key = this.key;
        // A scope of "@" is named "project" in the resolver; any other scope is passed through
        // unchanged.
        String scope = Intrinsics.areEqual(key.getScope(), "@") ? "project" : key.getScope();
        LocalStorage container;
        LocalStorageResolver resolver = new LocalStorageResolver(scope, container = this.container);
        String itemJson = container.getItem(key);
        Object defaultValue = this.defaultValue;
        Object localData;
        if (itemJson != null) {
            SerializableModel.Companion companion = SerializableModel.Companion;
            ComponentContext context = AppComponent.current();
            Object[] arguments = new Object[0];
            Unit qualifier = Unit.INSTANCE;
            Json decoder = (Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(arguments, 0))));
            try {
                // A decoding failure is logged through the application logger and rethrown, so a
                // corrupt stored value fails the load instead of falling back to the default.
                localData = decoder.decodeFromString(new ArrayListSerializer<>(AppReviewRequest.Companion.serializer()), itemJson);
            } catch (SerializationException exception) {
                Logger.logError(AppComponent.current().getLogger(), Messages.concat4("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                        null, new Object[0], 6);
                throw exception;
            }
            if (localData == null) {
                localData = defaultValue;
            }
        } else {
            localData = defaultValue;
        }
        // The merger receives the default separately even when stored data exists, so it can
        // choose between the two.
        return merger.invoke(resolver, defaultValue, localData);
    }

}
