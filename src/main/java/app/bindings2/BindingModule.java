/*
 * Builds dependency-injection bindings. Each instance holds an int kind fixed at construction, and
 * invoke switches on that kind to construct one object, resolving its collaborators by class and
 * qualifier from a ComponentContext. Kinds 6 and 3 and the default branch resolve from the context
 * handed to invoke, and kind 4 resolves from the context returned by
 * AppComponent.getComponentContext(). Kinds 8 and 2 construct without any lookups. Every lookup
 * passes an empty FactoryDefinition, and only kind 6 reads arguments from the definition it
 * receives.
 */
package app.bindings2;

import widgets2.WidgetCollectionLookup;
import com.allevan.lorroren.widgets.WidgetCollectionConfigurationHolder;
import app.cache.EmptyConfiguration;
import app.modules.PelvaliaApi;
import app.translation.TextTranslator;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import deferredcommand.DeferredCommand;
import di.AppComponent;
import elvetix.ElveTixFeature;
import navigation.DeepLinkResolver;
import pelvalia.elvetix.ElvetixDeferredCommand;
import permissions.PermissionManager;
import screen.ScreenState;
import app.content3.ProjectTagProvider;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.installation.LocalStorage;
import app.installation.LocalStorageResolver;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;

import java.util.Arrays;

import kotlin.Unit;
import activities.MyActivitiesCounter;
import favorites.MutableFavoriteIds;
import kotlinx.serialization.json.JsonElement;
import logging.Logger;
import functions.BindingFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import com.allevan.maps.locationlist.LocationListFeature;

/**
 * One factory per binding, picked by the int passed to the constructor. The kinds whose owners are
 * left out of the build wait in BindingModuleUnusedKinds; kind 8 builds the onboarding state
 * (RootViewModule), kind 2 the location list feature (LocationListModule), every other value the
 * storage resolver.
 */
public final class BindingModule implements BindingFactory {
   /**
    * Selects the branch in invoke and is final, so one instance always builds the same kind.
    * Values 2, 3, 4, 6 and 8 have their own branches, and any other value, such as 0 or 7, falls
    * to the storage-resolver default.
    */
   public final int $arrayLength;

   public BindingModule(int i) {
      this.$arrayLength = i;
   }

