/*
 * Checks that StoreNotificationsAction replaces a storage key's content with the notifications
 * encoded as a JSON array. Json is bound only under the "localStorage" qualifier and is reached
 * through the LocaleSettings proxy set as the app graph. The key starts at "[]", and the expected
 * text has no keys for the null fields.
 */
package inbox;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.installation.LocalStorageKey;
import app.installation.MemoryStorage;

import com.allevan.lorroren.inbox.Notifications;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Test;

public class StoreNotificationsActionTest {
    @Test
    public void writesTheNotificationsAsAJsonArrayWithTheLocalStorageFormat() {
        ServiceContainer container = new ServiceContainer();
        // only the "localStorage" qualifier is bound: the action must resolve that one
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, "localStorage", (context, params) -> Json.Default);
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        MemoryStorage storage = new MemoryStorage();
        LocalStorageKey key = new LocalStorageKey("inbox");
        // Starting from an empty array shows that the written value holds exactly the given
        // notifications.
        storage.setItem(key, "[]");
        Set<Notifications.Notification> notifications = new LinkedHashSet<>();
        notifications.add(new Notifications.Notification("n1", "Doors open", null, "2026-05-01", null));

        new StoreNotificationsAction(storage, key).invoke(notifications);

        // The null message and the null last argument produce no keys, so only id, title and date
        // appear, in that order.
        assertEquals("[{\"id\":\"n1\",\"title\":\"Doors open\",\"date\":\"2026-05-01\"}]", storage.getItem(key));
    }
}
