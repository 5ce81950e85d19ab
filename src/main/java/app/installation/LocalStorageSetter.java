/*
 * Encodes a list of RemoteStateEntry as a JSON array with the Json object obtained from
 * AppComponent.get() and stores it under its key, in the form LocalStorageGetter decodes; each
 * call overwrites the stored text.
 */
package app.installation;

import com.google.android.gms.internal.measurement.e0_2;
import di.AppComponent;
import registry.FactoryDefinition;
import scope.ComponentContext;
import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.Arrays;

public final class LocalStorageSetter implements kotlin.jvm.functions.Function1 {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    public LocalStorageSetter(LocalStorage localStorage, LocalStorageKey key) {
        this.storage = localStorage;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentContext scope = AppComponent.get();
        Object json = e0_2.g(scope.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(new Object[]{}, 0))));
        // For example, an empty list is stored as "[]". The cast to KSerializer lets the untyped
        // obj be passed.
        String encoded = ((kotlinx.serialization.StringFormat) json).encodeToString((kotlinx.serialization.KSerializer) new kotlinx.serialization.internal.ArrayListSerializer<>(RemoteStateEntry.Companion.serializer()), obj);
        this.storage.setItem(this.key, encoded);
        return kotlin.Unit.INSTANCE;
    }
}
