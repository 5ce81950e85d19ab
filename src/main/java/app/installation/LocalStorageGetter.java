/*
 * Reads the list of RemoteStateEntry stored under one key, decoding it from JSON with the Json
 * object obtained from AppComponent.get(). When nothing is stored or the JSON is null, the default
 * is used instead. The merger receives a resolver for the key's project, the default and the
 * chosen value, and its result is returned. LocalStorageSetter writes the format read here.
 */
package app.installation;

import model.SerializableModel;
import di.AppComponent;
import registry.FactoryDefinition;
import scope.ComponentContext;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.remotestate.RemoteStateEntry;

import java.util.Arrays;

public final class LocalStorageGetter implements kotlin.jvm.functions.Function0 {
    public final LocalStorage storage;
    public final LocalStorageKey key;
    public final kotlin.jvm.functions.Function3 merger;
    public final Object defaultValue;

    public LocalStorageGetter(LocalStorageKey key, LocalStorage localStorage, kotlin.jvm.functions.Function3 merger, Object obj) {
        this.storage = localStorage;
        this.key = key;
        this.merger = merger;
        this.defaultValue = obj;
    }

    @Override
    public final Object invoke() {
        Object value;
        LocalStorageKey localStorageKey = this.key;
        // The project "@" becomes "project" because LocationStorageNode, which the resolver
        // builds, throws on "@".
        String project = kotlin.jvm.internal.Intrinsics.areEqual(localStorageKey.getProject(), "@") ? "project" : localStorageKey.getProject();
        LocalStorage localStorage = this.storage;
        LocalStorageResolver localStorageResolver = new LocalStorageResolver(project, localStorage);
        String itemRaw = localStorage.getItem(localStorageKey);
        Object obj = this.defaultValue;
        if (itemRaw == null) {
            value = obj;
        } else {
            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
            ComponentContext scope = AppComponent.get();
            Object json = e0_2.g(scope.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[]{}, 0))));
            try {
                // ArrayListSerializer decodes a JSON array; for example, a stored "[]" gives an
                // empty list, which is kept rather than replaced by the default.
                value = ((kotlinx.serialization.json.Json) json).decodeFromString(new kotlinx.serialization.internal.ArrayListSerializer<>(RemoteStateEntry.Companion.serializer()), itemRaw);
                if (value == null) {
                    value = obj;
                }
            } catch (kotlinx.serialization.SerializationException e) {
                logging.Logger.log(AppComponent.get().getLogger(), "String decoding of " + logCompanion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                // Decoding errors are logged and rethrown, so a malformed stored value makes the
                // read fail.
                throw e;
            }
        }
        return this.merger.invoke(localStorageResolver, obj, value);
    }
}
