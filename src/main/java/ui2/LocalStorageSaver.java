package ui2;

import kotlin.jvm.internal.Reflection;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import kotlinx.serialization.json.Json;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;

import di.AppComponent;

import scope.ComponentContext;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import registry.FactoryDefinition;

import serializers.KeySerializer;
import serializers.ResponseType;
import serializers.StringSerializer2;

/**
 * Encodes a value as a key/string response and writes it under the key, replacing whatever was
 * stored there.
 */
public final class LocalStorageSaver implements Function1 {

    public final LocalStorage storage;

    public final LocalStorageKey key;

    public LocalStorageSaver(LocalStorage localStorage, LocalStorageKey localStorageKey) {
        this.storage = localStorage;
        this.key = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentContext context = AppComponent.context();
        Object[] parameters = new Object[0];
        // Resolved under the "localStorage" qualifier and cast to Json, unlike the loaders,
        // which use a Unit qualifier.
        String encoded = ((Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encode(new ResponseType<>(KeySerializer.INSTANCE, StringSerializer2.INSTANCE), obj);
        this.storage.setItem(this.key, encoded);
        // Returns Unit because the save only has an effect and yields no value.
        return Unit.INSTANCE;
    }
}
