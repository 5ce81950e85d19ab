package app.bindings;

import Bc.p_2;

import Cc.I_2;
import Cc.n_2;

import Xd.C_2;
import Xd.D_2;
import Xd.Q_2;

import ae.l0_2;

import android.content.Context;

import api.BadgesApi;
import app.badges2.ConcreteBadgesApiService;
import component.ComponentContext;
import component.LazyDependency;
import app.content3.ContentRepository;
import app.content3.ProjectTagProvider;
import app.core.config.CoreConfigurationHolder;
import navigation.DeepLinkResolver;
import definition.FactoryDefinition;
import app.events.EventConfigHolder;
import factory.Factory;
import app.image.ImageService;
import app.installation.LocalStorage;
import app.installation.LocalStorageResolver;
import logging.Logger;
import app.event.schedule.MyScheduleManager;
import network.ApiClient;
import app.signing.SignatureGenerator;
import notification.PushRegistrarImpl;
import ota.repository.OTARepository;
import reminder.ReminderNavigator;
import app.remotestate.CmsRemoteStateDispatcher;
import app.remotestate.RemoteStateDispatcher;
import schedule.ScheduleRepository;
import secrets.SecretException;
import secrets.SecretsStore;
import services.DefaultService;
import calrerel.CalrerelService;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.ota.ConcreteOTAManager;
import com.allevan.core.recipe.CoreConfiguration;
import com.allevan.event.automation.AutomationLookup;
import com.allevan.lorroren.navigation.route.Router;
import com.allevan.lorroren.onboarding.ads.AdOnboardingPageProvider;

import java.util.Arrays;

import oc.E_2;

/**
 * One factory per variant, 0 to 8 plus a default. Each variant has its own dependency set and
 * casts, so the numbers used at registration must stay in step with these cases.
 */
public final class ServiceBindings implements p_2 {
  public final int variant;

