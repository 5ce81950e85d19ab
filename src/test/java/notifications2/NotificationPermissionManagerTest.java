/*
 * Checks how NotificationPermissionManager picks its state by SDK level. With the notification
 * permission never granted, API 33 reports Restricted and API 32 reports Authorized. Both
 * dependencies are dynamic proxies, and only the methods they name give meaningful answers.
 */
package notifications2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.device.DeviceInfo;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

import permissions.AuthorizationStatus;
import permissions.PermissionManager;

public class NotificationPermissionManagerTest {
    /**
     * Any method other than getSdkVersion returns null, so a call that returns a primitive would
     * throw on unboxing.
     */
    private static DeviceInfo device(int sdkVersion) {
        return (DeviceInfo) Proxy.newProxyInstance(DeviceInfo.class.getClassLoader(), new Class<?>[]{DeviceInfo.class},
                (proxy, method, args) -> method.getName().equals("getSdkVersion") ? sdkVersion : null);
    }

    // answers as a system that has never granted the notification permission
    private static PermissionManager notGranted() {
        // hasPermissions always answers false. Every other method gets an empty set, which fits
        // only methods that return a collection.
        return (PermissionManager) Proxy.newProxyInstance(PermissionManager.class.getClassLoader(), new Class<?>[]{PermissionManager.class},
                (proxy, method, args) -> method.getName().equals("hasPermissions") ? (Object) false : Collections.emptySet());
    }

    @Test
    public void theRuntimePermissionDecidesFromApi33On() {
        NotificationPermissionManager manager = new NotificationPermissionManager(notGranted(), device(33));

        assertSame(AuthorizationStatus.Restricted.INSTANCE, manager.getPermissionState());
    }

    @Test
    public void notificationsAreAuthorizedBeforeApi33() {
        NotificationPermissionManager manager = new NotificationPermissionManager(notGranted(), device(32));

        assertEquals(AuthorizationStatus.Authorized.INSTANCE, manager.getPermissionState());
    }
}
