/*
 * A one-argument Kotlin function that writes a set of strings to LocalStorage under a fixed key.
 * Each call resolves a Json instance tagged "localStorage" from the app-wide context, encodes the
 * set with it and stores the resulting text. It returns Unit, so it can act as a plain callback.
 */
package app.permissions;

import kotlin.jvm.internal.Reflection;
import di.AppComponent;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import com.google.android.gms.internal.measurement.e0_2;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.Unit;

public final class LocalStorageWriter implements kotlin.jvm.functions.Function1 {
    public final LocalStorage store;
    public final LocalStorageKey key;

    public LocalStorageWriter(LocalStorage localStorage, LocalStorageKey localStorageKey) {
        this.store = localStorage;
        this.key = localStorageKey;
    }

    // Encodes the value with the "localStorage" serializer and stores it under the key.
    @Override
    public Object invoke(Object configuration) {
        // The Json instance is looked up on every call and never cached in a field.
        ComponentContext component = AppComponent.getContext();
        // The serializer is a LinkedHashSet of strings, so the argument must be a set of strings;
        // a set holding "a" and "b" is encoded as the JSON array ["a","b"].
        String encodeWithSerializer = ((kotlinx.serialization.StringFormat) e0_2.g(component.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), "localStorage", new FactoryDefinition(new Object[0])))).encodeToString(new LinkedHashSetSerializer(StringSerializer.INSTANCE), configuration);
        this.store.setItem(this.key, encodeWithSerializer);
        return Unit.INSTANCE;
    }
}
