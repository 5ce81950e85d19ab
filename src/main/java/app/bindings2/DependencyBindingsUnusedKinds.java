/*
 * Builds dependency objects for a binding framework: invoke takes a case index, the component
 * context the binding runs on and the binding's definition, and returns a new object for that
 * case. Cases 6, 7 and 8 and the default each check both arguments for null, resolve every
 * dependency from the context by its Kotlin class with an empty FactoryDefinition, pass each
 * result through e0_2.g, cast it, and then call one constructor. Any index other than 6, 7 or 8,
 * including indexes below 6, falls to the default and yields a ProjectDirectoryCleaner. Nothing is
 * cached here, so each call resolves again and builds a new object.
 */
package app.bindings2;

import functions.BindingFactory;
import app.config.ConfigProvider;
import app.datasource.DataSource;
import app.encoding.CodecHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.installation.LocalStorageResolver;
import app.installation.MemoryStorage;
import app.installation.PersistentLocalStorage;
import app.installation.PreferencesStorage;
import registry.FactoryDefinition;
import scope.ComponentContext;
import di.ComponentProvider;
import app.pairs.ValuePair;
import logging.Logger;
import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.localstorage.LocalStorageModule;
import com.allevan.pelvalia.elvetix.ElvetixFeature;
import app.secureprefs.EncryptedPrefs;
import app.secureprefs.KeyConstants;
import di.AppComponent;
import app.content3.ContentRepository;
import app.content3.ProjectDirectoryCleaner;
import app.event.schedule.ScheduleEventSource;
import app.favorites.MutableFavoriteIds;
import app.files.FileStore;
import app.inbox.InboxNotificationsRepositoryImpl;
import app.inbox.InboxNotificationsApi;
import app.observers.StorageObserver;
import app.performers.PerformerService;
import app.project.ProjectConfig;
import app.remotestate.RemoteStateDispatcher;
import app.schedule.ScheduleRepository;
import app.secrets.SecretsStore;
import app.settings.StorageSettings;
import app.signing.SignatureGenerator;
import app.storagescope.StorageScope;
import app.modules.PelvaliaApi;
import widgets2.ResolverWidgetProvider;
import activities.ActivitiesController;
import pelvalia.accountdeletion.AccountDeletionController;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Locale;
import javax.crypto.KeyGenerator;
import kotlin.Unit;

