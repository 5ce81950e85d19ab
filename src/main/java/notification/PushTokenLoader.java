/*
 * Loads the stored push token for a key. It reads the raw item from the container, decodes it as a
 * nullable JSON string, falls back to the default, and lets the selector pick the final value. A
 * failed decode is logged and rethrown, so callers see the SerializationException itself.
 */
package notification;

import logging.Logger;

import di.AppComponent;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import model.SerializableModel;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;

import registry.FactoryDefinition;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlinx.serialization.internal.StringSerializer;

import kotlin.Unit;

public final class PushTokenLoader implements kotlin.jvm.functions.Function0 {
    public final LocalStorageKey key;
    public final LocalStorage container;
    public final kotlin.jvm.functions.Function3 selector;
    public final Object defaultValue;

    public PushTokenLoader(LocalStorageKey key, LocalStorage container, kotlin.jvm.functions.Function3 selector, Object defaultValue) {
        this.key = key;
        this.container = container;
        this.selector = selector;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object invoke() {
        LocalStorageKey key = this.key;
        // The "@" namespace is reported to the resolver as "project"; any other namespace passes
        // through unchanged.
        String name = Intrinsics.areEqual(key.getNamespace(), "@") ? "project" : key.getNamespace();
        LocalStorage container = this.container;
        LocalStorageResolver resolver = new LocalStorageResolver(name, container);
        // A null item means nothing is stored, which skips decoding and yields the default.
        String value = container.getItem(key);
        Object defaultValue = this.defaultValue;
        Object loaded;
        if (value != null) {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            ComponentContext componentContext = AppComponent.context();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The Json instance is resolved from the app component on each load that finds a
            // stored item.
            kotlinx.serialization.json.Json decoder = (kotlinx.serialization.json.Json) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                loaded = decoder.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), value);
            } catch (kotlinx.serialization.SerializationException e) {
                Logger.logError(AppComponent.context().getLogger(), "String decoding of " + logCompanion.getClass() + " went wrong: " + e.getMessage(),
                        null, new Object[0], 6);
                throw e;
            }
            // Stored JSON null decodes to null and is also replaced by the default. For example,
            // the item "null" gives the default, while the item "\"tok\"" gives "tok".
            if (loaded == null) {
                loaded = defaultValue;
            }
        } else {
            loaded = defaultValue;
        }
        // The selector receives the resolver, the default and the loaded value. With the
        // ReplaceValueSelector supplied by PushTokenPropertyFactory, the loaded value is returned.
        return this.selector.invoke(resolver, defaultValue, loaded);
    }
}
