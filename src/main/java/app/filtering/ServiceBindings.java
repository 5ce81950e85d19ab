/*
 * Builds instances for a dependency container. Each call gets the resolving context and a
 * parameter holder, then returns the object for the binding chosen by mode. Most branches only
 * check both arguments. Mode 0 takes its constructor arguments from the parameter values, and mode
 * 4 resolves several collaborators through the context before assembling an activities module. Any
 * mode outside 0 and 2 to 6 returns the container's logger.
 */
package app.filtering;

import kotlin.jvm.functions.Function2;

import com.allevan.lorroren.filtering.FilteringHandler;
import com.allevan.lorroren.filtering.FilteringManager;
import java.util.Map;

import app.functions.ProviderFunction;

import com.allevan.core.conditions.TimeCondition;
import com.allevan.core.conditions.AppVersionCondition;

import app.color.ThemeColorsProvider;
import assets.loader.DefaultAssetsLoader;

import di.AppComponent;

import scope.ComponentContext;

import registry.FactoryDefinition;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import activities.ActivitiesModule;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.event.automation.AutomationLookup;
import activity.ContentSource;
import app.events.EventConfigHolder;
import di.ComponentProvider;
import app.installation.LocalStorageResolver;
import java.util.Arrays;
import kotlin.Unit;
import app.content3.ProjectTagProvider;
import app.remotestate.RemoteStateDispatcher;
import kotlin.jvm.internal.Reflection;

/**
 * Dependency bindings keyed by mode; each case builds the instance for one registered type.
 * The build has mode 0 (FilteringAssembly's filtering manager of a mode and its filterings), mode 1 (the root graph's logger), mode 2 (ModuleRegistrar's app version condition), mode 3 (AssetsModule's default loader), mode 4 (EventModule's "MyActivities" favourites), mode 5
 * (ConditionsComponent's time condition) and mode 6 (RecipeModule's colours provider).
 */
public final class ServiceBindings implements ProviderFunction {

    /**
     * Fixed at construction; it alone decides which binding invoke builds.
     */
    public final int mode;

    public ServiceBindings(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ComponentContext bindProvider = (ComponentContext) obj;
                FactoryDefinition it = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "params");
                // Parameters are positional: index 0 must be the FilteringHandler.Mode and index 1
                // the Map of filterings. Fewer than two values throws
                // ArrayIndexOutOfBoundsException, and swapped values fail the casts.
                Object[] objArr = it.values;
                return new FilteringManager((FilteringHandler.Mode) objArr[0], (Map) objArr[1]);
            case 2:
                ComponentContext bindCondition = (ComponentContext) obj;
                FactoryDefinition it3 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindCondition, "$this$bindCondition");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                return new AppVersionCondition(0);
            case 3:
                ComponentContext bindSingleton2 = (ComponentContext) obj;
                FactoryDefinition it4 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton2, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                // Like modes 2, 5 and 6, this creates a new object on every call. Sharing one
                // instance is left to how the container registers the binding.
                return new DefaultAssetsLoader();
            case 5:
                ComponentContext bindCondition2 = (ComponentContext) obj;
                FactoryDefinition it6 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindCondition2, "$this$bindCondition");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it6, "it");
                return new TimeCondition();
            case 6:
                ComponentContext bindSingleton4 = (ComponentContext) obj;
                FactoryDefinition it7 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton4, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it7, "it");
                return new ThemeColorsProvider();
            case 4:
                ComponentContext bindSingleton3 = (ComponentContext) obj;
                FactoryDefinition it5 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton3, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it5, "it");

                Unit unit = Unit.INSTANCE;
                // The storage resolver is not resolved now. It is passed as a provider built from
                // its class key, this context and the Unit qualifier.
                ComponentProvider scopedProvider = new ComponentProvider<>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), bindSingleton3, unit);
                kotlin.reflect.KClass classKey5 = Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class);
                Object[] objArr2 = new Object[0];
                // Each collaborator is resolved by class key with the Unit qualifier and an empty
                // parameter list, then passed through e0_2.g and cast. The resolutions run in
                // source order, so a failure in one stops the ones after it.
                RemoteStateDispatcher dispatcherSupplier = (RemoteStateDispatcher) e0_2.g(bindSingleton3.resolve(classKey5, unit, new FactoryDefinition(Arrays.copyOf(objArr2, 0))));
                kotlin.reflect.KClass classKey6 = Reflection.getOrCreateKotlinClass(AutomationLookup.class);
                Object[] objArr3 = new Object[0];
                AutomationLookup automationLookupProvider = (AutomationLookup) e0_2.g(bindSingleton3.resolve(classKey6, unit, new FactoryDefinition(Arrays.copyOf(objArr3, 0))));
                kotlin.reflect.KClass classKey7 = Reflection.getOrCreateKotlinClass(EventConfigHolder.class);
                Object[] objArr4 = new Object[0];
                EventConfigHolder eventConfigSupplier = (EventConfigHolder) e0_2.g(bindSingleton3.resolve(classKey7, unit, new FactoryDefinition(Arrays.copyOf(objArr4, 0))));
                kotlin.reflect.KClass classKey8 = Reflection.getOrCreateKotlinClass(ProjectTagProvider.class);
                Object[] objArr5 = new Object[0];
                ProjectTagProvider projectSupplier = (ProjectTagProvider) e0_2.g(bindSingleton3.resolve(classKey8, unit, new FactoryDefinition(Arrays.copyOf(objArr5, 0))));

                // The module gets its own scope on dispatcher Dispatchers.getIO().
                kotlinx.coroutines.CoroutineScope scopeA = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                Object[] objArr6 = new Object[0];
                ContentSource contentSourceProvider = (ContentSource) e0_2.g(bindSingleton3.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), unit, new FactoryDefinition(Arrays.copyOf(objArr6, 0))));
                // Constructor arguments are positional: storage provider, dispatcher, automation
                // lookup, event config, project tags, IO scope, content source. A new IO-backed
                // scope is made on every call of this branch, so each module built owns a separate
                // scope.
                return new ActivitiesModule(scopedProvider, dispatcherSupplier, automationLookupProvider, eventConfigSupplier, projectSupplier, scopeA, contentSourceProvider);
            default:
                ComponentContext bindSingleton = (ComponentContext) obj;
                FactoryDefinition it2 = (FactoryDefinition) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindSingleton, "$this$bindSingleton");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                // No logger is built here. The global container's logger is returned and the
                // context passed in is ignored.
                return AppComponent.getContainer().getLogger();
        }
    }
}
