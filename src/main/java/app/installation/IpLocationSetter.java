/*
 * Serializes a nullable IPLocation to JSON with the Json object obtained from AppComponent.get()
 * and stores the text under its key, in the form IpLocationGetter decodes.
 */
package app.installation;

import com.google.android.gms.internal.measurement.e0_2;
import scope.ComponentContext;
import di.AppComponent;
import registry.FactoryDefinition;
import com.allevan.core.services.iplocation.IPLocation;

import java.util.Arrays;

public final class IpLocationSetter implements kotlin.jvm.functions.Function1 {
    public final LocalStorage storage;
    public final LocalStorageKey key;

    public IpLocationSetter(LocalStorage localStorage, LocalStorageKey key) {
        this.storage = localStorage;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentContext scope = AppComponent.get();
        Object json = e0_2.g(scope.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(new Object[]{}, 0))));
        kotlinx.serialization.json.Json encoder = (kotlinx.serialization.json.Json) json;
        // The nullable serializer lets null be written: it is stored as the text "null", which the
        // getter turns back into its default.
        String encoded = encoder.encodeToString((kotlinx.serialization.KSerializer) kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IPLocation.Companion.serializer()), obj);
        // The write is unconditional, so any item already under the key is overwritten.
        this.storage.setItem(this.key, encoded);
        return kotlin.Unit.INSTANCE;
    }
}
