/*
 * Checks that a push token written through one NotificationRepository is read back by a second
 * repository built over the same SharedPreferences file. currentPushToken builds a fresh
 * PreferencesStorage and repository on every call, so calling it twice shows that the token
 * persists in the preferences and not in the repository object. Before that, the test routes the
 * global graph to a container that knows Json, so the repository can resolve it.
 */
package notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.installation.InstallationIdProvider;
import app.installation.ObservableLocalStorageValue;
import app.installation.PreferencesStorage;

import di.AppComponent;

import java.lang.reflect.Proxy;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationRepositoryTest {
    /**
     * Gets the property's storage value through its delegate, passing the owning repository and
     * the property metadata as a Kotlin delegate expects.
     */
    private static ObservableLocalStorageValue<String> currentPushToken() {
        PreferencesStorage storage = new PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE));
        NotificationRepository repository = new NotificationRepository(new InstallationIdProvider(storage));
        return repository.currentPushToken.getValue(repository, NotificationRepository.$$delegatedProperties[1]);
    }

    @Test
    public void theSavedPushTokenIsReadBackByANewRepositoryOverTheSameStorage() {
        ServiceContainer container = new ServiceContainer();
        // Json is bound under both the Unit qualifier and "localStorage", so a lookup under either
        // one finds Json.Default.
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, "localStorage", (context, params) -> Json.Default);
        // Every LocaleSettings call made through the global graph is forwarded by reflection to
        // the container, so code that resolves from AppComponent sees the bindings above.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        currentPushToken().set("fcm-token-7");

        ObservableLocalStorageValue<String> readBack = currentPushToken();

        // This pins the storage key, because a changed name would no longer find tokens stored
        // under the old key.
        assertEquals("@.notificationRepository.currentPushToken", readBack.key.name);
        assertEquals("fcm-token-7", readBack.getter.invoke());
    }
}
