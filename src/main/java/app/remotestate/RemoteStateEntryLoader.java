/*
 * Loads the stored RemoteStateEntry list for a key and hands it to a combiner along with the
 * default. A string found under the key is decoded as a JSON array with a Json instance from the
 * app container. The default replaces a missing string or a null result. A SerializationException
 * is logged, then propagated to the caller.
 */
package app.remotestate;

import java.util.Arrays;

import di.AppComponent;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;
import model.SerializableModel;
import scope.ComponentContext;
import registry.FactoryDefinition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;
import kotlin.Unit;
import logging.Logger;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.ArrayListSerializer;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Loads the list of remote state entries stored under a key, falling back to the default value,
 * and passes both to the merger.
 */
public final class RemoteStateEntryLoader implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorage storage;
    public final Function3 combiner;
    public final Object defaultValue;

    public RemoteStateEntryLoader(LocalStorageKey key, LocalStorage storage, Function3 combiner, Object defaultValue) {
        this.key = key;
        this.storage = storage;
        this.combiner = combiner;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey key = this.key;
        // Example: namespace "@" yields the resolver name "project", and any other namespace, such
        // as "user", is used as it is.
        String name = "@".equals(key.getNamespace()) ? "project" : key.getNamespace();
        LocalStorage storage;
        LocalStorageResolver localStorage = new LocalStorageResolver(name, storage = this.storage);
        String string = storage.getItem(key);
        Object defaultValue = this.defaultValue;
        Object value;
        if (string != null) {
            SerializableModel.Companion model = SerializableModel.Companion;
            ComponentContext context = AppComponent.container();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // Resolves Json by class with a Unit qualifier and an empty parameter array; e0_2.g is
            // applied to the lookup result before the cast.
            Json decoder = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                // Expects a JSON array whose items each match the RemoteStateEntry serializer.
                value = decoder.decodeFromString(new ArrayListSerializer<>(RemoteStateEntry.Companion.serializer()), string);
            } catch (SerializationException e) {
                // Logs before rethrowing, so the failure is recorded even when a caller catches
                // the exception; the combiner is skipped.
                Logger.error(AppComponent.container().getLogger(),
                        Messages.join("String decoding of ", model.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // An empty array in storage decodes to an empty list, which is non-null and therefore
            // kept over the default.
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // The combiner gets the resolver, the default and the chosen list, with the last two
        // identical when storage held nothing.
        return combiner.invoke(localStorage, defaultValue, value);
    }
}
