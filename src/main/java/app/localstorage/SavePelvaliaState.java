package app.localstorage;

import di.AppComponent;
import kotlin.jvm.internal.Reflection;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.pelvalia.models.DispatchedPelvaliaState;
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
 * A saver that saves the entire pelvalia state to [LocalStorage].
 * @param storage The storage to save to.
 * @param key The key under which the state should be saved.
 */
public final class SavePelvaliaState implements Function1 {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    /**
     * The storage and key must match the ones given to LoadPelvaliaState for a saved state to be read
     * back.
     */
    public SavePelvaliaState(LocalStorage storage, LocalStorageKey key) {
        this.storage = storage;
        this.key = key;
    }

    @Override
    public final Object invoke(Object data) {
        // The encoder is fetched on every call under the "localStorage" qualifier and cast from
        // the Json registration.
        ComponentContext context = AppComponent.get();
        Object[] parameters = new Object[0];
        String encoded = ((Json) e0_2.g(context._get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage",
                new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encodeToString((kotlinx.serialization.KSerializer) DispatchedPelvaliaState.Companion.serializer(), data);
        // Each save overwrites the previous state under the key.
        storage.setItem(key, encoded);
        return Unit.INSTANCE;
    }
}
