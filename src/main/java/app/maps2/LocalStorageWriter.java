/*
 * Writes one value into a LocalStorage. invoke encodes the value to a string, using an encoder
 * resolved at call time, and stores that string under the fixed key. The container and key are set
 * once in the constructor and are shared by every call.
 */
package app.maps2;

import app.base.Unit;
import app.component.AppComponent;
import app.definitions.ParametersHolder;
import app.functions.OneArgFunction;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.json.Decoder2;
import app.collections.Reflection;
import app.scope.ComponentContext;
import app.serialinternal.StringSerializer2;
import app.serialinternal.TypeSerializerRef;
import app.serialization.Encoder2;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class LocalStorageWriter implements OneArgFunction {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public LocalStorageWriter(LocalStorage container, LocalStorageKey key) {
        this.container = container;
        this.key = key;
    }

    /** Encodes the value and stores it in [container] under [key]. */
    @Override
    public final Object invoke(Object value) {
        // The encoder is looked up from the app component on every invoke, by the Decoder2 class
        // key with "localStorage" as the second argument and no parameters, then cast to Encoder2.
        // The value is encoded with StringSerializer2.
        ComponentContext context = AppComponent.context();
        Object[] noParams = new Object[0];
        String type = ((Encoder2) e0_2.g(context.get(
            Reflection.a.b(Decoder2.class),
            "localStorage",
            new ParametersHolder(Arrays.copyOf(noParams, 0))
        ))).encodeToString(
            new TypeSerializerRef<>(StringSerializer2.INSTANCE),
            value
        );
        String str2 = type;
        this.container.setItem(key, str2);
        return Unit.a;
    }
}
