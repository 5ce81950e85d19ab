/*
 * Encodes the value it is called with and writes the resulting string into storage under the fixed
 * key, then returns Unit. The codec is fetched from AppComponent's context on every call and
 * applied through a WrappedSerializer around StringSerializer2.
 */
package ui2;

import app.collections.Reflection;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import codec.Decoder2;

import com.google.android.gms.internal.measurement.e0_2;

import common.Unit;

import component.AppComponent;

import di.ComponentContext;

import format.Encoder2;

import functions.OneArgFunction;

import java.util.Arrays;

import parameters.FactoryDefinition;

import serializers.StringSerializer2;
import serializers.WrappedSerializer;

public final class DefaultLocalStorageSaver implements OneArgFunction {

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
        // The lookup uses the Decoder2 class, the qualifier "localStorage" and no factory
        // parameters, and the result is cast to Encoder2. It happens on every invoke and is not
        // cached.
        String encoded = ((Encoder2) e0_2.g(context.get(Reflection.factory.kotlinClass(Decoder2.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encode(new WrappedSerializer<>(StringSerializer2.INSTANCE), obj);
        // setItem is called with the same key on every invoke.
        this.storage.setItem(this.key, encoded);
        return Unit.INSTANCE;
    }
}
