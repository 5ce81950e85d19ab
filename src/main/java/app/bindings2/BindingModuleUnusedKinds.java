/*
 * Builds one of four container bindings, chosen by kind: a flow builder that fetches all
 * performers, a service manager that gathers every registered aspect controller, an account
 * provider resolver, or a project tag provider. invoke checks that its context and factory
 * definition are not null, then resolves dependencies from that context. The account resolver
 * additionally receives the application-wide container. The not-null check labels name
 * bindSingleton for kind 5 and the default, and bindProvider for kinds 0 and 7. No branch reads
 * the factory definition's arguments.
 */
package app.bindings2;

import app.cache.EmptyConfiguration;
import app.content3.ContentRepository;
import app.content3.ProjectTagProvider;
import di.AppComponent;
import scope.ComponentContext;
import app.di.container.BindingKey;
import scope.ComponentContext;
import registry.FactoryDefinition;
import app.favorites.MutableFavoriteIds;
import app.flow.FlowBuilder;
import app.installation.LocalStorage;
import app.installation.LocalStorageResolver;
import logging.Logger;
import app.modules.ElveTixApi;
import app.performers.PerformerService;
import app.services.startup.AspectController;
import app.services.startup.ServicesConfigurationHolder;
import app.services.startup.TypeMatchPredicate;
import app.session.SessionManager;
import app.translation.TextTranslator;
import app.widgets.WidgetStore;
import activities.MyActivitiesCounter;
import deferredcommand.DeferredCommand;
import iplocation.FlowProvider;
import navigation.DeepLinkResolver;
import permissions.PermissionManager;
import widgets2.WidgetCollectionLookup;
import elvetix.ElveTixFeature;
import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.services.manager.ServiceManager;
import com.allevan.lorroren.accountprovider.AccountProviderResolver;
import com.allevan.lorroren.navigation.route.RouteNavigator;
import com.allevan.maps.locationlist.LocationListFeature;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.json.JsonElement;

// The lambda kinds R8 merged into BindingModule whose owners (PerformersFeatureModule,
// EventModule) are left out of the build, and kinds 5, 7, 8 and the
// default that nothing constructs; moved here until those owners come in. BindingModule keeps kind 1
// (LocalStorageModule's LocalStorageResolver), kind 2 (LocationListModule's list feature), kind 3
// (WidgetCollectionModule's lookup) and kind 6 (EventModule's My Activities counter).
final class BindingModuleUnusedKinds {
   /**
    * Only 0, 5 and 7 are matched. Any other kind, such as 1 or 3, falls to the default and returns
    * the project tag provider.
    */
   static Object invoke(int kind, ComponentContext componentContext, FactoryDefinition factoryDefinition) {
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            // The companion is fetched only for the not-null check below; the builder is created
            // with its constructor, not through the companion.
            FlowBuilder.Companion Companion = FlowBuilder.Companion;
            Object[] objArr = new Object[0];
            Unit unit = Unit.INSTANCE;
            KClass kotlinClass = Reflection.getOrCreateKotlinClass(PerformerService.class);
            // Each dependency is resolved with an empty argument array and Unit as the tag, which
            // asks for the untagged binding of that type.
            PerformerService performerService = (PerformerService) e0_2.g(componentContext.resolve(kotlinClass, unit, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
            Intrinsics.checkNotNullParameter(Companion, "<this>");
            // The performer service is resolved once, when the provider runs, and handed to the
            // block. The null passed alongside it is the block's second constructor argument.
            return new FlowBuilder(new GetAllPerformersBlock(performerService, null));
         // Controllers are gathered by type match rather than named one by one, so any
         // AspectController binding in the context is included without changing this branch.
         case 5:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            Object[] objArr16 = new Object[0];
            // The list collects every binding whose type matches AspectController, whatever its
            // tag. Its order follows the order keysMatching returns the keys in.
            Iterable keysMatching = componentContext.keysMatching(new TypeMatchPredicate(Reflection.getOrCreateKotlinClass(AspectController.class)));
            // Controllers are added in the order the loop visits the keys, and the service manager
            // receives them in that order.
            ArrayList arrayList = new ArrayList();
            // Each key is resolved with its own type and tag, so tagged controllers resolve to
            // their own instances rather than to the untagged one. If no key matches, the service
            // manager receives an empty list.
            for (BindingKey next : (Iterable<BindingKey>) keysMatching) {
                KClass component1 = next.type;
                Object component2 = next.tag;
                // A fresh copy of the empty argument array is made for every key, so no
                // FactoryDefinition shares its array with another.
                Object[] copyOf = Arrays.copyOf(objArr16, objArr16.length);
                FactoryDefinition factoryDefinition2 = new FactoryDefinition(copyOf);
                // Each resolved value is cast to AspectController before it is added to the list.
                arrayList.add((AspectController) e0_2.g(componentContext.resolve(component1, component2, factoryDefinition2)));
            }
            Object[] objArr17 = new Object[0];
            Unit unit4 = Unit.INSTANCE;
            // The configuration holder, flow provider and local storage resolver are resolved only
            // after all controllers, so every controller already exists when these lookups run.
            ServicesConfigurationHolder servicesConfigurationHolder = (ServicesConfigurationHolder) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), unit4, new FactoryDefinition(Arrays.copyOf(objArr17, objArr17.length))));
            Object[] objArr18 = new Object[0];
            FlowProvider flowProvider = (FlowProvider) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(FlowProvider.class), unit4, new FactoryDefinition(Arrays.copyOf(objArr18, objArr18.length))));
            Object[] objArr19 = new Object[0];
            // The collected list is passed as it was built, so when no key matched, an empty list
            // still yields a manager.
            return new ServiceManager(arrayList, servicesConfigurationHolder, flowProvider, (LocalStorageResolver) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), unit4, new FactoryDefinition(Arrays.copyOf(objArr19, objArr19.length)))));
         case 7:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            // The account resolver receives the whole application-wide container, while its logger
            // comes from the context passed in.
            ComponentContext container = AppComponent.getComponentContext();
            Object[] objArr22 = new Object[0];
            Unit unit5 = Unit.INSTANCE;
            Logger logger = (Logger) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(Logger.class), unit5, new FactoryDefinition(Arrays.copyOf(objArr22, objArr22.length))));
            // A new resolver is built on every call, with a fresh logger lookup each time.
            return new AccountProviderResolver(container, logger);
         default:
            Intrinsics.checkNotNullParameter(componentContext, "$this$bindSingleton");
            Intrinsics.checkNotNullParameter(factoryDefinition, "it");
            // The returned object is the content repository instance itself, so the tag provider
            // and the repository are one object.
            Object[] objArr24 = new Object[0];
            // ProjectTagProvider is served by resolving ContentRepository and casting it. The cast
            // fails at runtime if that binding stops implementing ProjectTagProvider.
            return (ProjectTagProvider) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr24, objArr24.length))));
      }
   }
}
