package app.localstorage;

import di.AppComponent;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Reflection;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.pelvalia.models.DeviceSession;
import kotlin.Unit;
import registry.FactoryDefinition;
import kotlin.jvm.functions.Function1;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import java.util.Arrays;
import kotlinx.serialization.json.Json;
import scope.ComponentContext;
import kotlinx.serialization.json.Json;

/**
 * A saver that saves a [DeviceSession] to [LocalStorage].
 * @param storage The storage to save to.
 * @param key The key under which the state should be saved.
 */
public final class SaveDeviceSession implements Function1 {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    /**
     * The storage and key must match the ones given to LoadDeviceSession for the list to be read
     * back.
     */
    public SaveDeviceSession(LocalStorage storage, LocalStorageKey key) {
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
                .encodeToString((kotlinx.serialization.KSerializer) BuiltinSerializersKt.ListSerializer(DeviceSession.Companion.serializer()), data);
        // Each save replaces the whole stored list.
        storage.setItem(key, encoded);
        return Unit.INSTANCE;
    }
}
