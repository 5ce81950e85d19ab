package app.event.bindings;

import activities.ActivitiesModule;
import activity.ContentSource;
import app.content3.ProjectTagProvider;
import app.events.EventConfigHolder;
import app.installation.LocalStorageResolver;
import app.remotestate.RemoteStateDispatcher;
import com.google.android.gms.internal.measurement.e0_2;
import di.ComponentProvider;
import functions.BindingFactory;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import registry.FactoryDefinition;
import scope.ComponentContext;

/**
 * Builds the "MyActivities" favourites (ActivitiesModule) with their own scope on the IO
 * dispatcher. Stands in for the binding the first commit writes (FilterBindings(4), that is
 * app.filtering.ServiceBindings kind 4, waiting in ServiceBindingsUnusedKinds with the automations'
 * AutomationLookup binding); until those come in, the module gets no automations.
 */
public final class MyActivitiesProvider implements BindingFactory {
    @Override
    public final Object create(Object $this$singleton, Object it) {
        ComponentContext scope = (ComponentContext) $this$singleton;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Unit unit = Unit.INSTANCE;
        ComponentProvider<LocalStorageResolver> storage = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), scope, unit);
        RemoteStateDispatcher remoteState = (RemoteStateDispatcher) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), unit, new FactoryDefinition(new Object[0])));
        EventConfigHolder eventConfig = (EventConfigHolder) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), unit, new FactoryDefinition(new Object[0])));
        ProjectTagProvider projects = (ProjectTagProvider) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), unit, new FactoryDefinition(new Object[0])));
        ContentSource contentSource = (ContentSource) e0_2.g(scope.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), unit, new FactoryDefinition(new Object[0])));
        return new ActivitiesModule(storage, remoteState, null, eventConfig, projects, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), contentSource);
    }
}
