/*
 * Reads the stored inbox notifications for one storage key. It fetches the raw string from
 * LocalStorage, decodes it as an ordered set of Notification objects with a Json instance taken
 * from the app component scope, and hands the result to the merger together with a resolver and
 * the fallback. A missing string, or a decode that yields null, is replaced by the fallback; a
 * decode error is logged and rethrown instead.
 */
package inbox;


import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.inbox.Notifications;

import di.AppComponent;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.json.Json;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;

import logging.Logger;

import kotlinx.serialization.internal.LinkedHashSetSerializer;

import model.SerializableModel;

import registry.FactoryDefinition;

import scope.ComponentContext;

public final class DecodeNotificationsAction implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorage container;
    public final Function3 merger;
    public final Object fallback;

    public DecodeNotificationsAction(LocalStorageKey localStorageKey, LocalStorage localStorage, Function3 merger, Object obj) {
        this.key = localStorageKey;
        this.container = localStorage;
        this.merger = merger;
        this.fallback = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        LocalStorageKey localStorageKey = this.key;
        // The namespace "@" is renamed for the resolver: a key in "@" gives a resolver named
        // "project", while a key in "inbox" keeps "inbox".
        String name = Intrinsics.areEqual(localStorageKey.getNamespace(), "@") ? "project" : localStorageKey.getNamespace();
        LocalStorage localStorage = this.container;
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(name, localStorage);
        String item = localStorage.getItem(localStorageKey);
        Object obj2 = this.fallback;
        if (item != null) {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            ComponentContext componentContext = AppComponent.scope();
            Object[] objArr = new Object[0];
            KClass kotlinClass = Reflection.getOrCreateKotlinClass(Json.class);
            Unit unit = Unit.INSTANCE;
            // This lookup passes Unit as its second argument, whereas the writer in
            // StoreNotificationsAction passes "localStorage", so reads and writes resolve Json
            // with different arguments.
            Json json = (Json) e0_2.g(componentContext.get(kotlinClass, unit, new FactoryDefinition(Arrays.copyOf(objArr, 0))));
            try {
                obj = json.decodeFromString(new LinkedHashSetSerializer(Notifications.Notification.Companion.serializer()), item);
            } catch (SerializationException e) {
                // Rethrowing means a corrupt stored string reaches the caller instead of quietly
                // reading as the fallback.
                Logger.log(AppComponent.scope().getLogger(), "String decoding of " + logCompanion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                throw e;
            }
            if (obj == null) {
                obj = obj2;
            }
        } else {
            obj = obj2;
        }
        // The merger receives the resolver, the fallback, and the decoded-or-fallback value in
        // that order; ReplaceMerger returns the third.
        return this.merger.invoke(localStorageResolver, obj2, obj);
    }
}