// The lambda kinds R8 merged into DependencyBindings whose owners (InboxAssembly,
// CoreModule, EventModule) are left out of the build, and the
// default that nothing constructs; moved here until those owners come in. DependencyBindings keeps
// kind 0 (PerformersFeatureModule's "MyPerformers"), kind 1 (LocalStorageModule's storage), kind 2 (the inbox repository) and kind 3 (AccountDeletionModule's
// account deletion controller) and kind 4 (WidgetCollectionModule's widget provider).
final class DependencyBindingsUnusedKinds {
    /**
     * receiverObject must be a ComponentContext and singleLambdaArg a FactoryDefinition in every
     * case, since each case casts both first; a wrong type throws ClassCastException and a null
     * one fails the checks that follow. Example: index 7 returns a ScheduleEventSource, while
     * index 2 reaches the default and returns a ProjectDirectoryCleaner.
     */
    static Object invoke(int index, Object receiverObject, Object singleLambdaArg) {
            switch (index) {
                case 6: {
                    ComponentContext componentContext8 = (ComponentContext) receiverObject;
                    FactoryDefinition definition7 = (FactoryDefinition) singleLambdaArg;
                    // The check names the context by its role in the binding lambda; a null
                    // context fails here before any dependency is resolved.
                    Intrinsics.checkNotNullParameter(componentContext8, "$this$bindSingleton");
                    Intrinsics.checkNotNullParameter(definition7, "it");
                    // Each lookup gets its own FactoryDefinition built from a zero-length copy, so
                    // no extra parameters reach the dependency's factory.
                    Object[] depArgs6 = new Object[0];
                    // Unit goes where the favorites lookups in cases 7 and 8 pass a string
                    // qualifier, so these lookups use no name.
                    Unit receiver8 = Unit.INSTANCE;
                    FactoryDefinition defArgs8 = new FactoryDefinition(Arrays.copyOf(depArgs6, 0));
                    // The cast fails with ClassCastException if whatever e0_2.g returns for this
                    // lookup is not a ConfigProvider.
                    ConfigProvider configProvider = (ConfigProvider) e0_2.g(componentContext8.resolve(Reflection.getOrCreateKotlinClass(ConfigProvider.class), receiver8, defArgs8));
                    Object[] dataSourceDepArgs = new Object[0];
                    FactoryDefinition dataSourceDef = new FactoryDefinition(Arrays.copyOf(dataSourceDepArgs, 0));
                    // Same Unit key as the config provider but a new definition; the two lookups
                    // share nothing but the context.
                    DataSource dataSource = (DataSource) e0_2.g(componentContext8.resolve(Reflection.getOrCreateKotlinClass(DataSource.class), receiver8, dataSourceDef));
                    // The pair keeps the config provider first and the data source second;
                    // consumers read it by that order.
                    return new ValuePair<>(configProvider, dataSource);
                }
                case 7: {
                    ComponentContext componentContext9 = (ComponentContext) receiverObject;
                    FactoryDefinition definition8 = (FactoryDefinition) singleLambdaArg;
                    Intrinsics.checkNotNullParameter(componentContext9, "$this$bindAutomation");
                    Intrinsics.checkNotNullParameter(definition8, "it");
                    Object[] depArgs7 = new Object[0];
                    FactoryDefinition arg6Def = new FactoryDefinition(Arrays.copyOf(depArgs7, 0));
                    // Two different favorite sets are resolved by qualifier: "MyActivities" and
                    // "MySchedule". Swapping the qualifiers would swap the lists the source
                    // watches.
                    MutableFavoriteIds favoriteIds = (MutableFavoriteIds) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", arg6Def));
                    Object[] arg6DepArgs = new Object[0];
                    FactoryDefinition arg6DefArgs = new FactoryDefinition(Arrays.copyOf(arg6DepArgs, 0));
                    MutableFavoriteIds scheduleFavoriteIds = (MutableFavoriteIds) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", arg6DefArgs));
                    Object[] arg7DepArgs = new Object[0];
                    // The Unit key is created only after both favorites lookups, which use their
                    // string qualifiers instead.
                    Unit receiver9 = Unit.INSTANCE;
                    FactoryDefinition arg7Def = new FactoryDefinition(Arrays.copyOf(arg7DepArgs, 0));
                    ScheduleRepository scheduleRepository = (ScheduleRepository) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), receiver9, arg7Def));
                    Object[] loggerDepArgs2 = new Object[0];
                    FactoryDefinition loggerDef2 = new FactoryDefinition(Arrays.copyOf(loggerDepArgs2, 0));
                    // The logger is resolved last, and all four dependencies are resolved before
                    // the constructor runs, so a failing lookup throws before any source is built.
                    Logger logger2 = (Logger) e0_2.g(componentContext9.resolve(Reflection.getOrCreateKotlinClass(Logger.class), receiver9, loggerDef2));
                    // Argument order must match the constructor: activity favorites, then schedule
                    // favorites.
                    return new ScheduleEventSource(favoriteIds, scheduleFavoriteIds, scheduleRepository, logger2);
                }
                // Case 8 resolves the same four dependencies in the same order as case 7 and
                // differs only in building an ActivitiesController.
                case 8: {
                    ComponentContext componentContext10 = (ComponentContext) receiverObject;
                    FactoryDefinition definition9 = (FactoryDefinition) singleLambdaArg;
                    Intrinsics.checkNotNullParameter(componentContext10, "$this$bindAutomation");
                    Intrinsics.checkNotNullParameter(definition9, "it");
                    Object[] depArgs8 = new Object[0];
                    FactoryDefinition arg8Def = new FactoryDefinition(Arrays.copyOf(depArgs8, 0));
                    // Same qualifiers and order as the schedule event source, so the controller
                    // and the source see the same favorites.
                    MutableFavoriteIds favoriteIds2 = (MutableFavoriteIds) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MyActivities", arg8Def));
                    Object[] arg8DepArgs = new Object[0];
                    FactoryDefinition arg8DefArgs = new FactoryDefinition(Arrays.copyOf(arg8DepArgs, 0));
                    MutableFavoriteIds scheduleFavoriteIds2 = (MutableFavoriteIds) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(MutableFavoriteIds.class), "MySchedule", arg8DefArgs));
                    Object[] arg9DepArgs = new Object[0];
                    Unit receiver10 = Unit.INSTANCE;
                    FactoryDefinition arg9Def = new FactoryDefinition(Arrays.copyOf(arg9DepArgs, 0));
                    ScheduleRepository scheduleRepository2 = (ScheduleRepository) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), receiver10, arg9Def));
                    Object[] loggerDepArgs3 = new Object[0];
                    FactoryDefinition loggerDef3 = new FactoryDefinition(Arrays.copyOf(loggerDepArgs3, 0));
                    Logger logger3 = (Logger) e0_2.g(componentContext10.resolve(Reflection.getOrCreateKotlinClass(Logger.class), receiver10, loggerDef3));
                    // Argument order is the same as for ScheduleEventSource: activity favorites,
                    // schedule favorites, repository, logger.
                    return new ActivitiesController(favoriteIds2, scheduleFavoriteIds2, scheduleRepository2, logger3);
                }
                // Every index not matched above lands here, so an unexpected index returns a
                // cleaner and does not throw.
                default: {
                    ComponentContext componentContext11 = (ComponentContext) receiverObject;
                    FactoryDefinition definition10 = (FactoryDefinition) singleLambdaArg;
                    // Unlike cases 6 to 8, the null check here names a provider binding; the
                    // cleaner is still built anew on every call.
                    Intrinsics.checkNotNullParameter(componentContext11, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(definition10, "it");
                    Object[] depArgs9 = new Object[0];
                    Unit receiver11 = Unit.INSTANCE;
                    FactoryDefinition defArgs11 = new FactoryDefinition(Arrays.copyOf(depArgs9, 0));
                    // The cleaner works only through the file store it is given.
                    FileStore fileStore = (FileStore) e0_2.g(componentContext11.resolve(Reflection.getOrCreateKotlinClass(FileStore.class), receiver11, defArgs11));
                    return new ProjectDirectoryCleaner(fileStore);
                }
            }
    }
}
