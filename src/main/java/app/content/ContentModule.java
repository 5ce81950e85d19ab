/*
 * Registers the content subsystem's bindings with the AutomationHost. register makes one define
 * call per type, each pairing a Kotlin class with a ComponentScope, the Unit qualifier and a
 * factory object that builds the instance when invoked. Of the thirteen bindings,
 * ContentRepository, ProjectTagProvider and ContentLoader use SINGLETON and the other ten use
 * PROVIDER. ArchiveDefinition and ContentClientDefinition, from this package, resolve their own
 * dependencies from the ComponentContext only when invoked.
 */
package app.content;

import app.archive.ArchiveFileReader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.content2.ContentLoader;
import app.content3.ContentFileResolver;
import app.content3.ContentRecipeResolver;
import app.content3.ContentRepository;
import app.content3.ContentStore;
import app.content3.ProjectTagProvider;
import app.content3.ProjectsCleaner;
import app.contentfactories.ContentFileResolverFactory;
import app.contentfactories.ContentLoaderFactory;
import app.contentfactories.RunConfigurationContentFactory;
import app.contentfactories.RunConfigurationFactory;
import app.contentrepository.ContentRepositoryFactory;
import kotlin.Unit;
import registry.AutomationHost;
import app.di.container.ComponentScope;
import scope.ComponentContext;
import app.di2.Assembly;
import app.projectfactories.ProjectTagProviderFactory;
import app.projectfactories.ProjectsCleanerFactory;
import app.solsaria.NorriTia;
import app.resolverfactories.ContentRecipeResolverFactory;
import app.resolverfactories.OTAContentRepositoryFactory;
import app.resolverfactories.NorriTiaFactory;
import app.storefactories.ContentStoreFactory;
import ota.OTAContentRepository;
import ota.repository.OTARepository;
import com.allevan.core.content.initialcontent.RunConfiguration;

public final class ContentModule implements Assembly {
    @Override
    public void resolveDependencies(ComponentContext context) {
        // Uses the interface's default dependency handling unchanged and adds nothing of its own.
        Assembly.Defaults.resolveDefault(context);
    }

    @Override
    public void register(AutomationHost registrar) {
        // A null registrar throws NullPointerException before the first define call, so a failed
        // call registers nothing.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ArchiveDefinition archiveDefinition = new ArchiveDefinition();
        // Resolving ArchiveFileReader runs ArchiveDefinition, which returns a ContentArchiveOpener
        // built from the resolved zip operations and Json.
        registrar.define(Reflection.getOrCreateKotlinClass(ArchiveFileReader.class), ComponentScope.PROVIDER, Unit.INSTANCE, archiveDefinition);
        // The integer given to each factory constructor is passed through untouched; this module
        // never reads it.
        ContentRepositoryFactory definition = new ContentRepositoryFactory(6);
        // Registered as SINGLETON, unlike the PROVIDER bindings around it; like every define here
        // it passes Unit rather than a string as the qualifier.
        registrar.define(Reflection.getOrCreateKotlinClass(ContentRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, definition);
        ProjectTagProviderFactory tagFactory = new ProjectTagProviderFactory(9);
        registrar.define(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), ComponentScope.SINGLETON, Unit.INSTANCE, tagFactory);
        ContentLoaderFactory factory = new ContentLoaderFactory(10);
        registrar.define(Reflection.getOrCreateKotlinClass(ContentLoader.class), ComponentScope.SINGLETON, Unit.INSTANCE, factory);
        ContentFileResolverFactory fileResolverFactory = new ContentFileResolverFactory(8);
        registrar.define(Reflection.getOrCreateKotlinClass(ContentFileResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, fileResolverFactory);
        RunConfigurationFactory runConfigurationFactory = new RunConfigurationFactory(9);
        registrar.define(Reflection.getOrCreateKotlinClass(RunConfiguration.class), ComponentScope.PROVIDER, Unit.INSTANCE, runConfigurationFactory);
        RunConfigurationContentFactory runContentFactory = new RunConfigurationContentFactory(11);
        // RunConfiguration.Content is a nested class and gets a binding of its own, separate from
        // RunConfiguration.
        registrar.define(Reflection.getOrCreateKotlinClass(RunConfiguration.Content.class), ComponentScope.PROVIDER, Unit.INSTANCE, runContentFactory);
        ContentClientDefinition clientDefinition = new ContentClientDefinition();
        // Resolving OTARepository runs ContentClientDefinition, which returns a
        // RemoteOTARepository assembled from an APIProvider, a FileStore and a Logger.
        registrar.define(Reflection.getOrCreateKotlinClass(OTARepository.class), ComponentScope.PROVIDER, Unit.INSTANCE, clientDefinition);
        OTAContentRepositoryFactory otaContentFactory = new OTAContentRepositoryFactory(9);
        registrar.define(Reflection.getOrCreateKotlinClass(OTAContentRepository.class), ComponentScope.PROVIDER, Unit.INSTANCE, otaContentFactory);
        ContentRecipeResolverFactory recipeResolverFactory = new ContentRecipeResolverFactory(7);
        registrar.define(Reflection.getOrCreateKotlinClass(ContentRecipeResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, recipeResolverFactory);
        NorriTiaFactory switcherFactory = new NorriTiaFactory(6);
        // NorriTia gets a PROVIDER binding through NorriTiaFactory, like the remaining bindings
        // below.
        registrar.define(Reflection.getOrCreateKotlinClass(NorriTia.class), ComponentScope.PROVIDER, Unit.INSTANCE, switcherFactory);
        ContentStoreFactory storeFactory = new ContentStoreFactory(11);
        registrar.define(Reflection.getOrCreateKotlinClass(ContentStore.class), ComponentScope.PROVIDER, Unit.INSTANCE, storeFactory);
        ProjectsCleanerFactory cleanerFactory = new ProjectsCleanerFactory(9);
        registrar.define(Reflection.getOrCreateKotlinClass(ProjectsCleaner.class), ComponentScope.PROVIDER, Unit.INSTANCE, cleanerFactory);
    }
}
