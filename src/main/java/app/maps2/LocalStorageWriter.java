package app.maps2;

import kotlin.Unit;
import di.AppComponent;
import registry.FactoryDefinition;
import kotlin.jvm.functions.Function1;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import app.serialinternal.StringSerializer2;
import app.serialinternal.TypeSerializerRef;
import kotlinx.serialization.json.Json;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class LocalStorageWriter implements Function1 {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public LocalStorageWriter(LocalStorage container, LocalStorageKey key) {
        this.container = container;
        this.key = key;
    }

    /** Encodes the value and stores it in [container] under [key]. */
    @Override
    public final Object invoke(Object value) {
        ComponentContext context = AppComponent.context();
        Object[] noParams = new Object[0];
        // The encoder comes from the app component under the "localStorage" qualifier, not the
        // default one the reader uses.
        String type = ((Json) e0_2.g(context.get(
            Reflection.getOrCreateKotlinClass(Json.class),
            "localStorage",
            new FactoryDefinition(Arrays.copyOf(noParams, 0))
        ))).encodeToString(
            new TypeSerializerRef<>(StringSerializer2.INSTANCE),
            value
        );
        String str2 = type;
        // Replaces any value already stored under this key.
        this.container.setItem(key, str2);
        return Unit.INSTANCE;
    }
}
