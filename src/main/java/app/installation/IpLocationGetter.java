/*
 * Reads the IP location stored under one key. The raw string is decoded as a nullable IPLocation
 * with the Json object obtained from AppComponent.get(). The decoded value, or the default, is
 * passed to the merger together with a resolver for the key's project and the default itself. The
 * merger's result is returned. IpLocationSetter writes the format read here.
 */
package app.installation;

import model.SerializableModel;
import scope.ComponentContext;
import di.AppComponent;
import registry.FactoryDefinition;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.services.iplocation.IPLocation;

import java.util.Arrays;

/**
 * Same read path as LocalStorageGetter, but the stored string is decoded with the IPLocation
 * serializer made nullable.
 */
public final class IpLocationGetter implements kotlin.jvm.functions.Function0 {
    public final LocalStorage storage;
    public final LocalStorageKey key;
    public final kotlin.jvm.functions.Function3 merger;
    public final Object defaultValue;

    public IpLocationGetter(LocalStorageKey key, LocalStorage localStorage, kotlin.jvm.functions.Function3 merger, Object defaultValue) {
        this.storage = localStorage;
        this.key = key;
        this.merger = merger;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        Object value;
        LocalStorageKey localStorageKey = this.key;
        // The project "@" is mapped to "project" because LocationStorageNode, which the resolver
        // builds, throws on "@". Any other project name is passed on as it is and validated there.
        String project = kotlin.jvm.internal.Intrinsics.areEqual(localStorageKey.getProject(), "@") ? "project" : localStorageKey.getProject();
        LocalStorage localStorage = this.storage;
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(project, localStorage);
        String itemRaw = localStorage.getItem(localStorageKey);
        Object obj = this.defaultValue;
        // With nothing stored, the default is used without any decoding.
        if (itemRaw == null) {
            value = obj;
        } else {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            ComponentContext scope = AppComponent.get();
            Object json = e0_2.g(scope.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[]{}, 0))));
            try {
                kotlinx.serialization.json.Json decoder = (kotlinx.serialization.json.Json) json;
                value = decoder.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IPLocation.Companion.serializer()), itemRaw);
                // A stored JSON null decodes to null through the nullable serializer and is
                // replaced by the default; for example, the stored text "null" yields
                // defaultValue.
                if (value == null) {
                    value = obj;
                }
            } catch (kotlinx.serialization.SerializationException e) {
                logging.Logger.error(AppComponent.get().getLogger(), "String decoding of " + logCompanion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                // The error is logged and rethrown, so a malformed stored string makes the read
                // fail instead of falling back to the default.
                throw e;
            }
        }
        // The merger receives the default as its second argument on every path, so it can tell the
        // default apart from the decoded value.
        return this.merger.invoke(localStorageResolver, obj, value);
    }
}
