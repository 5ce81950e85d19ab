/*
 * Writes a map into local storage under one fixed key: it fetches a Json format from the component
 * context, passing "localStorage" with the class, encodes the value as a map of strings to
 * nullable strings, and stores the text with setItem. The value must be a map with string keys and
 * string or null values, or encoding fails before anything is stored.
 */
package app.installation;

import di.AppComponent;
import registry.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.Arrays;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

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
        // The format is fetched again on every call rather than kept in a field.
        kotlinx.serialization.StringFormat encoder2 = (kotlinx.serialization.StringFormat) e0_2.g(AppComponent.getComponentContext().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(args, 0))));
        container.setItem(key, encoder2.encodeToString((kotlinx.serialization.KSerializer) new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)), value));
        return kotlin.Unit.INSTANCE;
    }
}
