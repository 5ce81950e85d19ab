/*
 * Loads a value stored under one key, decoding it with a ResponseType of KeySerializer and
 * StringSerializer2, the pair LocalStorageSaver writes with. A missing string or a null decode
 * result yields the default. The merger then combines a resolver for the key's name, the default
 * and the chosen value into the returned result.
 */
package ui2;

import app.collections.Intrinsics;
import app.collections.Messages;
import app.collections.Reflection;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;

import codec.Decoder2;

import com.google.android.gms.internal.measurement.e0_2;

import common.Unit;

import component.AppComponent;

import di.ComponentContext;

import format.DecodeException;

import functions.Loader;
import functions.Merger;

import java.util.Arrays;

import logging.Logger;

import model.SerializableModel;

import parameters.FactoryDefinition;

import serializers.KeySerializer;
import serializers.ResponseType;
import serializers.StringSerializer2;

public final class ProjectStringLoader implements Loader {

    public final LocalStorageKey key;

    public final LocalStorage storage;

    public final Merger merger;

    public final Object defaultValue;

    public ProjectStringLoader(LocalStorageKey localStorageKey, LocalStorage localStorage, Merger merger, Object defaultValue) {
        this.key = localStorageKey;
        this.storage = localStorage;
        this.merger = merger;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object resolve() {
        LocalStorageKey localStorageKey = this.key;
        // The key name "@" maps to the resolver name "project", and other names pass through
        // unchanged. getItem below still reads with the original key.
        String name = Intrinsics.areEqual(localStorageKey.getName(), "@") ? "project" : localStorageKey.getName();
        LocalStorage localStorage = this.storage;
        // The resolver is built over the same storage instance as this loader.
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(name, localStorage);
        String item = localStorage.getItem(localStorageKey);
        Object defaultValue = this.defaultValue;
        Object obj;
        // Falls back to the default when nothing is stored or the decoded value is null
        if (item != null) {
            SerializableModel.Companion companion = SerializableModel.Companion;
            ComponentContext context = AppComponent.context();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The decoder is looked up from AppComponent's context with Unit as the qualifier and
            // no factory parameters, once per resolve call.
            Decoder2 decoder2 = (Decoder2) e0_2.g(context.get(Reflection.factory.kotlinClass(Decoder2.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                obj = decoder2.decode(new ResponseType<>(KeySerializer.INSTANCE, StringSerializer2.INSTANCE), item);
            } catch (DecodeException e) {
                // The error is logged at level 6 and rethrown, so undecodable data propagates to
                // the caller and the default is not used. The message reports the class of
                // SerializableModel.Companion rather than the key.
                Logger.log(AppComponent.context().logger(), Messages.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                        null, new Object[0], 6);
                throw e;
            }
            if (obj == null) {
                obj = defaultValue;
            }
        } else {
            obj = defaultValue;
        }
        // In the fallback cases, both the default and the chosen value passed to the merger are
        // the same object.
        return this.merger.merge(localStorageResolver, defaultValue, obj);
    }
}
