/*
 * Builds a service container by hand with the bindings the content loader needs. It then loads the
 * bundled content archive through that container and checks the resulting project, version, state
 * and files. From Java, Kotlin types are bound through Reflection.getOrCreateKotlinClass, and
 * suspend functions run inside BuildersKt.runBlocking with the continuation passed explicitly.
 * Each call to container() builds a new container, but all of them use the same application's
 * files and cache directories, and the restart test depends on that.
 */
package app.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.archive.ArchiveFileReader;
import app.content2.ContentLoader;
import app.content3.ContentRecipeResolver;
import app.content3.ContentRepository;
import app.content3.ContentStore;
import app.content3.ProjectsCleaner;
import app.contentfactories.ContentFileResolverFactory;
import app.contentfactories.ContentLoaderFactory;
import app.contentfactories.RunConfigurationFactory;
import app.content3.ContentFileResolver;
import app.contentrepository.ContentRepositoryFactory;
import app.core.config.CoreConfigurationHolder;
import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.files.AndroidFileStore;
import app.files.FileStore;
import app.projectfactories.ProjectsCleanerFactory;
import app.storefactories.ContentStoreFactory;
import app.zip.ZipArchiveOperations;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.archive.ContentArchiveOpenerException;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.State;

import di.AppComponent;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import locale.LocaleSettings;
import logging.Logger;
import net.lingala.zip4j.ZipFile;
import registry.FactoryDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitialContentTest {
    /**
     * This logger ignores everything passed to it.
     */
    private final Logger logger = (level, message, tag, throwable, args) -> { };

    // The app's zip client is not in the build yet: the archive is extracted with zip4j here.
    private final ZipArchiveOperations zip = (zipFile, destDir, password, continuation) -> {
        // The archive is opened with the given password, and try-with-resources closes it even
        // when extraction fails.
        try (ZipFile archive = new ZipFile(zipFile, password.toCharArray())) {
            archive.extractAll(destDir.getPath());
        } catch (IOException e) {
            // The exception is wrapped because the lambda cannot throw the checked IOException.
            throw new UncheckedIOException(e);
        }
        return Unit.INSTANCE;
    };

    private ServiceContainer container() {
        ServiceContainer container = new ServiceContainer();
        Application app = RuntimeEnvironment.getApplication();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(Logger.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> logger);
        container.bind(Reflection.getOrCreateKotlinClass(FileStore.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) -> new AndroidFileStore(app, logger));
        container.bind(Reflection.getOrCreateKotlinClass(ZipArchiveOperations.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) -> zip);
        container.bind(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> new CoreConfigurationHolder());
        // The content selector is not in the build yet: nothing was processed before here.
        container.bind(Reflection.getOrCreateKotlinClass(ContentRecipeResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) ->
                (ContentRecipeResolver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ContentRecipeResolver.class}, (proxy, method, args) -> null));
        container.bind(Reflection.getOrCreateKotlinClass(ArchiveFileReader.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ArchiveDefinition());
        container.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.class), ComponentScope.PROVIDER, Unit.INSTANCE, new RunConfigurationFactory(9));
        container.bind(Reflection.getOrCreateKotlinClass(ContentFileResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ContentFileResolverFactory(8));
        container.bind(Reflection.getOrCreateKotlinClass(ContentStore.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ContentStoreFactory(11));
        container.bind(Reflection.getOrCreateKotlinClass(ProjectsCleaner.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ProjectsCleanerFactory(9));
        // The repository and loader are singletons, so the repository resolved after a load is the
        // same one the loader filled, which lets getDefault return the loaded content.
        container.bind(Reflection.getOrCreateKotlinClass(ContentRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, new ContentRepositoryFactory(6));
        container.bind(Reflection.getOrCreateKotlinClass(ContentLoader.class), ComponentScope.SINGLETON, Unit.INSTANCE, new ContentLoaderFactory(10));
        // Every LocaleSettings method is invoked reflectively on the container itself, so
        // ServiceContainer has to be a LocaleSettings; otherwise invoke throws
        // IllegalArgumentException.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        return container;
    }

    private static <T> T get(ServiceContainer container, Class<T> type) {
        // resolve takes the Kotlin class, Unit as its parameter and an empty factory definition.
        // Its value is then cast to the requested Java type, so a binding of the wrong type fails
        // here with ClassCastException.
        return type.cast(container.resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new FactoryDefinition(new Object[0])).value);
    }

    @Test
    public void theBundledContentIsOpenedProcessedAndApplied() throws Exception {
        ServiceContainer container = container();
        ContentLoader loader = get(container, ContentLoader.class);

        // load is a suspend function. Passing the lambda's continuation through lets runBlocking
        // wait for load's result and return it.
        Content content = (Content) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> loader.load(continuation));

        assertEquals("demo-2026", content.project);
        assertEquals(2, content.version);
        assertTrue(content.stateHistory.getCurrent() instanceof State.Applied);
        assertEquals(15, content.getOpenedRecipes().size());
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Extracted files land under the files directory, then project, version and archive, which
        // here is demo-2026/2/archive.
        assertTrue(new File(files, "demo-2026/2/archive/core/config.json").exists());
        assertEquals(content, get(container, ContentRepository.class).getDefault());
        // The content store's current tag is the loaded project's name.
        assertEquals("demo-2026", get(container, ContentStore.class).getCurrentTag());
    }

    @Test
    public void aRestartWithNoContentOfItsProjectToResumeLoadsTheBundledOneAgain() throws Exception {
        // The first container loads and applies the content and leaves files behind. The second
        // container then starts with new singletons over the same directories.
        ContentLoader first = get(container(), ContentLoader.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> first.load(continuation));
        ContentLoader next = get(container(), ContentLoader.class);

        // With nothing of its project to resume, the second load goes back to the bundled archive
        // and again ends in the Applied state.
        Content content = (Content) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> next.load(continuation));

        assertEquals("demo-2026", content.project);
        assertTrue(content.stateHistory.getCurrent() instanceof State.Applied);
    }

    @Test
    public void anArchiveOfAnotherVersionIsRefused() {
        ArchiveFileReader reader = get(container(), ArchiveFileReader.class);
        // The bundled zip is copied from assets into the cache, and the reader opens that copy.
        File bundled = get(container(), FileStore.class).copyAssetToCache("content/demo-2026.zip");
        File destination = new File(RuntimeEnvironment.getApplication().getCacheDir(), "opened");

        try {
            // The reader must fail here, and its WrongVersionException reports the archive's own
            // version as actual.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    reader.readArchiveFile(new ContentArchive(bundled, "example-content-secret"), 3, 1, destination, continuation));
            // fail() throws an AssertionError that the catch below also receives. The instanceof
            // check then fails the test, rather than letting it pass.
            fail();
        } catch (Throwable expected) {
            assertTrue(expected instanceof ContentArchiveOpenerException.WrongVersionException);
            assertEquals(2, ((ContentArchiveOpenerException.WrongVersionException) expected).actual);
        }
    }
}
