/*
 * Reads one stored string-set property. On each invoke it fetches the raw item for the key and
 * decodes it as a JSON array into a LinkedHashSet of strings. It keeps fallbackValue when there is
 * no item, then returns whatever defaultSupplier makes of the resolver, fallback and value.
 * Decoding errors are logged and rethrown, not turned into the fallback.
 */
package app.permissions;

import app.installation.LocalStorage;
import di.AppComponent;
import registry.FactoryDefinition;
import scope.ComponentContext;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import model.SerializableModel;

public final class StoredPropertyReader implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorage container;
    public final Function3 defaultSupplier;
    public final Object fallbackValue;

    public StoredPropertyReader(LocalStorageKey key, LocalStorage container, Function3 defaultSupplier, Object fallbackValue) {
        this.key = key;
        this.container = container;
        this.defaultSupplier = defaultSupplier;
        this.fallbackValue = fallbackValue;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey key = this.key;
        // the "@" key name stands for the project-wide storage
        LocalStorageResolver resolver = new LocalStorageResolver(Intrinsics.areEqual(key.getNamespace(), "@") ? "project" : key.getNamespace(), this.container);
        String item = this.container.getItem(key);
        // Starting from the fallback means a missing item (getItem returns null) skips the decoder
        // entirely.
        Object value = this.fallbackValue;
        if (item != null) {
            SerializableModel.LogCompanion companion = SerializableModel.Companion;
            ComponentContext component = AppComponent.get();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The cast result is used as the kotlinx.serialization Json decoder and is fetched
            // anew on every invoke.
            kotlinx.serialization.json.Json decoder = (kotlinx.serialization.json.Json) e0_2.g(component.h(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                // LinkedHashSetSerializer keeps stored order; for example ["a","b"] decodes to {a,
                // b} with a first.
                value = decoder.decodeFromString(new kotlinx.serialization.internal.LinkedHashSetSerializer<>(kotlinx.serialization.internal.StringSerializer.INSTANCE), item);
            } catch (kotlinx.serialization.SerializationException error) {
                logging.Logger.log(AppComponent.get().getLogger(), "String decoding of " + companion.getClass() + " went wrong: " + error.getMessage(), null, new Object[0], 6);
                // Rethrowing means a corrupt stored string makes the whole read fail rather than
                // yield the fallback.
                throw error;
            }
            // A null decode result falls back too.
            if (value == null) {
                value = this.fallbackValue;
            }
        }
        return this.defaultSupplier.invoke(resolver, this.fallbackValue, value);
    }
}
