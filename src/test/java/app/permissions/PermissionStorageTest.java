/*
 * Writes a set of asked permissions through the permission storage and reads it back through a
 * second storage built the same way. It checks both the key the set lands under and the value.
 * Each read and write builds a new stack: preferences storage, a local storage resolver and a
 * wrapper over its project node. The two stacks share the "localStorage" preferences file rather
 * than one storage object.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.installation.LocalStorageResolver;
import app.installation.ObservableLocalStorageValue;
import app.installation.PreferencesStorage;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ui2.StorageWrapper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionStorageTest {
    private static ObservableLocalStorageValue<Set<String>> askedPermissions() {
        PreferencesStorage storage = new PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE));
        PermissionStorage permissions = new PermissionStorage(new StorageWrapper(new LocalStorageResolver("fest", storage).projectNode));
        // The delegate's getValue is called directly with its own entry in storageProperties, as a
        // property read of askedPermissions would call it.
        return permissions.askedPermissions.getValue(permissions, PermissionStorage.storageProperties[0]);
    }

    @Test
    public void theAskedPermissionsAreReadBackFromTheProjectsPermissionsNode() {
        ServiceContainer container = new ServiceContainer();
        // Json is bound under both the default qualifier and "localStorage", so either lookup
        // finds it.
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, "localStorage", (context, params) -> Json.Default);
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        askedPermissions().set(Set.of("android.permission.POST_NOTIFICATIONS"));

        ObservableLocalStorageValue<Set<String>> readBack = askedPermissions();

        // The key joins the resolver's "fest" prefix, the "permissions" node and the property
        // name.
        assertEquals("fest.permissions.askedPermissions", readBack.key.name);
        assertEquals(Set.of("android.permission.POST_NOTIFICATIONS"), readBack.getter.invoke());
    }
}
