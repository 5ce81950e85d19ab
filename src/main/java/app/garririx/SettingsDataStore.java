/*
 * Creates one preferences DataStore delegate named "settings" when the class loads. It also holds
 * the KProperty metadata describing the getDataStore(Context) property that the delegate serves.
 * The two public aliases expose the same delegate and property array for readers.
 */
package app.garririx;

import kotlin.properties.ReadOnlyProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

// Property metadata and delegate behind the Context.dataStore extension property.
public final class SettingsDataStore {

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(SettingsDataStore.class,
                "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        // A single-element array; index 0 is the dataStore property handed to the delegate with
        // each read.
        dataStoreDelegates = new KProperty[]{Reflection.property1(propertyReference)};
        // No corruption handler is given, and the migrations lambda returns an empty list, so no
        // migrations run. The store's work runs on the IO dispatcher. SupervisorJob keeps one
        // failed child job from cancelling the whole scope.
        ReadOnlyProperty delegate = PreferenceDataStoreDelegateKt.preferencesDataStore("settings", null, context -> kotlin.collections.CollectionsKt.emptyList(), kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(null))));
        settingsDataStore = delegate;
    }

    public static final KProperty<Object>[] dataStoreDelegates;

    public static final ReadOnlyProperty settingsDataStore;

    // the names the local storage bindings read the delegate and its property by
    public static final ReadOnlyProperty dataStore = settingsDataStore;
    /**
     * These initializers run after the static block in textual order, so they read the values it
     * already assigned rather than null.
     */
    public static final KProperty<Object>[] properties = dataStoreDelegates;

}
