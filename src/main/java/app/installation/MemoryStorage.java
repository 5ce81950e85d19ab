/*
 * In-memory LocalStorage backed by an insertion-ordered map from key to JSON text. Writing the
 * text "null" deletes the entry instead of storing it, so getItem then returns null and hasItem
 * returns false.
 */
package app.installation;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class MemoryStorage implements LocalStorage {
    public final LinkedHashMap values = new LinkedHashMap();

    @Override
    public final String getItem(LocalStorageKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (String) this.values.get(key);
    }

    @Override
    public final void setItem(LocalStorageKey key, String str) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(str, "json");
        // For example, setItem(k, "[1]") followed by setItem(k, "null") leaves no entry for k.
        boolean isNull = Intrinsics.areEqual(str, "null");
        LinkedHashMap linkedHashMap = this.values;
        if (isNull) {
            linkedHashMap.remove(key);
        } else {
            linkedHashMap.put(key, str);
        }
    }

    @Override
    public final boolean hasItem(LocalStorageKey key) {
        return getItem(key) != null;
    }
}
