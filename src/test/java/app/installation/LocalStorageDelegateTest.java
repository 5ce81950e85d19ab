/*
 * Tests LocalStorageDelegate, which builds one ObservableLocalStorageValue per owning node and
 * property from a getter factory and a setter factory, each given the property's key and the
 * node's storage. The first test shows that the first getValue writes the getter's default into
 * storage, that set writes through and updates state, and that a later getValue returns the cached
 * object. The second test uses a latch to put two threads into getValue together and checks they
 * share one value. projectOf supplies a parentless node named "project" over any storage.
 */
package app.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LocalStorageDelegateTest {
    private static final LocalStorageName PROJECT = new LocalStorageName("project");

    @Test
    public void persistsTheDefaultAndStoresASetValueUnderTheOwnersKey() {
        MemoryStorage storage = new MemoryStorage();
        LocalStorageNodeContract project = projectOf(storage);
        // The getter factory's value falls back to "none" when the key is absent, which makes
        // "none" the default the delegate persists.
        Function2<LocalStorageKey, LocalStorage, Function0<String>> getters = (key, store) -> () -> {
            String stored = store.getItem(key);
            return stored == null ? "none" : stored;
        };
        // Returns Unit.INSTANCE because a Kotlin Function1 implemented from Java must return a
        // value.
        Function2<LocalStorageKey, LocalStorage, Function1<String, Unit>> setters = (key, store) -> value -> {
            store.setItem(key, value);
            return Unit.INSTANCE;
        };
        LocalStorageDelegate<String> delegate = new LocalStorageDelegate<>(getters, setters);
        // The key asserted below ends in the name given here, so this name is what the delegate
        // puts under the node's key.
        PropertyReference1Impl token = new PropertyReference1Impl(Object.class, "token", "getToken()Ljava/lang/String;", 0);
        LocalStorageKey key = new LocalStorageKey("project").child(new LocalStorageName("token"));

        ObservableLocalStorageValue<String> value = delegate.getValue(project, token);
        // Reading the storage straight after getValue gives "none", so the default was written,
        // not just returned.
        assertEquals("none", storage.getItem(key));

        value.set("abc");
        assertEquals("abc", storage.getItem(key));
        assertEquals("abc", value.state.getValue());
        ObservableLocalStorageValue<String> again = delegate.getValue(project, token);
        // Same instance on the second lookup: values are cached per node and property.
        assertSame(value, again);
        assertEquals("abc", again.toString());
    }

    /**
     * Two threads asking for one key's value at once (the region listener saving the regions while
     * a condition reads them) get the same value, so the one's write is what the other reads.
     */
    @Test
    public void twoThreadsAskingForOneKeyAtOnceGetOneValue() throws Exception {
        LocalStorageNodeContract project = projectOf(new MemoryStorage());
        // Each call into the getter factory counts down and then waits for the other. If getValue
        // serialises callers, the second never reaches the factory, so the first waits out the
        // one-second timeout and carries on; without that, both build together and must still
        // publish one value.
        CountDownLatch bothBuilding = new CountDownLatch(2);
        Function2<LocalStorageKey, LocalStorage, Function0<String>> getters = (key, store) -> {
            bothBuilding.countDown();
            try {
                bothBuilding.await(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The lambda cannot throw a checked exception, so the interrupt is wrapped.
                throw new IllegalStateException(e);
            }
            return () -> "none";
        };
        // A setter that does nothing: only the identity of the value is checked.
        Function2<LocalStorageKey, LocalStorage, Function1<String, Unit>> setters = (key, store) -> value -> Unit.INSTANCE;
        LocalStorageDelegate<String> delegate = new LocalStorageDelegate<>(getters, setters);
        PropertyReference1Impl regions = new PropertyReference1Impl(Object.class, "regions", "getRegions()Ljava/lang/String;", 0);

        // FutureTask lets this thread collect the other thread's result, and any exception it
        // threw, through get.
        FutureTask<ObservableLocalStorageValue<String>> other = new FutureTask<>(() -> delegate.getValue(project, regions));
        new Thread(other).start();
        ObservableLocalStorageValue<String> mine = delegate.getValue(project, regions);

        // The five-second bound keeps a deadlock from hanging the run.
        assertSame(mine, other.get(5, TimeUnit.SECONDS));
    }

    private static LocalStorageNodeContract projectOf(LocalStorage storage) {
        return new LocalStorageNodeContract() {
            @Override
            public LocalStorageName getName() {
                return PROJECT;
            }

            @Override
            public LocalStorageNodeContract getParent() {
                // A null parent makes this node a root, so its key holds only its own name.
                return null;
            }

            @Override
            public LocalStorage getStorage() {
                return storage;
            }
        };
    }
}
