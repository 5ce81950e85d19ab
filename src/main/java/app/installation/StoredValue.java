/*
 * Loads one stored value. It reads the key's JSON text from its container and decodes it with a
 * decoder resolved from the app component. When the text is missing or decodes to null, it falls
 * back to the default. It then hands the resolver, the default and the value to the combiner.
 * Decoding failures are logged and rethrown, never replaced by the default.
 */
package app.installation;

import app.collections.Intrinsics;
import app.collections.Messages;
import app.collections.Reflection;

import app.di.AppComponent;

import app.di.context.ComponentContext;

import app.di.module.FactoryDefinition;

import app.functions.Loader;
import app.functions.Merger;

import app.lang.Unit;

import app.logging.Logger;

import app.model.SerializableModel;

import app.serialization.Decoder2;

import app.serialization.builtins.BuiltinSerializersKt;

import app.serialization.exceptions.DecodeException;

import app.serialization.internal.ResponseType;
import app.serialization.internal.StringSerializer2;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

public final class StoredValue implements Loader {
    public final LocalStorage container;
    /**
     * Receives (resolver, default, loaded value) in that order; ThirdArgSelector, for instance,
     * just returns the loaded value.
     */
    public final Merger combiner;
    public final Object defaultValue;
    public final LocalStorageKey key;

    public StoredValue(LocalStorageKey localStorageKey, LocalStorage localStorage, Merger merger, Object obj) {
        this.key = localStorageKey;
        this.container = localStorage;
        this.combiner = merger;
        this.defaultValue = obj;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey localStorageKey = this.key;
        // Keys in the "@" namespace are resolved against the project
        String namespace = Intrinsics.a(localStorageKey.getNamespace(), "@") ? "project" : localStorageKey.getNamespace();
        LocalStorage container = this.container;
        // The resolver pairs the mapped namespace with this same container.
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(namespace, container);
        String item = container.getItem(localStorageKey);
        Object defaultValue = this.defaultValue;
        Object value;
        // A missing item skips decoding entirely, so no decoder is resolved for absent keys.
        if (item != null) {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            ComponentContext context = AppComponent.getContext();
            Object[] params = new Object[0];
            Unit unit = Unit.a;
            Decoder2 decoder = (Decoder2) e0_2.g(context.resolve(Reflection.a.b(Decoder2.class), unit,
                    new FactoryDefinition(Arrays.copyOf(params, 0))));
            try {
                StringSerializer2 stringSerializer = StringSerializer2.INSTANCE;
                value = decoder.decodeFromString(
                        new ResponseType<>(stringSerializer, BuiltinSerializersKt.c(stringSerializer)), item);
            } catch (DecodeException e) {
                // Logged at level 6, then rethrown, so the caller sees the decode failure instead
                // of a default value.
                Logger.log(AppComponent.getContext().getLogger(),
                        Messages.concat("String decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null,
                        new Object[0], 6);
                throw e;
            }
            // A successful decode that yields null is treated like a missing item.
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // The default is passed even when a stored value was found. With ThirdArgSelector, a
        // stored value wins and a missing one yields the default.
        return this.combiner.invoke(localStorageResolver, defaultValue, value);
    }
}