  public ServiceBindings(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object p(Object p0, Object p1) {
    try {
      switch (this.variant) {
        case 0:
          ComponentContext componentContext = (ComponentContext) p0;
          FactoryDefinition it = (FactoryDefinition) p1;
          n_2.e(componentContext, "$this$bindProvider");
          n_2.e(it, "it");
          // A missing "calrerelApi" secret fails resolution instead of yielding a service without
          // a key.
          String calrerelApiKey =
              (String) ((SecretsStore) e0_2.g(componentContext.resolve(I_2.a.b(SecretsStore.class), E_2.a,
                      new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).secrets.get("calrerelApi");
          if (calrerelApiKey != null) {
            return new CalrerelService();
          }
          throw new SecretException("calrerelApi secret missing", null);
        case 1:
          ComponentContext componentContext2 = (ComponentContext) p0;
          FactoryDefinition it2 = (FactoryDefinition) p1;
          n_2.e(componentContext2, "$this$bindProvider");
          n_2.e(it2, "it");
          E_2 unit = E_2.a;
          return new MyScheduleManager(
                  (ScheduleRepository) e0_2.g(componentContext2.resolve(I_2.a.b(ScheduleRepository.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (RemoteStateDispatcher) e0_2.g(componentContext2.resolve(I_2.a.b(RemoteStateDispatcher.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new LazyDependency<LocalStorageResolver>(I_2.a.b(LocalStorageResolver.class), componentContext2, unit),
                  (AutomationLookup) e0_2.g(componentContext2.resolve(I_2.a.b(AutomationLookup.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (EventConfigHolder) e0_2.g(componentContext2.resolve(I_2.a.b(EventConfigHolder.class), unit,
                                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))), D_2.a(Q_2.b));
        case 2:
          ComponentContext componentContext3 = (ComponentContext) p0;
          FactoryDefinition it3 = (FactoryDefinition) p1;
          n_2.e(componentContext3, "$this$bindSingleton");
          n_2.e(it3, "it");
          return new PushRegistrarImpl(
                  (CoreConfigurationHolder) e0_2.g(componentContext3.resolve(I_2.a.b(CoreConfigurationHolder.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (ApiClient) ((Factory) e0_2.g(componentContext3.resolve(I_2.a.b(Factory.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).create(null),
                  (SignatureGenerator) e0_2.g(componentContext3.resolve(I_2.a.b(SignatureGenerator.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (SecretsStore) e0_2.g(componentContext3.resolve(I_2.a.b(SecretsStore.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (ProjectTagProvider) e0_2.g(componentContext3.resolve(I_2.a.b(ProjectTagProvider.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new LazyDependency<LocalStorageResolver>(I_2.a.b(LocalStorageResolver.class), componentContext3, E_2.a),
                  (Context) e0_2.g(componentContext3.resolve(I_2.a.b(Context.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (C_2) e0_2.g(componentContext3.resolve(I_2.a.b(C_2.class),
                                  "singleThreadScope", new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  D_2.a(Q_2.b),
                  (Logger) e0_2.g(componentContext3.resolve(I_2.a.b(Logger.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))));
        case 3:
          ComponentContext componentContext4 = (ComponentContext) p0;
          FactoryDefinition it4 = (FactoryDefinition) p1;
          n_2.e(componentContext4, "$this$bindProvider");
          n_2.e(it4, "it");
          return new ConcreteBadgesApiService(
                  (BadgesApi) e0_2.g(componentContext4.resolve(I_2.a.b(BadgesApi.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (LocalStorageResolver) e0_2.g(componentContext4.resolve(I_2.a.b(LocalStorageResolver.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (String) e0_2.g(componentContext4.resolve(I_2.a.b(String.class),
                          "badges", new FactoryDefinition(
                                  Arrays.copyOf((Object[]) new Object[0], 0)))),
                  Q_2.b);
        case 4:
          ComponentContext componentContext5 = (ComponentContext) p0;
          FactoryDefinition it5 = (FactoryDefinition) p1;
          n_2.e(componentContext5, "$this$bindSingleton");
          n_2.e(it5, "it");
          return new CmsRemoteStateDispatcher((ApiClient) ((Factory) e0_2.g(componentContext5.resolve(I_2.a.b(Factory.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).create(null),
                  (SignatureGenerator) e0_2.g(componentContext5.resolve(I_2.a.b(SignatureGenerator.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (CoreConfigurationHolder) e0_2.g(componentContext5.resolve(I_2.a.b(CoreConfigurationHolder.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (ProjectTagProvider) e0_2.g(componentContext5.resolve(I_2.a.b(ProjectTagProvider.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new LazyDependency<LocalStorageResolver>(I_2.a.b(LocalStorageResolver.class), componentContext5, E_2.a),
                  (C_2) e0_2.g(componentContext5.resolve(I_2.a.b(C_2.class),
                                  "singleThreadScope", new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  D_2.a(Q_2.b));
        case 5:
          ComponentContext componentContext6 = (ComponentContext) p0;
          FactoryDefinition it6 = (FactoryDefinition) p1;
          n_2.e(componentContext6, "$this$bindProvider");
          n_2.e(it6, "it");
          // Prefers the project tag; the run configuration's content project is only used when no
          // tag is set.
          String project = ((ProjectTagProvider) e0_2.g(componentContext6.resolve(I_2.a.b(ProjectTagProvider.class),
                          E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).getTag();
          if (project == null) {
            project = ((RunConfiguration) e0_2.g(componentContext6.resolve(I_2.a.b(RunConfiguration.class),
                            E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).content.project;
          }
          // Storage is resolved under the "LayoutDataLocalStorageContainer" qualifier.
          return new LocalStorageResolver(project, (LocalStorage) e0_2.g(componentContext6.resolve(I_2.a.b(LocalStorage.class),
                          "LayoutDataLocalStorageContainer", new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))));
        case 6:
          ComponentContext componentContext7 = (ComponentContext) p0;
          FactoryDefinition it7 = (FactoryDefinition) p1;
          n_2.e(componentContext7, "$this$bindProvider");
          n_2.e(it7, "it");
          return new DefaultService();
        case 7:
          ComponentContext componentContext8 = (ComponentContext) p0;
          FactoryDefinition it8 = (FactoryDefinition) p1;
          n_2.e(componentContext8, "$this$bindProvider");
          n_2.e(it8, "it");
          return new ReminderNavigator(
                  (Router) e0_2.g(componentContext8.resolve(I_2.a.b(Router.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  (DeepLinkResolver) e0_2.g(componentContext8.resolve(I_2.a.b(DeepLinkResolver.class),
                                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))),
                  new LazyDependency<LocalStorageResolver>(I_2.a.b(LocalStorageResolver.class), componentContext8, E_2.a));
        case 8:
          ComponentContext componentContext9 = (ComponentContext) p0;
          FactoryDefinition it9 = (FactoryDefinition) p1;
          n_2.e(componentContext9, "$this$bindProvider");
          n_2.e(it9, "it");
          return new AdOnboardingPageProvider((ImageService) e0_2.g(componentContext9.resolve(I_2.a.b(ImageService.class),
                          E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))));
        default:
          ComponentContext componentContext10 = (ComponentContext) p0;
          FactoryDefinition it10 = (FactoryDefinition) p1;
          n_2.e(componentContext10, "$this$bindProvider");
          n_2.e(it10, "it");
          // These dependencies are resolved before the OTA URL is checked, so they are resolved
          // even when the final check throws.
          OTARepository otaRepository = (OTARepository) e0_2.g(componentContext10.resolve(I_2.a.b(OTARepository.class),
                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
          ContentRepository contentRepository = (ContentRepository) e0_2.g(componentContext10.resolve(I_2.a.b(ContentRepository.class),
                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
          RunConfiguration configuration = (RunConfiguration) e0_2.g(componentContext10.resolve(I_2.a.b(RunConfiguration.class),
                  E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
          CoreConfiguration coreConfiguration = (CoreConfiguration) ((l0_2) ((CoreConfigurationHolder) e0_2.g(componentContext10.resolve(
                  I_2.a.b(CoreConfigurationHolder.class), E_2.a,
                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).state).getValue();
          // Needs a current configuration with an OTA section and a URL; if any of the three is
          // null, construction fails with IllegalStateException.
          if (coreConfiguration != null) {
            CoreConfiguration.OTA ota = coreConfiguration.ota;
            if (ota != null) {
              String url = ota.url;
              if (url != null) {
                Logger logger = (Logger) e0_2.g(componentContext10.resolve(I_2.a.b(Logger.class),
                        E_2.a, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
                return new ConcreteOTAManager(otaRepository, contentRepository, configuration.content, url, logger);
              }
            }
          }
          throw new IllegalStateException("A content should be applied before instantiating ConcreteOTAManager");
      }
    } catch (Throwable thrown) {
      // Rethrows failures unwrapped, checked exceptions included, even though p declares none.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
