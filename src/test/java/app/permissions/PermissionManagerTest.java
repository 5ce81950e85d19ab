/*
 * Drives the permission manager's request flow over a Robolectric activity, with the system's
 * answer fed back by hand. Each test builds a manager over a fresh container whose storage writes
 * to the "localStorage" shared preferences. It collects what the request flow emits on a
 * main-thread scope, then answers the request the activity recorded. A grant must yield true and
 * be remembered. A denial must yield false, and a second request with neither rationale nor
 * settings panel must yield false again without asking the system.
 */
package app.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.installation.LocalStorageResolver;
import app.installation.PreferencesStorage;

import di.AppComponent;
import di.ComponentProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionManagerTest {
    private static final String CAMERA = "android.permission.CAMERA";

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Collectors run on this main-thread scope; each test cancels it at its end so they don't
     * outlive the test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    private PermissionManager manager() {
        ServiceContainer container = new ServiceContainer();
        // Json is bound twice, under the default qualifier and under "localStorage", so a lookup
        // by either finds it.
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, "localStorage", (context, params) -> Json.Default);
        PreferencesStorage storage = new PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("localStorage", Context.MODE_PRIVATE));
        container.bind(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> new LocalStorageResolver("fest", storage));
        // The root graph is a proxy that hands every call on to the container by reflection, so
        // code reaching the graph resolves from this test's bindings.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        return new PermissionManager(RuntimeEnvironment.getApplication(), null,
                new ComponentProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), container, Unit.INSTANCE),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }

    private List<Object> request(PermissionManager manager) {
        List<Object> answers = new ArrayList<>();
        // The flow is launched rather than collected in place, so the test can go on to answer
        // while the request waits.
        FlowKt.launchIn(FlowKt.onEach(manager.requestWithRationale(activity, null, null, CAMERA), (value, continuation) -> {
            answers.add(value);
            return Unit.INSTANCE;
        }), scope);
        // Runs the launched collection on the main looper before the list is returned; the list
        // keeps filling as later answers arrive.
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    private void answer(int grantResult) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Feeds the result back under the recorded request code and permission names, with one
        // result for the one permission asked.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{grantResult});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGrantedRequestIsReportedAndRemembered() {
        PermissionManager manager = manager();
        List<Object> answers = request(manager);
        // Granted in the shadow application before the answer, so any check of the permission
        // after the result already sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        answer(PackageManager.PERMISSION_GRANTED);

        assertEquals(List.of(true), answers);
        assertEquals(Set.of(CAMERA), manager.getGrantedPermissions());
        CoroutineScopeKt.cancel(scope, null);
    }

    @Test
    public void aPermissionDeniedBeforeIsNotAskedAgainWithoutRationaleOrSettings() {
        PermissionManager manager = manager();
        List<Object> first = request(manager);
        answer(PackageManager.PERMISSION_DENIED);
        // The request the system was last asked for; the second request must leave it the last
        // one.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();

        List<Object> second = request(manager);

        assertEquals(List.of(false), first);
        assertEquals(List.of(false), second);
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertTrue(manager.getGrantedPermissions().contains(CAMERA));
        CoroutineScopeKt.cancel(scope, null);
    }
}
