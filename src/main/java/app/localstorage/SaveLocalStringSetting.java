package app.localstorage;

import app.AppComponent;
import app.collections.Reflection;
import com.google.android.gms.internal.measurement.e0_2;
import core.Unit;
import definition.FactoryDefinition;
import functions.OneArgFunction;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import java.util.Arrays;
import json.Decoder2;
import scope.ComponentContext;
import serialization.Encoder2;
import serializers.StringSerializer;

/**
 * A saver that saves a String setting to [LocalStorage].
 * @param storage The storage to save to.
 * @param key The key under which the setting should be saved.
 */
public final class SaveLocalStringSetting implements OneArgFunction {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    /**
     * Both fields are fixed at construction, so every call writes to the same storage entry.
     */
    public SaveLocalStringSetting(LocalStorage storage, LocalStorageKey key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final Object invoke(Object data) {
        // The encoder is looked up on each call under the "localStorage" qualifier, registered
        // under the Decoder2 type and then cast to Encoder2.
        ComponentContext context = AppComponent.get();
        Object[] parameters = new Object[0];
        String encoded = ((Encoder2) e0_2.g(context._get(Reflection.factory.kotlinClass(Decoder2.class), "localStorage",
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encode(StringSerializer.INSTANCE, data);
        // The encoded string replaces whatever was stored under the key before.
        storage.setItem(key, encoded);
        // Returns Unit because the caller only needs the side effect.
        return Unit.INSTANCE;
    }
}
