/*
 * Reads a CustomRemoteState stored as a string in local storage and hands it, together with the
 * default, to a merger. load turns the key's name into a resolver name and decodes the string with
 * a Decoder2 from the app container. It uses the default when nothing is stored or the decoder
 * returns null. Decoding errors are logged and rethrown, not replaced by the default.
 */
package app.remotestate;

import java.util.Arrays;

import app.base.AppComponent;
import app.collections.Messages;
import app.collections.Reflection;
import app.content.serialization.SerializableModel;
import app.di.component.ComponentContext;
import app.di.definition.FactoryDefinition;
import app.functional.Loader;
import app.functional.Merger;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;
import app.lang.Unit;
import app.logging.Logger;
import app.serialization.DecodeException;
import app.serialization.Decoder2;

import com.google.android.gms.internal.measurement.Tasks;
import com.allevan.core.remotestate.models.CustomRemoteState;

/**
 * Loads the custom remote state stored under a key, falling back to the default value,
 * and passes both to the merger.
 */
public final class CustomRemoteStateLoader implements Loader {
    public final LocalStorageKey key;
    public final LocalStorage storage;
    public final Merger combiner;
    /**
     * Serves both as the fallback value and as the merger's second argument.
     */
    public final Object defaultValue;

    public CustomRemoteStateLoader(LocalStorageKey key, LocalStorage storage, Merger combiner, Object defaultValue) {
        this.key = key;
        this.storage = storage;
        this.combiner = combiner;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object load() {
        LocalStorageKey key = this.key;
        // Example: a key named "@" gives a resolver named "project", while a key named "theme"
        // gives "theme".
        String name = "@".equals(key.getName()) ? "project" : key.getName();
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
            // Looks up Decoder2 by class with Unit as qualifier and no parameters; the lookup
            // result passes through Tasks.requireResolved before the cast.
            Decoder2 decoder = (Decoder2) Tasks.requireResolved(context.get(Reflection.factory.getOrCreateKotlinClass(Decoder2.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                value = decoder.decodeFromString(CustomRemoteState.Companion.serializer(), string);
            } catch (DecodeException e) {
                // The failure is logged before the rethrow, so it is recorded even if a caller
                // catches it; load then returns nothing and the merger is not called.
                Logger.error(AppComponent.container().getLogger(),
                        Messages.join("String decoding of ", model.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // The merger receives the resolver, the default and the chosen value; when nothing was
        // stored, the last two are the same object.
        return combiner.merge(localStorage, defaultValue, value);
    }
}
