/*
 * Checks the loader that PushTokenPropertyFactory builds for a storage key. Invoking it returns
 * the JSON-decoded token stored under the key, or the factory's default ("none" here) when nothing
 * is stored. setUp routes the global graph to a container whose only binding is Json, so decoding
 * can resolve it.
 */
package notification;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.installation.LocalStorageKey;
import app.installation.MemoryStorage;

import di.AppComponent;

import java.lang.reflect.Proxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Before;
import org.junit.Test;

public class PushTokenLoaderTest {
    /**
     * Uses the same "@.<owner>.<property>" key pattern as the repository's stored properties.
     */
    private final LocalStorageKey key = new LocalStorageKey("@.notificationRepository.pushToken");

    @Before
    public void setUp() {
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
    }

    @Test
    public void theStoredPushTokenIsDecoded() {
        MemoryStorage storage = new MemoryStorage();
        // The token is stored as a JSON string literal with its quotes, so decoding yields the
        // bare token.
        storage.setItem(key, "\"fcm-token-1\"");

        // invoke returns an untyped object, and the test casts it to a no-argument function that
        // it calls to load the value.
        Function0 loader = (Function0) new PushTokenPropertyFactory("none").invoke(key, storage);

        assertEquals("fcm-token-1", loader.invoke());
    }

    @Test
    public void withNoStoredTokenTheDefaultIsLoaded() {
        Function0 loader = (Function0) new PushTokenPropertyFactory("none").invoke(key, new MemoryStorage());

        assertEquals("none", loader.invoke());
    }
}
