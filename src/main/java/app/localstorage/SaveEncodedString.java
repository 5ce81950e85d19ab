package app.localstorage;

import di.AppComponent;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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
 * A saver that saves a value to [LocalStorage]
 * and encodes it using a serializer built from [StringSerializer2].
 * @param storage The storage to save to.
 * @param key The key under which the state should be saved.
 */
public final class SaveEncodedString implements Function1 {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    /**
     * The storage and key must match the ones given to the matching loader for the value to be
     * read back.
     */
    public SaveEncodedString(LocalStorage storage, LocalStorageKey key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final Object invoke(Object data) {
        // The encoder is fetched per call under the "localStorage" qualifier and cast from the
        // Json registration.
        ComponentContext context = AppComponent.get();
        Object[] parameters = new Object[0];
        String encoded = ((Json) e0_2.g(context._get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage",
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encodeToString((kotlinx.serialization.KSerializer) BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), data);
        // Each save overwrites the previous entry under the key.
        storage.setItem(key, encoded);
        return Unit.INSTANCE;
    }
}
