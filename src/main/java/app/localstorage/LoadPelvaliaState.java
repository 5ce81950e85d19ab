package app.localstorage;

import di.AppComponent;
import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;
import kotlin.Unit;
import registry.FactoryDefinition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;
import java.util.Arrays;
import kotlinx.serialization.json.Json;
import logging.Logger;
import model.SerializableModel;
import scope.ComponentContext;
import kotlinx.serialization.SerializationException;

/**
 * A loader that loads the entire pelvalia state
 * from a [LocalStorage].
 * @param key The key that should be loaded.
 * @param storage The storage to load a value from.
 * @param merger The merger to use to merge it with
 * the [fallback] value, if any.
 * @param fallback The fallback case to return if there
 * was no value for the given [key].
 */
public final class LoadPelvaliaState implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorage storage;
    public final Function3 merger;
    public final Object fallback;

    public LoadPelvaliaState(LocalStorageKey key, LocalStorage storage, Function3 merger, Object fallback) {
        this.key = key;
        this.storage = storage;
        this.merger = merger;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        // The key is copied so that its namespace can be rewritten for the resolver without
        // changing the lookup key.
        LocalStorageKey key = this.key;
        // "@" is resolved under the "project" namespace
        String namespace = Intrinsics.areEqual(key.getNamespace(), "@") ? "project" : key.getNamespace();
        LocalStorage storage;
        // The resolver gets the rewritten namespace, but the item itself is still read with the
        // original key.
        LocalStorageResolver resolver = new LocalStorageResolver(namespace, storage = this.storage);
        String stored = storage.getItem(key);
        Object fallback = this.fallback;
        Object value;
        if (stored != null) {
            SerializableModel.Companion companion = SerializableModel.Companion;
            // The decoder is looked up with Unit as qualifier, which differs from the
            // "localStorage" qualifier the savers use.
            ComponentContext context = AppComponent.get();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            Json decoder = (Json) e0_2.g(context._get(Reflection.getOrCreateKotlinClass(Json.class), unit,
                    new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                // A failed decode is logged at level 6 and rethrown, so a corrupt stored value
                // never quietly becomes the fallback.
                value = decoder.decodeFromString(DispatchedPelvaliaState.Companion.serializer(), stored);
            } catch (SerializationException e) {
                Logger.log(AppComponent.get().getLogger(),
                        Messages.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A successful decode that yields null is treated the same as a missing entry.
            if (value == null) {
                value = fallback;
            }
        } else {
            value = fallback;
        }
        // The merger always receives the fallback, even when a stored value was found, so it can
        // combine the two.
        return merger.invoke(resolver, fallback, value);
    }
}
