/*
 * Wires the service module into a container with a proxied content repository and checks what
 * reaches Firebase Analytics and bound event providers. The first test starts the metrics service
 * on an activity, making the current content's "festival" the "project" user property. It then
 * dispatches a widget tap, waits for its event, and restarts with no content to see the property
 * removed. The second binds a recording provider under its own tag and checks it gets the
 * lifecycle calls and a tracked event. Events arrive off the test thread, so both tests poll.
 */
package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import aggregators.LifecycleAggregator;
import analytics.AnalyticsEvent;
import analytics.AnalyticsKey;

import android.app.Activity;
import android.content.Context;

import app.analytics.WidgetEventAnalytics;
import app.content3.ContentRepository;
import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.logging.LogDispatcher;
import app.events2.WidgetEventsKt;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.StateHistory;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import di.AppComponent;

import dispatch.ActionDispatcher;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import locale.LocaleManager;
import kotlin.jvm.internal.Reflection;

import metrics.AggregateMetricsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import registry.FactoryDefinition;

import tracking.EventProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceModuleTest {
    /**
     * A one-slot array so the proxy reads whatever content the test set last, including null.
     */
    private final Content[] current = new Content[1];

    // The content manager is ContentModule's: a test binding gives the content the app shows.
    private ServiceContainer container() {
        // getDefault returns the current content; any other call returns null.
        ContentRepository manager = (ContentRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ContentRepository.class},
                (proxy, method, args) -> method.getName().equals("getDefault") ? current[0] : null);
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(ContentRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, definition) -> manager);
        // di2.AppModule binds the app's Context; the root graph resolves from the container
        container.bind(Reflection.getOrCreateKotlinClass(Context.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, definition) -> RuntimeEnvironment.getApplication());
        // The root graph resolves from this container, so code going through it sees these
        // bindings.
        AppComponent.setGraph(new LocaleManager(new LogDispatcher(), container, RuntimeEnvironment.getApplication()));
        return container;
    }

    // what KibaMainActivity injects as tracking.ContentRepository (a typealias of this type)
    private static metrics.ContentRepository tracker(ServiceContainer container) {
        return (metrics.ContentRepository) e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(metrics.ContentRepository.class), Unit.INSTANCE, new FactoryDefinition()));
    }

    private static FirebaseAnalytics.Event awaitEvent(int index) throws InterruptedException {
        // Waits up to 500 turns of 10 ms, five seconds, for the log to grow past index; the get
        // throws if it never does.
        for (int i = 0; i < 500 && FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().size() <= index; i++) {
            Thread.sleep(10);
        }
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().get(index);
    }

    @Test
    public void screensAndEventsOfTheAppReachFirebase() throws Exception {
        ServiceContainer container = container();
        container.registerAssemblies(new ServiceModule());
        // The "festival" given here is the value expected as the "project" user property once the
        // tracker starts.
        current[0] = new Content(new ContentArchive(new File("festival.zip"), "s3cret"), 3, 1, "festival", new StateHistory());
        metrics.ContentRepository tracker = tracker(container);
        assertTrue(tracker instanceof AggregateMetricsService);
        // Resolving twice yields the same instance, so the service is held as a singleton.
        assertSame(tracker, tracker(container));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        tracker.start(activity);
        assertEquals("festival", FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getUserProperties().get("project"));

        // Counting the events already logged makes awaitEvent wait for the next one rather than an
        // earlier event.
        int logged = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents().size();
        ActionDispatcher.dispatch(container, new WidgetEventAnalytics(WidgetEventsKt.widgetTapEvent(AnalyticsEvent.Companion),
                Collections.singletonMap(new AnalyticsKey("screen_name"), "home")));
        FirebaseAnalytics.Event event = awaitEvent(logged);
        assertEquals("widget_collection_widget_tap", event.name);
        assertEquals("home", event.params.getString("screen_name"));

        // Stopping, clearing the content and starting again shows the property is set from the
        // content at each start and removed when there is none.
        tracker.stop(activity);
        current[0] = null;
        tracker.start(activity);
        assertFalse(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getUserProperties().containsKey("project"));
    }

    /**
     * Records what reaches it in a copy-on-write list, since calls may come from a thread other
     * than the test's.
     */
    static final class RecordingProvider implements EventProvider, LifecycleAggregator {
        final List<String> seen = new CopyOnWriteArrayList<>();

        @Override
        public void logEvent(AnalyticsEvent event, Map<AnalyticsKey, String> params) {
            seen.add(event.getName());
        }

        @Override
        public void onActivityStarted() {
            seen.add("started");
        }

        @Override
        public void onActivityStopped() {
            seen.add("stopped");
        }
    }

    @Test
    public void everyBoundEventProviderJoinsTheMetricsServiceWhateverItsTag() throws Exception {
        ServiceContainer container = container();
        RecordingProvider other = new RecordingProvider();
        // Bound under its concrete class and the tag "other", not as an EventProvider, yet the
        // test expects the metrics service to pick it up.
        container.bind(Reflection.getOrCreateKotlinClass(RecordingProvider.class), ComponentScope.SINGLETON, "other", (context, definition) -> other);
        container.registerAssemblies(new ServiceModule());
        metrics.ContentRepository tracker = tracker(container);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        tracker.start(activity);
        // track passes a provider to the lambda, which logs the event on it.
        tracker.track(provider -> provider.logEvent(new AnalyticsEvent("schedule/next_button_tap"), Collections.emptyMap()));
        tracker.stop(activity);
        // Polls for up to five seconds, since the event may arrive after stop returns.
        for (int i = 0; i < 500 && !other.seen.contains("schedule/next_button_tap"); i++) {
            Thread.sleep(10);
        }
        assertTrue(other.seen.containsAll(List.of("started", "stopped", "schedule/next_button_tap")));
    }
}
