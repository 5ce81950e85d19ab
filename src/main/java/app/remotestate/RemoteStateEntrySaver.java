package app.remotestate;

import java.util.Arrays;

import di.AppComponent;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import registry.FactoryDefinition;
import kotlin.jvm.functions.Function1;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.ArrayListSerializer;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Encodes a list of remote state entries and stores it under a key.
 */
public final class RemoteStateEntrySaver implements Function1 {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    public RemoteStateEntrySaver(LocalStorage storage, LocalStorageKey key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        ComponentContext context = AppComponent.container();
        Object[] parameters = new Object[0];
        // Resolves by the Json class under the "localStorage" qualifier and casts the result
        // to Json, so the bound instance has to implement both.
        String string = ((Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encodeToString((kotlinx.serialization.KSerializer) new ArrayListSerializer<>(RemoteStateEntry.Companion.serializer()), value);
        // Overwrites whatever was stored under the key before; the list is not merged with earlier
        // content.
        storage.setItem(
            key, string
        );
        return Unit.INSTANCE;
    }
}
