/*
 * Builds one of two container bindings, chosen by variant. Variant 8 returns an ad onboarding page
 * provider backed by the image service; any other variant returns a ConcreteOTAManager. The OTA
 * branch resolves the OTA repository, content repository, run configuration and core configuration
 * holder, then reads the holder's current state once. That branch succeeds only when a core
 * configuration with an OTA URL is already present, so it must run after that configuration has
 * been set. p0 must be the component context and p1 the factory definition, or the casts throw.
 */
package app.bindings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import api.BadgesApi;
import app.badges2.ConcreteBadgesApiService;
import scope.ComponentContext;
import di.ComponentProvider;
import app.content3.ContentRepository;
import app.content3.ProjectTagProvider;
import app.core.config.CoreConfigurationHolder;
import registry.FactoryDefinition;
import app.events.EventConfigHolder;
import app.image.ImageService;
import app.installation.LocalStorage;
import app.installation.LocalStorageResolver;
import logging.Logger;
import app.event.schedule.MyScheduleManager;
import ota.repository.OTARepository;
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
import com.allevan.lorroren.onboarding.ads.AdOnboardingPageProvider;
import java.util.Arrays;
import kotlin.Unit;

// The kinds R8 merged into ServiceBindings that nothing constructs (kinds 7, 8 and the OTA
// manager; kind 1, the "MySchedule" favourites, is back); moved here, out of the build, until their owners come in. ServiceBindings keeps kinds 0
// (CalrerelModule's login page), 2 (the push registrar), 3 (BadgesModule's badges API service), 4
// (RemoteStateModule's CmsRemoteStateDispatcher), 5 (GarriRixRegistrar's layout-data storage
// resolver) and 6 (LorroRenModule's BoundService).
final class ServiceBindingsUnusedKinds {
    /**
     * Only 8 is matched explicitly; every other value, such as 1 or 7, builds the OTA manager.
     */
    static Object invoke(int variant, Object p0, Object p1) {
      switch (variant) {
        case 8:
          ComponentContext componentContext9 = (ComponentContext) p0;
          FactoryDefinition it9 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext9, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it9, "it");
          // The image service is its only dependency, resolved with Unit as the tag and a copied
          // empty argument array.
          return new AdOnboardingPageProvider((ImageService) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(ImageService.class),
                          Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0)))));
        default:
          ComponentContext componentContext10 = (ComponentContext) p0;
          FactoryDefinition it10 = (FactoryDefinition) p1;
          Intrinsics.checkNotNullParameter(componentContext10, "$this$bindProvider");
          Intrinsics.checkNotNullParameter(it10, "it");
          // These dependencies are resolved before the OTA URL is checked, so they are resolved
          // even when the final check throws.
          OTARepository otaRepository = (OTARepository) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(OTARepository.class),
                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
          ContentRepository contentRepository = (ContentRepository) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(ContentRepository.class),
                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
          RunConfiguration configuration = (RunConfiguration) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(RunConfiguration.class),
                  Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
          // The holder's state is read as a MutableStateFlow and its current value is taken once.
          // Later updates to the flow do not reach the manager, which receives only the URL string
          // taken from it.
          CoreConfiguration coreConfiguration = (CoreConfiguration) ((MutableStateFlow) ((CoreConfigurationHolder) e0_2.g(componentContext10.resolve(
                  Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), Unit.INSTANCE,
                  new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))))).state).getValue();
          // Needs a current configuration with an OTA section and a URL; if any of the three is
          // null, construction fails with IllegalStateException.
          if (coreConfiguration != null) {
            CoreConfiguration.OTA ota = coreConfiguration.ota;
            if (ota != null) {
              String url = ota.url;
              if (url != null) {
                // The logger is resolved only after all three null checks pass, so a missing
                // configuration fails before the logger is looked up.
                Logger logger = (Logger) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(Logger.class),
                        Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf((Object[]) new Object[0], 0))));
                // Only the content part of the run configuration is handed over, not the whole
                // RunConfiguration object.
                return new ConcreteOTAManager(otaRepository, contentRepository, configuration.content, url, logger);
              }
            }
          }
          // The message states the precondition: the core configuration with its OTA URL must be
          // in place before this binding is resolved.
          throw new IllegalStateException("A content should be applied before instantiating ConcreteOTAManager");
      }
    }
}
