/*
 * Checks that the condition the notification permission module binds evaluates to false on a
 * device at API 33 whose permission manager reports the permission missing. Both collaborators are
 * dynamic proxies bound in a plain container before the module registers.
 */
package app.permissions2;

import static org.junit.Assert.assertFalse;

import app.conditions.JsonConditionParser;
import app.device.DeviceInfo;
import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;
import com.google.android.gms.internal.measurement.e0_2;

import java.lang.reflect.Proxy;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;

import permissions.PermissionManager;

import registry.FactoryDefinition;

public class NotificationPermissionModuleTest {
    @Test
    public void theBoundConditionIsFalseWhileNotificationsAreNotGranted() {
        ServiceContainer container = new ServiceContainer();
        // an API 33 device whose system has not granted the notification permission
        container.bind(Reflection.getOrCreateKotlinClass(DeviceInfo.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, params) -> Proxy.newProxyInstance(DeviceInfo.class.getClassLoader(), new Class<?>[]{DeviceInfo.class},
                        (proxy, method, args) -> method.getName().equals("getSdkVersion") ? (Object) 33 : null));
        container.bind(Reflection.getOrCreateKotlinClass(PermissionManager.class), ComponentScope.SINGLETON, Unit.INSTANCE,
                (context, params) -> Proxy.newProxyInstance(PermissionManager.class.getClassLoader(), new Class<?>[]{PermissionManager.class},
                        (proxy, method, args) -> method.getName().equals("hasPermissions") ? (Object) false : Collections.emptySet()));

        new NotificationPermissionModule().register(container);
        // The condition is resolved under NotificationPermissionCondition.key, with a definition
        // carrying no arguments.
        JsonConditionParser condition = (JsonConditionParser) e0_2.g(container.resolve(
                Reflection.getOrCreateKotlinClass(JsonConditionParser.class), NotificationPermissionCondition.key, new FactoryDefinition(new Object[0])));

        assertFalse(condition.evaluate(null));
    }
}
