package app.filtering;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import activities.ActivitiesModule;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.automation.AutomationLookup;
import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.filtering.FilteringManager;
import activity.ContentSource;
import app.events.EventConfigHolder;
import scope.ComponentContext;
import di.ComponentProvider;
import app.installation.LocalStorageResolver;
import java.util.Arrays;
import java.util.Map;
import kotlin.Unit;
import registry.FactoryDefinition;
import app.content3.ProjectTagProvider;
import app.remotestate.RemoteStateDispatcher;

// The kinds R8 merged into ServiceBindings that nothing constructs (kinds 0, 4); moved here, out of the build, until
// they come in. ServiceBindings keeps kind 1 (AppModule's Logger), kind 2 (ModuleRegistrar's
// AppVersionCondition), kind 3 (AssetsModule's
// DefaultAssetsLoader), kind 5 (ConditionsComponent's TimeCondition) and kind 6 (RecipeModule's
// ThemeColorsProvider).
final class ServiceBindingsUnusedKinds {
    static Object invoke(int kind, Object owner, Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ComponentContext bindProvider = (ComponentContext) obj;
                FactoryDefinition it = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "params");
                Object[] objArr = it.values;
                // The factory parameters must hold a mode at index 0 and a map at index 1.
                return new FilteringManager((FilteringHandler.Mode) objArr[0], (Map) objArr[1]);
            case 4:
                ComponentContext bindSingleton3 = (ComponentContext) obj;
                FactoryDefinition it5 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton3, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");

                Unit unit = Unit.INSTANCE;
                // The local storage resolver is wrapped in a scoped provider, not resolved eagerly
                // here.
                ComponentProvider scopedProvider = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton3, unit);
                Jc.ComponentContext classKey5 = Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class);
                Object[] objArr2 = new Object[0];
                RemoteStateDispatcher dispatcherSupplier = (RemoteStateDispatcher) e0_2.g(bindSingleton3.resolve(classKey5, unit, new FactoryDefinition(Arrays.copyOf(objArr2, 0))));
                Jc.ComponentContext classKey6 = Reflection.getOrCreateKotlinClass(AutomationLookup.class);
                Object[] objArr3 = new Object[0];
                AutomationLookup automationLookupProvider = (AutomationLookup) e0_2.g(bindSingleton3.resolve(classKey6, unit, new FactoryDefinition(Arrays.copyOf(objArr3, 0))));
                Jc.ComponentContext classKey7 = Reflection.getOrCreateKotlinClass(EventConfigHolder.class);
                Object[] objArr4 = new Object[0];
                EventConfigHolder eventConfigSupplier = (EventConfigHolder) e0_2.g(bindSingleton3.resolve(classKey7, unit, new FactoryDefinition(Arrays.copyOf(objArr4, 0))));
                Jc.ComponentContext classKey8 = Reflection.getOrCreateKotlinClass(ProjectTagProvider.class);
                Object[] objArr5 = new Object[0];
                ProjectTagProvider projectSupplier = (ProjectTagProvider) e0_2.g(bindSingleton3.resolve(classKey8, unit, new FactoryDefinition(Arrays.copyOf(objArr5, 0))));

                // The module gets its own scope on dispatcher Dispatchers.getIO().
                kotlinx.coroutines.internal.ContextScope scopeA = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                Object[] objArr6 = new Object[0];
                // Every other dependency is resolved from the container with no parameters;
                // resolving fails if one is unbound.
                ContentSource contentSourceProvider = (ContentSource) e0_2.g(bindSingleton3.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), unit, new FactoryDefinition(Arrays.copyOf(objArr6, 0))));
                return new ActivitiesModule(scopedProvider, dispatcherSupplier, automationLookupProvider, eventConfigSupplier, projectSupplier, scopeA, contentSourceProvider);
        }
    }
}
