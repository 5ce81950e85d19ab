/*
 * Saves one remote state entry under a local storage key in memory storage and loads it back
 * through the loader. It checks that the entry's key and value survive. Json is bound for both
 * qualifiers, and the root graph forwards every call to the container.
 */
package app.remotestate;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.installation.LocalStorageKey;
import app.installation.MemoryStorage;
import app.installation.ThirdArgSelector;

import com.allevan.core.remotestate.RemoteStateEntry;

import di.AppComponent;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import locale.LocaleSettings;

import org.junit.Test;

public class RemoteStateEntryStorageTest {
    @Test
    public void theQueuedEntriesSavedUnderTheirKeyAreLoadedBack() {
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, "localStorage", (context, params) -> Json.Default);
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        MemoryStorage storage = new MemoryStorage();
        // The same key object is given to saver and loader, so both address one slot in the memory
        // storage.
        LocalStorageKey key = new LocalStorageKey("fest.remoteState.queue");
        new RemoteStateEntrySaver(storage, key).invoke(List.of(new RemoteStateEntry("carrier", JsonElementKt.JsonPrimitive("Telco"), true)));

        // The loader takes the same key and storage, ThirdArgSelector and an empty list; invoke's
        // result is untyped, hence the cast.
        List<RemoteStateEntry> loaded = (List<RemoteStateEntry>) new RemoteStateEntryLoader(key, storage, ThirdArgSelector.INSTANCE, List.of()).invoke();

        assertEquals(1, loaded.size());
        assertEquals("carrier", loaded.get(0).getKey());
        assertEquals(JsonElementKt.JsonPrimitive("Telco"), loaded.get(0).getValue());
    }
}
