package app.localstorage;

import app.AppComponent;
import app.collections.Reflection;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.pelvalia.badges.data.Badge;
import core.Unit;
import definition.FactoryDefinition;
import functions.OneArgFunction;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import java.util.Arrays;
import json.Decoder2;
import scope.ComponentContext;
import serialization.Encoder2;
import serializers.ListSerializer;

/**
 * A saver that saves a [List] of [Badge]s to [LocalStorage].
 * @param storage The storage to save to.
 * @param key The key under which the setting should be saved.
 */
public final class SaveBadgeList implements OneArgFunction {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    /**
     * The storage and key must match the ones given to LoadBadgeList for the badges to be read
     * back.
     */
    public SaveBadgeList(LocalStorage storage, LocalStorageKey key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final Object invoke(Object data) {
        // The encoder is fetched per call under the "localStorage" qualifier and cast from the
        // Decoder2 registration.
        ComponentContext context = AppComponent.get();
        Object[] parameters = new Object[0];
        String encoded = ((Encoder2) e0_2.g(context._get(Reflection.factory.kotlinClass(Decoder2.class), "localStorage",
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encode(new ListSerializer<>(Badge.Companion.serializer()), data);
        // Each save replaces the whole stored list.
        storage.setItem(key, encoded);
        return Unit.INSTANCE;
    }
}
