package ui2;

import kotlin.jvm.internal.Reflection;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import kotlinx.serialization.json.Json;

import com.google.android.gms.internal.measurement.e0_2;

import kotlin.Unit;

import di.AppComponent;

import scope.ComponentContext;

import kotlinx.serialization.json.Json;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import registry.FactoryDefinition;

import serializers.StringSerializer2;
import serializers.WrappedSerializer;

/**
 * Counterpart of DefaultStringLoader; the wrapped serializer must match on both sides or a saved
 * value will not decode.
 */
public final class DefaultLocalStorageSaver implements Function1 {

    public final LocalStorage storage;

    public final LocalStorageKey key;

    public DefaultLocalStorageSaver(LocalStorage localStorage, LocalStorageKey localStorageKey) {
        this.storage = localStorage;
        this.key = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentContext context = AppComponent.context();
        Object[] parameters = new Object[0];
        // Resolved under the "localStorage" qualifier and cast to Json.
        String encoded = ((Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encode(new WrappedSerializer<>(StringSerializer2.INSTANCE), obj);
        this.storage.setItem(this.key, encoded);
        return Unit.INSTANCE;
    }
}
