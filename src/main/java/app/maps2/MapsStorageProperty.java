/*
 * Loads one stored value. It reads the string kept in container under key and decodes it. It falls
 * back to defaultValue when nothing is stored or decoding yields null. It then passes a resolver,
 * the default and the chosen value to factory, whose result get returns. A fresh resolver and
 * decoder are obtained on every get.
 */
package app.maps2;

import app.base.Unit;
import app.component.AppComponent;
import app.definitions.ParametersHolder;
import app.functions.Loader;
import app.functions.Merger;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;
import app.json.Decoder2;
import app.logging.Logger;
import app.models.SerializableModel;
import app.collections.Intrinsics;
import app.collections.Reflection;
import app.runtime.StringConcat;
import app.scope.ComponentContext;
import app.serialinternal.StringSerializer2;
import app.serialinternal.TypeSerializerRef;
import app.serialization.DecodeException;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

/** Reads the stored value, falling back to the default, and passes both to the factory. */
public final class MapsStorageProperty implements Loader {
    public final Merger factory;
    public final Object defaultValue;
    public final LocalStorageKey key;
    public final LocalStorage container;

    public MapsStorageProperty(LocalStorageKey key, LocalStorage container, Merger factory, Object defaultValue) {
        this.key = key;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object get() {
        LocalStorageKey key = this.key;
        // When Intrinsics.a holds for the key's bundle id and "@", the resolver receives "project"
        // instead of that id.
        String bundleId = Intrinsics.a(key.getBundleId(), "@") ? "project" : key.getBundleId();
        LocalStorageResolver lsRef = new LocalStorageResolver(bundleId, container);
        String storedValue = container.getItem(key);
        Object defaultValue = this.defaultValue;
        Object decoded;
        if (storedValue != null) {
            SerializableModel.Companion companion = SerializableModel.Companion;
            ComponentContext context = AppComponent.context();
            Object[] noParams = new Object[0];
            Unit unit = Unit.a;
            Decoder2 json = (Decoder2) e0_2.g(context.get(Reflection.a.b(Decoder2.class), unit,
                    new ParametersHolder(Arrays.copyOf(noParams, 0))));
            try {
                // A DecodeException is logged with its message and rethrown. A stored string that
                // fails to decode therefore makes get throw instead of falling back to the
                // default.
                decoded = json.decodeFromString(new TypeSerializerRef<>(StringSerializer2.INSTANCE), storedValue);
            } catch (DecodeException e) {
                Logger.logError(AppComponent.context().getLogger(),
                        StringConcat.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                        null, new Object[0], 6);
                throw e;
            }
            if (decoded == null) {
                decoded = defaultValue;
            }
        } else {
            decoded = defaultValue;
        }

        // With no stored string, both the second and third arguments are defaultValue. With a
        // stored string that decodes to a non-null value, the third argument is that value.
        return factory.invoke(lsRef, defaultValue, decoded);
    }
}
