/*
 * Reads one value for a local storage key and passes it to a merge function. It looks up the
 * stored text, decodes it as a JSON string when present, and otherwise keeps the default; it then
 * calls the merger with a resolver named after the key's namespace, the default and the chosen
 * value. A decoding failure is logged and rethrown, so callers receive the SerializationException.
 */
package app.installation;

import di.AppComponent;
import logging.Logger;
import model.SerializableModel;
import registry.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;
import java.util.Arrays;
import kotlinx.serialization.internal.StringSerializer;

public final class StoredValueReader implements kotlin.jvm.functions.Function0 {
    public final Object defaultValue;
    public final LocalStorage container;
    public final kotlin.jvm.functions.Function3 merger;
    public final LocalStorageKey key;

    /**
     * str is kept as the default and is also passed to the merger beside the chosen value.
     */
    public StoredValueReader(LocalStorageKey key, LocalStorage container, kotlin.jvm.functions.Function3 merger, Object str) {
        this.key = key;
        this.container = container;
        this.merger = merger;
        this.defaultValue = str;
    }

    @Override
    public final Object invoke() {
        LocalStorageKey key = this.key;
        // the root key "@" is resolved under the name "project"
        String name = kotlin.jvm.internal.Intrinsics.areEqual(key.getNamespace(), "@") ? "project" : key.getNamespace();
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(name, this.container);
        String item = this.container.getItem(key);
        Object str = this.defaultValue;
        Object value = str;
        // With no stored item, value stays the default, so the merger receives the same object
        // twice.
        if (item != null) {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            Object[] args = new Object[0];
            kotlinx.serialization.json.Json decoder2 = (kotlinx.serialization.json.Json) e0_2.g(AppComponent.getComponentContext().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(args, 0))));
            try {
                // Stored text "\"abc\"" decodes to abc.
                Object str2 = decoder2.decodeFromString(StringSerializer.INSTANCE, item);
                if (str2 != null) {
                    value = str2;
                }
            } catch (kotlinx.serialization.SerializationException e) {
                // The message names the companion's class and the error text before the exception
                // is rethrown.
                Logger.log(AppComponent.getComponentContext().getLogger(), "String decoding of " + logCompanion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                throw e;
            }
        }
        return this.merger.invoke(localStorageResolver, str, value);
    }
}
