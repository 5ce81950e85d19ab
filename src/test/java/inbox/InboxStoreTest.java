/*
 * Checks that a project's offline inbox notifications, written through InboxStore, are read back
 * with their order and fields by a rebuilt store on the same MemoryStorage. The Json instances
 * that the storage code resolves are bound in a ServiceContainer, which the app graph reaches
 * through a LocaleSettings proxy. The store's delegated property is read from Java by calling its
 * delegate's getValue directly. The shared LocalStorageDelegate cache is then cleared, so the
 * second store has to load from storage.
 */
package inbox;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageResolver;
import app.installation.MemoryStorage;
import app.installation.ObservableLocalStorageValue;

import com.allevan.lorroren.inbox.Notifications;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Test;

public class InboxStoreTest {
    @Test
    public void theOfflineNotificationsOfAProjectAreReadBackAfterARestart() {
        ServiceContainer container = new ServiceContainer();
        // Json is bound under both the Unit qualifier and the "localStorage" qualifier, so either
        // lookup made by the storage code finds it.
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, "localStorage", (context, params) -> Json.Default);
        // Every LocaleSettings call on the proxy is invoked reflectively on the container, which
        // Method.invoke allows only if the container is itself a LocaleSettings.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        MemoryStorage storage = new MemoryStorage();
        InboxStore store = new InboxStore(new LocalStorageResolver("demo", storage).projectNode);
        // delegatedProperties[0] is the property object the delegate expects for offlineItems. For
        // a fresh storage the value starts as an empty set.
        ObservableLocalStorageValue<Set<Notifications.Notification>> items = store.offlineItems.getValue(store, InboxStore.delegatedProperties[0]);
        assertEquals(Set.of(), items.flow.getValue());
        // A LinkedHashSet keeps insertion order, n2 before n1, and the final assertions expect
        // that order to come back unchanged.
        Set<Notifications.Notification> fetched = new LinkedHashSet<>();
        fetched.add(new Notifications.Notification("n2", "Stage change", "Main stage at 9", "2026-05-02T10:00:00+02:00", null));
        fetched.add(new Notifications.Notification("n1", "Doors open", null, "2026-05-01T18:00:00+02:00", null));
        items.set(fetched);

        // a new process: nothing cached, the node is read from storage again
        LocalStorageDelegate.cache.clear();
        // The same MemoryStorage and project name are used, so only storage links the two stores
        // once the cache is empty.
        InboxStore reopened = new InboxStore(new LocalStorageResolver("demo", storage).projectNode);
        Set<Notifications.Notification> stored = (Set<Notifications.Notification>) reopened.offlineItems.getValue(reopened, InboxStore.delegatedProperties[0]).flow.getValue();

        List<String> ids = new ArrayList<>();
        for (Notifications.Notification notification : stored) {
            ids.add(notification.getId());
        }
        assertEquals(List.of("n2", "n1"), ids);
        assertEquals("Main stage at 9", stored.iterator().next().getMessage());
    }
}
