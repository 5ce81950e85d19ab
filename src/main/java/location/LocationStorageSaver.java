/*
 * Writes a new current-regions value to local storage. invoke gets the Json instance from the app
 * component and encodes the value as a JSON array of ints. It then stores that text under the key
 * in the container and returns Unit.
 */
package location;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import kotlin.jvm.functions.Function1;
import di.AppComponent;
import kotlinx.serialization.json.Json;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import registry.FactoryDefinition;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.IntSerializer;

import java.util.Arrays;

public final class LocationStorageSaver implements Function1 {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public LocationStorageSaver(LocalStorage container, LocalStorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object newValue) {
        ComponentContext context = AppComponent.getComponent();
        // The factory definition gets no extra parameters.
        Object[] parameters = new Object[0];
        // Resolved under the "localStorage" qualifier and cast to Json, so that binding must
        // implement Json.
        String encode = ((Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0))))).encodeToString(new LinkedHashSetSerializer(IntSerializer.INSTANCE), newValue);
        container.setItem(key, encode);
        return Unit.INSTANCE;
    }
}
