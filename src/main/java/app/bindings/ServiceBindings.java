/*
 * Builds objects for a dependency-injection container. Each ServiceBindings instance is fixed to
 * one variant. invoke takes the receiving ComponentContext and a FactoryDefinition, rejects null
 * for either, resolves the chosen class's constructor arguments from that context and returns a
 * new instance. Most lookups pass the class, Unit.INSTANCE as qualifier and an empty
 * FactoryDefinition; a few use the string qualifiers "singleThreadScope", "badges" or
 * "LayoutDataLocalStorageContainer". Several variants hand LocalStorageResolver over as a
 * ComponentProvider bound to the context instead of resolving it on the spot, and variant 5 builds
 * a LocalStorageResolver itself. Anything thrown during a build leaves invoke unchanged through
 * sneakyThrow.
 */
package app.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;



import scope.ComponentContext;
import di.ComponentProvider;
import app.content3.ProjectTagProvider;
import app.core.config.CoreConfigurationHolder;
import registry.FactoryDefinition;
import app.httpclient.APIProvider;
import app.installation.LocalStorageResolver;
import app.signing.CoreApi;
import app.signing.SignatureGenerator;
import app.remotestate.CmsRemoteStateDispatcher;
import android.content.Context;
import logging.Logger;
import notification.PushRegistrarImpl;
import app.secrets.SecretsStore;
import app.installation.LocalStorage;
import com.allevan.core.content.initialcontent.RunConfiguration;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;
import app.badges2.ConcreteBadgesApiService;
import app.modules.PelvaliaApi;
import secrets.MissingSecretException;
import app.secrets.SecretsStore;
import app.calrerel.login.CalrerelLoginPage;
import services.DefaultService;
import app.event.schedule.MyScheduleManager;
import app.events.EventConfigHolder;
import app.remotestate.RemoteStateDispatcher;
import com.allevan.event.automation.AutomationLookup;
import schedule.ScheduleRepository;
import reminder.ReminderNavigator;
import com.allevan.lorroren.navigation.route.Router;
import navigation.DeepLinkResolver;

/**
 * One factory per variant; the build has kinds 0 (the Calrerel login page), 1 (ScheduleItemModule's "MySchedule" favourites), 2 (the push registrar), 4 (the remote state
 * dispatcher), 5 (the layout-data storage resolver), 6 (the BoundService) and 7 (EventModule's reminder prompt), the others are in ServiceBindingsUnusedKinds. Each variant has its own dependency set and
 * casts, so the numbers used at registration must stay in step with these cases.
 */
public final class ServiceBindings implements Function2 {
  /**
   * Picks the switch branch in invoke and never changes after construction. Values 0, 1, 2, 3, 5,
   * 6 and 7 have their own branches; every other value, 4 included, reaches the default branch,
   * which builds a CmsRemoteStateDispatcher.
   */
  public final int variant;

  public ServiceBindings(int variant) {
    this.variant = variant;
  }

