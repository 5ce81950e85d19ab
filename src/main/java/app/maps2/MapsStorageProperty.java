package app.maps2;

import kotlin.Unit;
import di.AppComponent;
import registry.FactoryDefinition;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;
import kotlinx.serialization.json.Json;
import logging.Logger;
import model.SerializableModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.runtime.StringConcat;
import scope.ComponentContext;
import app.serialinternal.StringSerializer2;
import app.serialinternal.TypeSerializerRef;
import kotlinx.serialization.SerializationException;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

/** Reads the stored value, falling back to the default, and passes both to the factory. */
public final class MapsStorageProperty implements Function0 {
    public final Function3 factory;
    public final Object defaultValue;
    public final LocalStorageKey key;
    public final LocalStorage container;

    public MapsStorageProperty(LocalStorageKey key, LocalStorage container, Function3 factory, Object defaultValue) {
        this.key = key;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey key = this.key;
        // A bundle id of "@" is mapped to "project" for the resolver; any other id is used as it
        // is.
        String bundleId = Intrinsics.areEqual(key.getBundleId(), "@") ? "project" : key.getBundleId();
        LocalStorageResolver lsRef = new LocalStorageResolver(bundleId, container);
        String storedValue = container.getItem(key);
        Object defaultValue = this.defaultValue;
        Object decoded;
        if (storedValue != null) {
            SerializableModel.Companion companion = SerializableModel.Companion;
            ComponentContext context = AppComponent.context();
            Object[] noParams = new Object[0];
            Unit unit = Unit.INSTANCE;
            Json json = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), unit,
                    new FactoryDefinition(Arrays.copyOf(noParams, 0))));
            try {
                // The stored string is decoded with a string serializer; a decode failure is
                // logged and rethrown, not replaced by the default.
                decoded = json.decodeFromString(new TypeSerializerRef<>(StringSerializer2.INSTANCE), storedValue);
            } catch (SerializationException e) {
                Logger.logError(AppComponent.context().getLogger(),
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                        null, new Object[0], 6);
                throw e;
            }
            // A stored value that decodes to null falls back to the default.
            if (decoded == null) {
                decoded = defaultValue;
            }
        } else {
            decoded = defaultValue;
        }

        // The factory gets the resolver, the default, and the decoded or default value, in that
        // order.
        return factory.invoke(lsRef, defaultValue, decoded);
    }
}
