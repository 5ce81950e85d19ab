/*
 * Reads the permissions the Robolectric application's manifest requests and checks that both the
 * notification and the camera permission are among them. The device info is the real Android one,
 * bound in a container that the root graph forwards every call to.
 */
package app.permissions3;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.device.AndroidDeviceInfo;
import app.device.DeviceInfo;
import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import locale.LocaleSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestPermissionsTest {
    @Test
    public void readsThePermissionsTheManifestRequests() {
        ServiceContainer container = new ServiceContainer();
        // A real AndroidDeviceInfo rather than a proxy, so what it reports comes from the
        // Robolectric device.
        container.bind(Reflection.getOrCreateKotlinClass(DeviceInfo.class), ComponentScope.SINGLETON, kotlin.Unit.INSTANCE, (context, params) -> new AndroidDeviceInfo());
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));

        List<String> permissions = ManifestPermissions.getManifestPermissions(RuntimeEnvironment.getApplication());

        // Only membership is checked; whatever else the manifest requests does not matter.
        assertTrue(permissions.contains("android.permission.POST_NOTIFICATIONS"));
        assertTrue(permissions.contains("android.permission.CAMERA"));
    }
}