  /**
   * p0 must be a ComponentContext and p1 a FactoryDefinition, or the casts throw
   * ClassCastException; null for either makes checkNotNullParameter throw. The FactoryDefinition
   * is only checked and never read, and each call returns a freshly constructed object.
   */
  @Override
  public final Object invoke(Object p0, Object p1) {
    try {
      switch (this.variant) {
        case 1:
          ComponentContext componentContext2 = (ComponentContext) p0;
          FactoryDefinition it2 = (FactoryDefinition) p1;
          // The names in these checks record the binding kind: cases 2 and default say
          // bindSingleton, and the rest say bindProvider.
          Intrinsics.checkNotNullParameter(componentContext2, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it2, "it");
          // One Unit value serves as the qualifier for all four direct lookups below.
          Unit unit = Unit.INSTANCE;
          // The schedule manager gets four resolved services plus a provider for
          // LocalStorageResolver. Its last argument is a new IO-dispatcher coroutine scope created
          // on each call, not one resolved from the context.
          return new MyScheduleManager(
                  (ScheduleRepository) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (RemoteStateDispatcher) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(RemoteStateDispatcher.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentContext2, unit),
                  (AutomationLookup) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(AutomationLookup.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (EventConfigHolder) e0_2.g(componentContext2.resolve(Reflection.getOrCreateKotlinClass(EventConfigHolder.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        case 2:
          ComponentContext componentContext3 = (ComponentContext) p0;
          FactoryDefinition it3 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext3, "$this$bindSingleton");
          Intrinsics.checkNotNullParameter(it3, "it");
          // Two scopes reach the registrar: the one resolved under "singleThreadScope" and a new
          // IO scope made for this call. The CoreApi comes from APIProvider.create(null) followed
          // by a cast, so a result of another type throws ClassCastException.
          return new PushRegistrarImpl(
                  (CoreConfigurationHolder) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (CoreApi) ((APIProvider) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(APIProvider.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).create(null),
                  (SignatureGenerator) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(SignatureGenerator.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (SecretsStore) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(SecretsStore.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (ProjectTagProvider) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentContext3, Unit.INSTANCE),
                  (Context) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(Context.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (CoroutineScope) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class),
                                  "singleThreadScope", new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                  (Logger) e0_2.g(componentContext3.resolve(Reflection.getOrCreateKotlinClass(Logger.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))));
        case 3:
          ComponentContext componentContext4 = (ComponentContext) p0;
          FactoryDefinition it4 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext4, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it4, "it");
          // Unlike the other variants, this one resolves LocalStorageResolver directly and passes
          // Dispatchers.IO as a dispatcher rather than wrapped in a scope. The String argument
          // comes from the "badges" qualifier.
          return new ConcreteBadgesApiService(
                  (PelvaliaApi) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(PelvaliaApi.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (LocalStorageResolver) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (String) e0_2.g(componentContext4.resolve(Reflection.getOrCreateKotlinClass(String.class),
                          "badges", new FactoryDefinition(
                                  Arrays.copyOf((Object[]) new Object[0], 0)))),
                  Dispatchers.getIO());
        case 5:
          ComponentContext componentContext6 = (ComponentContext) p0;
          FactoryDefinition it6 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext6, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it6, "it");
          // The project tag from ProjectTagProvider takes precedence over the run configuration.
          String project = ((ProjectTagProvider) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class),
                          Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).getTag();
          // The fallback runs only when the tag is null. A tag of "x" is used as is and
          // RunConfiguration is never resolved; a null tag leads to content.project from the run
          // configuration.
          if (project == null) {
            project = ((RunConfiguration) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class),
                            Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).content.project;
          }
          // Storage is resolved by class with the qualifier "LayoutDataLocalStorageContainer" and
          // paired with the project chosen above.
          return new LocalStorageResolver(project, (LocalStorage) e0_2.g(componentContext6.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class),
                          "LayoutDataLocalStorageContainer", new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))));
        case 6:
          ComponentContext componentContext7 = (ComponentContext) p0;
          FactoryDefinition it7 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext7, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it7, "it");
          // Needs nothing from the context, so no lookup happens here.
          return new DefaultService();
        case 0:
          ComponentContext componentContext = (ComponentContext) p0;
          FactoryDefinition it = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it, "it");
          // A missing "calrerelApi" secret fails resolution instead of yielding a service without
          // a key.
          String calrerelApiKey =
              (String) ((SecretsStore) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(SecretsStore.class), Unit.INSTANCE,
                      new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).secrets.get("calrerelApi");
          // Only the key's presence is tested; the page itself is constructed without arguments.
          if (calrerelApiKey != null) {
            return new CalrerelLoginPage();
          }
          // This exception passes through the catch below and reaches the caller as is.
          throw new MissingSecretException("calrerelApi secret missing", null);
        case 7:
          ComponentContext componentContext8 = (ComponentContext) p0;
          FactoryDefinition it8 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext8, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it8, "it");
          // The navigator gets a resolved Router and DeepLinkResolver, plus a LocalStorageResolver
          // provider tied to this context.
          return new ReminderNavigator(
                  (Router) e0_2.g(componentContext8.resolve(Reflection.getOrCreateKotlinClass(Router.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (DeepLinkResolver) e0_2.g(componentContext8.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentContext8, Unit.INSTANCE));
        // Reached for every variant without its own case.
        default:
          ComponentContext componentContext5 = (ComponentContext) p0;
          FactoryDefinition it5 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext5, "$this$bindSingleton");
          Intrinsics.checkNotNullParameter(it5, "it");
          // Builds the CoreApi the same way as variant 2 and passes the same pair of scopes: the
          // "singleThreadScope" one resolved from the context and a new IO scope.
          return new CmsRemoteStateDispatcher((CoreApi) ((APIProvider) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(APIProvider.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).create(null),
                  (SignatureGenerator) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(SignatureGenerator.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (CoreConfigurationHolder) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (ProjectTagProvider) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class),
                                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new ComponentProvider<LocalStorageResolver>(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentContext5, Unit.INSTANCE),
                  (CoroutineScope) e0_2.g(componentContext5.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class),
                                  "singleThreadScope", new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
      }
    } catch (Throwable thrown) {
      // sneakyThrow throws and never returns. Its RuntimeException return type only lets this line
      // be written as a throw, so the caller receives the original throwable, not a wrapper.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so no cast check happens and the original object is
    // thrown with its own type and stack trace.
    throw (T) thrown;
  }
}
