/*
 * Encodes the value it is called with using a ResponseType made from KeySerializer and
 * StringSerializer2. The resulting string is written into storage under the fixed key, and Unit is
 * returned.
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

import serializers.KeySerializer;
import serializers.ResponseType;
import serializers.StringSerializer2;

public final class LocalStorageSaver implements OneArgFunction {

    public final LocalStorage storage;

    public final LocalStorageKey key;

    public LocalStorageSaver(LocalStorage localStorage, LocalStorageKey localStorageKey) {
        this.storage = localStorage;
        this.key = localStorageKey;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentContext context = AppComponent.context();
        Object[] parameters = new Object[0];
        // On each call the encoder is looked up from AppComponent's context under the Decoder2
        // class with the "localStorage" qualifier, and the result is cast to Encoder2. Stored
        // strings must be read back with the same serializer pair, as ProjectStringLoader does.
        String encoded = ((Encoder2) e0_2.g(context.get(Reflection.factory.kotlinClass(Decoder2.class), "localStorage", new FactoryDefinition(Arrays.copyOf(parameters, 0)))))
                .encode(new ResponseType<>(KeySerializer.INSTANCE, StringSerializer2.INSTANCE), obj);
        // Each invoke replaces whatever string was stored under the key.
        this.storage.setItem(this.key, encoded);
        return Unit.INSTANCE;
    }
}
