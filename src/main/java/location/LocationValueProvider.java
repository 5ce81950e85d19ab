/*
 * Reads one stored value back. invoke looks up the key's text in the container and decodes it with
 * Json as a set of ints. It uses the default when nothing is stored or the decoded value is null.
 * Resolver, default and value then go to the factory function, and its result is returned. A
 * decoding error is logged and rethrown, so malformed text fails the read instead of giving the
 * default.
 */
package location;

import kotlin.Unit;
import com.google.android.gms.internal.measurement.e0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import di.AppComponent;
import kotlinx.serialization.json.Json;
import app.installation.LocalStorage;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageResolver;
import logging.Logger;
import model.SerializableModel;
import registry.FactoryDefinition;
import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;
import scope.ComponentContext;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.IntSerializer;

import java.util.Arrays;

public final class LocationValueProvider implements Function0 {
    public final LocalStorageKey key;
    public final LocalStorage container;
    public final Function3 factory;
    /**
     * Returned when the key has no stored text; ProviderFactory passes an empty set here.
     */
    public final Object defaultValue;

    public LocationValueProvider(LocalStorageKey key, LocalStorage container, Function3 factory, Object defaultValue) {
        this.key = key;
        this.container = container;
        this.factory = factory;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey key = this.key;
        // The root key "@" is resolved under the "project" name.
        String name = Intrinsics.areEqual(key.getNamespace(), "@") ? "project" : key.getNamespace();
        LocalStorage container;
        // The resolver is built from the namespace name and the container, and is passed to the
        // factory as its first argument.
        LocalStorageResolver resolver = new LocalStorageResolver(name, container = this.container);
        String str = container.getItem(key);
        Object defaultValue = this.defaultValue;
        Object value;
        if (str != null) {
            SerializableModel.LogCompanion companion = SerializableModel.Companion;
            ComponentContext context = AppComponent.getComponent();
            Object[] parameters = new Object[0];
            Unit qualifier = Unit.INSTANCE;
            Json decoder = (Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
            try {
                // For example, stored text "[3,5]" decodes to a set holding 3 and 5, in that
                // order.
                value = decoder.decodeFromString(new LinkedHashSetSerializer<>(IntSerializer.INSTANCE), str);
            } catch (SerializationException e) {
                // The message joins the companion's class with the exception's message before the
                // exception is rethrown below.
                Logger.log(AppComponent.getComponent().getLogger(), Messages.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // The factory chooses the final result; StoredValueMerger returns value unchanged, so its
        // result is the decoded set or the default.
        return factory.invoke(resolver, defaultValue, value);
    }
}
