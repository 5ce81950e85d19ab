package location;

import base.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import functions.OneArgFunction;
import injection.AppComponent;
import json.Decoder2;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import parameters.FactoryDefinition;
import app.collections.Reflection;
import scope.ComponentContext;
import serialization.Encoder2;
import serializers.TypeRef;
import serializers.Types;

import java.util.Arrays;

/**
 * Encodes a new value and writes it under the key, replacing whatever was stored there.
 */
public final class LocationStorageSaver implements OneArgFunction {
    public final LocalStorage container;
    public final LocalStorageKey key;

    public LocationStorageSaver(LocalStorage container, LocalStorageKey key) {
        this.container = container;
        this.key = key;
    }

    @Override
    public final Object apply(Object newValue) {
        ComponentContext context = AppComponent.getComponent();
        Object[] parameters = new Object[0];
        // Resolved under the "localStorage" qualifier and cast to Encoder2, so that binding must
        // implement Encoder2.
        String encode = ((Encoder2) e0_2.g(context.resolve(Reflection.factory.kotlinClass(Decoder2.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0))))).encode(new TypeRef<>(Types.instance), newValue);
        container.setItem(key, encode);
        // Writes happen synchronously in apply; the result carries no information.
        return Unit.INSTANCE;
    }
}
