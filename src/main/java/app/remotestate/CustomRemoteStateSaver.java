/*
 * Serializes a value with the CustomRemoteState serializer and writes the string under the fixed
 * key, returning Unit.
 */
package app.remotestate;

import java.util.Arrays;

import app.base.AppComponent;
import app.collections.Reflection;
import app.di.component.ComponentContext;
import app.di.definition.FactoryDefinition;
import app.functional.OneArgFunction;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.lang.Unit;
import app.serialization.Decoder2;
import app.serialization.Encoder2;

import com.google.android.gms.internal.measurement.Tasks;
import com.allevan.core.remotestate.models.CustomRemoteState;

/**
 * Encodes a custom remote state and stores it under a key.
 */
public final class CustomRemoteStateSaver implements OneArgFunction {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    public CustomRemoteStateSaver(LocalStorage storage, LocalStorageKey key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final Object save(Object value) {
        ComponentContext context = AppComponent.container();
        Object[] parameters = new Object[0];
        // The instance bound to Decoder2 under the "localStorage" qualifier is cast to Encoder2,
        // so it must implement Encoder2 or the cast throws ClassCastException.
        String string = ((Encoder2) Tasks.requireResolved(context.get(Reflection.factory.getOrCreateKotlinClass(Decoder2.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encodeToString(CustomRemoteState.Companion.serializer(), value);
        // Overwrites any string already stored under the key, and the value must fit the
        // CustomRemoteState serializer for encoding to succeed.
        storage.setItem(
            key, string
        );
        return Unit.INSTANCE;
    }
}
