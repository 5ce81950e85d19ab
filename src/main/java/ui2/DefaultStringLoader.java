package ui2;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;

import kotlinx.serialization.json.Json;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;

import di.AppComponent;

import scope.ComponentContext;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.Arrays;

import logging.Logger;

import model.SerializableModel;

import registry.FactoryDefinition;

import serializers.StringSerializer2;
import serializers.WrappedSerializer;

/**
 * Like ProjectStringLoader, but decodes the stored value through a wrapped string serializer
 * rather than a key/string response.
 */
public final class DefaultStringLoader implements Function0 {

    public final LocalStorageKey key;

    public final LocalStorage storage;

    public final Function3 merger;

    public final Object defaultValue;

    public DefaultStringLoader(LocalStorageKey localStorageKey, LocalStorage localStorage, Function3 merger, Object defaultValue) {
        this.key = localStorageKey;
        this.storage = localStorage;
        this.merger = merger;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey localStorageKey = this.key;
        // The key name "@" is resolved under the name "project"; every other name is used as is.
        String name = Intrinsics.areEqual(localStorageKey.getNamespace(), "@") ? "project" : localStorageKey.getNamespace();
        LocalStorage localStorage = this.storage;
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(name, localStorage);
        String item = localStorage.getItem(localStorageKey);
        Object defaultValue = this.defaultValue;
        Object obj;
        // Falls back to the default when nothing is stored or the decoded value is null
        if (item != null) {
            SerializableModel.Companion companion = SerializableModel.Companion;
            ComponentContext context = AppComponent.context();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The decoder is looked up from the component context with Unit as its qualifier and
            // no parameters.
            Json decoder2 = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                obj = decoder2.decode(new WrappedSerializer<>(StringSerializer2.INSTANCE), item);
            } catch (SerializationException e) {
                // The failure is logged at level 6 and then rethrown, so malformed stored data
                // never falls back to the default silently.
                Logger.log(AppComponent.context().logger(), Messages.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                        null, new Object[0], 6);
                throw e;
            }
            if (obj == null) {
                obj = defaultValue;
            }
        } else {
            obj = defaultValue;
        }
        // The merger always gets the default as well as the chosen value, even when the two are
        // the same object.
        return this.merger.invoke(localStorageResolver, defaultValue, obj);
    }
}
