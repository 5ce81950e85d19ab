package app.localstorage;

import di.AppComponent;
import kotlin.jvm.internal.Reflection;
import com.google.android.gms.internal.measurement.e0_2;
import kotlin.Unit;
import registry.FactoryDefinition;
import kotlin.jvm.functions.Function1;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import java.util.Arrays;
import kotlinx.serialization.json.Json;
import scope.ComponentContext;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A saver that saves a String setting to [LocalStorage].
 * @param storage The storage to save to.
 * @param key The key under which the setting should be saved.
 */
public final class SaveLocalStringSetting implements Function1 {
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
        // under the Json type and then cast to Json.
        ComponentContext context = AppComponent.get();
        Object[] parameters = new Object[0];
        String encoded = ((Json) e0_2.g(context._get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage",
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encodeToString(StringSerializer.INSTANCE, (String) data);
        // The encoded string replaces whatever was stored under the key before.
        storage.setItem(key, encoded);
        // Returns Unit because the caller only needs the side effect.
        return Unit.INSTANCE;
    }
}
