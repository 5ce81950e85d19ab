package app.installation;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import di.AppComponent;

import scope.ComponentContext;

import registry.FactoryDefinition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import logging.Logger;

import model.SerializableModel;

import kotlinx.serialization.json.Json;

import app.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.SerializationException;

import app.serialization.internal.ResponseType;
import app.serialization.internal.StringSerializer2;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

/**
 * Loads a JSON string map for a key, falling back to the default, then hands both to the combiner.
 */
public final class StoredValue implements Function0 {
    public final LocalStorage container;
    public final Function3 combiner;
    public final Object defaultValue;
    public final LocalStorageKey key;

    public StoredValue(LocalStorageKey localStorageKey, LocalStorage localStorage, Function3 merger, Object obj) {
        this.key = localStorageKey;
        this.container = localStorage;
        this.combiner = merger;
        this.defaultValue = obj;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey localStorageKey = this.key;
        // Keys in the "@" namespace are resolved against the project
        String namespace = Intrinsics.areEqual(localStorageKey.getNamespace(), "@") ? "project" : localStorageKey.getNamespace();
        LocalStorage container = this.container;
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(namespace, container);
        String item = container.getItem(localStorageKey);
        Object defaultValue = this.defaultValue;
        Object value;
        if (item != null) {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            ComponentContext context = AppComponent.getContext();
            Object[] params = new Object[0];
            Unit unit = Unit.INSTANCE;
            Json decoder = (Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit,
                    new FactoryDefinition(Arrays.copyOf(params, 0))));
            try {
                StringSerializer2 stringSerializer = StringSerializer2.INSTANCE;
                value = decoder.decodeFromString(
                        new ResponseType<>(stringSerializer, BuiltinSerializersKt.c(stringSerializer)), item);
            } catch (SerializationException e) {
                // Malformed stored JSON is logged and rethrown rather than replaced with the
                // default.
                Logger.log(AppComponent.getContext().getLogger(),
                        Messages.concat("String decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A stored JSON null also falls back to the default.
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        return this.combiner.invoke(localStorageResolver, defaultValue, value);
    }
}