   /**
    * Both parameters arrive as Object and are cast before the switch, so arguments of other types
    * throw ClassCastException before any branch runs. Each branch then null-checks both parameters
    * and returns a newly constructed object.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      ComponentContext componentContext = (ComponentContext) obj;
      FactoryDefinition factoryDefinition = (FactoryDefinition) obj2;
      switch (this.$arrayLength) {
         // kind 6: EventModule's My Activities counter
         case 6:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindCounter");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            // Precondition: the caller's definition must carry the JSON element as its first
            // argument. An empty args array throws ArrayIndexOutOfBoundsException, and a different
            // type throws ClassCastException.
            JsonElement jsonElement = (JsonElement) factoryDefinition.args[0];
            Object[] objArr20 = new Object[0];
            // The favorite ids are looked up with the string qualifier "MyActivities", while the
            // Logger below uses Unit.INSTANCE as its qualifier.
            MutableFavoriteIds mutableFavoriteIds = (MutableFavoriteIds) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", new FactoryDefinition(Arrays.copyOf(objArr20, objArr20.length))));
            Object[] objArr21 = new Object[0];
            return new MyActivitiesCounter(jsonElement, mutableFavoriteIds, (Logger) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr21, objArr21.length)))));
         case 8:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            // Apart from the null checks, this branch ignores both parameters.
            return new EmptyConfiguration();
         // kind 4: ElvetixModule's check-in view model
         case 4:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindViewModel");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            // Every dependency in this branch comes from AppComponent.getComponentContext(), which
            // is fetched again before each of the eight lookups. The componentContext argument is
            // only null-checked here.
            ComponentContext componentContext2 = AppComponent.getComponentContext();
            Object[] objArr8 = new Object[0];
            Unit unit3 = Unit.INSTANCE;
            PelvaliaApi elveTixApi = (PelvaliaApi) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr8, objArr8.length))));
            ComponentContext componentContext3 = AppComponent.getComponentContext();
            Object[] objArr9 = new Object[0];
            PermissionManager permissionManager = (PermissionManager) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(PermissionManager.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr9, objArr9.length))));
            ComponentContext componentContext4 = AppComponent.getComponentContext();
            Object[] objArr10 = new Object[0];
            TextTranslator textTranslator = (TextTranslator) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(TextTranslator.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr10, objArr10.length))));
            ComponentContext componentContext5 = AppComponent.getComponentContext();
            Object[] objArr11 = new Object[0];
            LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr11, objArr11.length))));
            ComponentContext componentContext6 = AppComponent.getComponentContext();
            Object[] objArr12 = new Object[0];
            DeepLinkResolver deepLinkResolver = (DeepLinkResolver) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr12, objArr12.length))));
            ComponentContext componentContext7 = AppComponent.getComponentContext();
            Object[] objArr13 = new Object[0];
            RouteNavigator routeNavigator = (RouteNavigator) e0_2.g(componentContext7.resolve(Reflection.getOrCreateKotlinClass(RouteNavigator.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr13, objArr13.length))));
            ComponentContext componentContext8 = AppComponent.getComponentContext();
            Object[] objArr14 = new Object[0];
            // Lookup order and argument order differ: the ScreenState is resolved seventh but
            // becomes the constructor's fourth argument, ahead of the storage and deep-link
            // resolvers.
            ScreenState sessionManager = (ScreenState) e0_2.g(componentContext8.resolve(Reflection.getOrCreateKotlinClass(ScreenState.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr14, objArr14.length))));
            ComponentContext componentContext9 = AppComponent.getComponentContext();
            Object[] objArr15 = new Object[0];
            // The deferred command is looked up by the class ElvetixDeferredCommand and then cast
            // to the DeferredCommand type that the constructor takes.
            return new ElveTixFeature(elveTixApi, permissionManager, textTranslator, sessionManager, localStorageResolver, deepLinkResolver, routeNavigator, (DeferredCommand) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(ElvetixDeferredCommand.class), unit3, new FactoryDefinition(Arrays.copyOf(objArr15, objArr15.length)))));
         case 2:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindFeature");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            return new LocationListFeature();
         case 3:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            Object[] objArr7 = new Object[0];
            // The configuration holder is resolved from the passed context with Unit.INSTANCE as
            // its qualifier.
            return new WidgetCollectionLookup((WidgetCollectionConfigurationHolder) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr7, objArr7.length)))));
         default:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            Object[] objArr3 = new Object[0];
            Unit unit2 = Unit.INSTANCE;
            KClass kotlinClass2 = Reflection.getOrCreateKotlinClass(ProjectTagProvider.class);
            // The tag comes first from ProjectTagProvider. A null from getTag selects the fallback
            // below.
            String tag = ((ProjectTagProvider) e0_2.g(componentContext.resolve(kotlinClass2, unit2, new FactoryDefinition(Arrays.copyOf(objArr3, objArr3.length))))).getTag();
            // With a null tag, the project from the run configuration's content is used instead,
            // and RunConfiguration is resolved only on this path. For example, if the provider
            // returns "alpha", that string goes to the resolver and no RunConfiguration lookup
            // happens.
            if (tag == null) {
                Object[] objArr5 = new Object[0];
                tag = ((RunConfiguration) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class), unit2, new FactoryDefinition(Arrays.copyOf(objArr5, objArr5.length))))).getContent().project;
            }
            Object[] objArr6 = new Object[0];
            // The chosen tag is paired with the LocalStorage resolved from the same context.
            return new LocalStorageResolver(tag, (LocalStorage) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit2, new FactoryDefinition(Arrays.copyOf(objArr6, objArr6.length)))));
      }
   }
}
