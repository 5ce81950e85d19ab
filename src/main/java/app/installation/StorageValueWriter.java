package app.installation;

import di.AppComponent;
import registry.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.Arrays;
import me.K_2;
import me.r0_2;

/**
 * Writes one value to local storage under a fixed key. Encodes with a wrapping serializer built
 * from r0_2.a, unlike StorageWriter, which encodes with r0_2.a directly.
 */
public final class StorageValueWriter implements kotlin.jvm.functions.Function1 {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public StorageValueWriter(LocalStorage container, LocalStorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        Object[] args = new Object[0];
        ie.k_2 encoder2 = (ie.k_2) e0_2.g(AppComponent.getComponentContext().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(args, 0))));
        // The stored string replaces whatever was held under this key; nothing is merged with the
        // previous value.
        container.setItem(key, encoder2.c(new K_2<>(r0_2.a, je.a_2.c(r0_2.a)), value));
        return kotlin.Unit.INSTANCE;
    }
}
