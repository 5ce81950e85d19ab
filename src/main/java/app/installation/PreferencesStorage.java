/*
 * LocalStorage over Android SharedPreferences that keeps each value as a string under the key's
 * name. Writing the text "null" removes the preference instead of storing it.
 */
package app.installation;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;


public final class PreferencesStorage implements LocalStorage {
    public final SharedPreferences prefs;

    public PreferencesStorage(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public final String getItem(LocalStorageKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getString(key.name, null);
    }

    @Override
    public final void setItem(LocalStorageKey key, String str) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(str, "json");
        SharedPreferences.Editor edit = this.prefs.edit();
        String str2 = key.name;
        if (Intrinsics.areEqual(str, "null")) {
            edit.remove(str2);
        } else {
            edit.putString(str2, str);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getItem right after setItem sees the new value.
        edit.apply();
    }

    @Override
    public final boolean hasItem(LocalStorageKey key) {
        // Presence is checked on the preference name directly, without reading the value.
        return this.prefs.contains(key.name);
    }
}
