/*
 * Exercises the content factories through a ServiceContainer wired as the app wires them. Dynamic
 * proxies answer for file resolution, recipe resolution and OTA fetching. container builds a fresh
 * graph for each test and also installs it as AppComponent's graph, so code that resolves through
 * AppComponent sees the same bindings. get resolves a binding by its Kotlin class, and apply
 * drives the suspending applyContent from Java. The cleared and fetched lists record what the
 * proxies were asked, so tests can assert on side effects that the repository triggers.
 */
package app.contentfactories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.content3.ContentFileResolver;
import app.content3.ContentRecipeResolver;
import app.content3.ContentRepository;
import app.content3.ContentStore;
import app.content3.ProjectTagProvider;
import app.content3.ProjectsCleaner;
import app.contentrepository.ContentRepositoryFactory;
import app.core.config.CoreConfigurationHolder;
import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.files.AndroidFileStore;
import app.files.FileStore;
import app.projectfactories.ProjectTagProviderFactory;
import app.projectfactories.ProjectsCleanerFactory;
import app.resolverfactories.NorriTiaFactory;
import app.solsaria.NorriTia;
import app.storefactories.ContentStoreFactory;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.manager.Content;
import com.allevan.core.content.manager.ContentManagerException;
import com.allevan.core.content.manager.StateHistory;
import com.allevan.core.content.norritia.ProjectParams;
import com.allevan.core.content.ota.OTAContent;
import com.allevan.core.recipe.CoreConfiguration;

import di.AppComponent;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.serialization.json.Json;

import locale.LocaleSettings;
import logging.Logger;
import ota.OTAContentRepository;
import registry.FactoryDefinition;
import scope.ComponentContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Unchecked casts are suppressed because the proxy handlers receive raw Object[] arguments and
 * cast them to Set<Content> and to Continuation.
 */
@SuppressWarnings("unchecked")
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentFactoriesTest {
    /**
     * A logger that does nothing, shared by the Logger binding and by every AndroidFileStore, so
     * logging never changes a test's outcome.
     */
    private final Logger logger = (level, message, tag, throwable, args) -> { };
    /**
     * Every Content passed to the file resolver's clearContent, in call order. JUnit creates a new
     * test instance for each test method, so this list starts empty in each test.
     */
    private final List<Content> cleared = new ArrayList<>();
    /**
     * One entry per OTAContentRepository call: the method name, a space, then either the
     * OTAContent's id or the raw first argument.
     */
    private final List<String> fetched = new ArrayList<>();

    /**
     * The project name also names the archive, so project p gets p.zip. The switching test relies
     * on two contents built from the same project comparing equal.
     */
    private static Content content(String project) {
        return new Content(new ContentArchive(new File(project + ".zip"), "example-content-secret"), 2, 1, project, new StateHistory());
    }

    /**
     * The loaded argument decides how the file resolver behaves. With null, every loading call
     * returns its first argument. With a RuntimeException, every call other than clearContent and
     * getFile throws it.
     */
    private ServiceContainer container(Object loaded) {
        ServiceContainer container = new ServiceContainer();
        Application app = RuntimeEnvironment.getApplication();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(Logger.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> logger);
        container.bind(Reflection.getOrCreateKotlinClass(FileStore.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) -> new AndroidFileStore(app, logger));
        container.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.class), ComponentScope.PROVIDER, Unit.INSTANCE, new RunConfigurationFactory(9));
        container.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.Content.class), ComponentScope.PROVIDER, Unit.INSTANCE, new RunConfigurationContentFactory(11));
        container.bind(Reflection.getOrCreateKotlinClass(ContentStore.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ContentStoreFactory(11));
        container.bind(Reflection.getOrCreateKotlinClass(ProjectsCleaner.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ProjectsCleanerFactory(9));
        container.bind(Reflection.getOrCreateKotlinClass(ContentRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, new ContentRepositoryFactory(6));
        container.bind(Reflection.getOrCreateKotlinClass(ProjectTagProvider.class), ComponentScope.SINGLETON, Unit.INSTANCE, new ProjectTagProviderFactory(9));
        // The holder is filled before anything resolves it. Its only non-null part is a
        // ContentConfig built from 0 and an empty list.
        CoreConfigurationHolder configuration = new CoreConfigurationHolder();
        configuration.configuration.setValue(new CoreConfiguration(null, null, null, null, new CoreConfiguration.ContentConfig(0, List.of())));
        container.bind(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> configuration);
        // The content's files are the pipeline's business: this one hands back the content, or
        // fails with what it is given, and records what it clears.
        container.bind(Reflection.getOrCreateKotlinClass(ContentFileResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) ->
                (ContentFileResolver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ContentFileResolver.class}, (proxy, method, args) -> {
                    // clearContent only records the content. Returning null satisfies a proxy for
                    // a method with no result.
                    if (method.getName().equals("clearContent")) {
                        cleared.add((Content) args[0]);
                        return null;
                    }
                    // getFile maps a content to a relative folder named after its project, so
                    // different projects get different folders.
                    if (method.getName().equals("getFile")) {
                        return new File(((Content) args[0]).project);
                    }
                    // Every remaining method is a loading call. Each one fails with the given
                    // exception when one was passed in, which is how the failed-apply test makes
                    // loading break.
                    if (loaded instanceof RuntimeException) {
                        throw (RuntimeException) loaded;
                    }
                    // Otherwise the content passed in comes back as the loaded result.
                    return args[0];
                }));
        container.bind(Reflection.getOrCreateKotlinClass(ContentRecipeResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) ->
                (ContentRecipeResolver) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ContentRecipeResolver.class},
                        (proxy, method, args) -> {
                            // resolveContent picks, from the set in its first argument, the
                            // content whose project equals its third argument, or null when no
                            // content matches. resolveConfig and collectKeys get empty sets, and
                            // every other method gets null.
                            if (method.getName().equals("resolveContent")) {
                                return ((Set<Content>) args[0]).stream().filter(content -> content.project.equals(args[2])).findFirst().orElse(null);
                            }
                            return method.getName().equals("resolveConfig") || method.getName().equals("collectKeys") ? Set.of() : null;
                        }));
        // The OTA contents come from the backend: a fetched one is processed by the content
        // repository, which makes it known to its store.
        container.bind(Reflection.getOrCreateKotlinClass(OTAContentRepository.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) ->
                (OTAContentRepository) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{OTAContentRepository.class}, (proxy, method, args) -> {
                    // Recorded before the call is dispatched, so the list keeps call order even
                    // when a later step fails.
                    fetched.add(method.getName() + " " + (args[0] instanceof OTAContent ? ((OTAContent) args[0]).getId() : args[0]));
                    // A URL fetch always yields an OTAContent for the other project, whose archive
                    // path is the URL followed by /archive.zip.
                    if (method.getName().equals("fetchOTAContentFromUrl")) {
                        return new OTAContent("demo-2027", args[0] + "/archive.zip", null);
                    }
                    // Any other call, fetchContent in the switching test, unapplies a fresh
                    // content of the other project through the container's ContentRepository. The
                    // caller's continuation, taken from the fourth argument, is passed on so that
                    // the suspend call resumes the caller.
                    return get(context, ContentRepository.class).unapplyContent(content("demo-2027"), true, (Continuation<? super Content>) args[3]);
                }));
        container.bind(Reflection.getOrCreateKotlinClass(NorriTia.class), ComponentScope.PROVIDER, Unit.INSTANCE, new NorriTiaFactory(6));
        // Every LocaleSettings method is forwarded by reflection to the container with the same
        // arguments. Resolutions made through AppComponent therefore reach this test's bindings.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        return container;
    }

    private static <T> T get(ComponentContext container, Class<T> type) {
        // Resolves under the Unit tag, matching the tag of every bind above. The value goes
        // through Class.cast, so a binding of another type fails here with ClassCastException.
        return type.cast(container.resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new FactoryDefinition(new Object[0])).value);
    }

    private static Content apply(ContentRepository repository, Content content) throws InterruptedException {
        // From Java, the suspending applyContent takes the continuation that runBlocking supplies.
        // runBlocking waits for the result and rethrows any failure, which the failed-apply test
        // catches.
        return (Content) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.applyContent(content, false, continuation));
    }

    @Test
    public void theRunConfigurationContentIsTheBundledOne() {
        RunConfiguration.Content content = get(container(null), RunConfiguration.Content.class);

        // The bundled run configuration is expected to name this project with schema 1 and the
        // same secret that the content helper puts into every archive.
        assertEquals("demo-2026", content.project);
        assertEquals(1, content.schema);
        assertEquals("example-content-secret", content.getSecret());
    }

    @Test
    public void anAppliedContentIsSelectedAndItsProjectIsTheTag() throws Exception {
        ServiceContainer container = container(null);
        ContentRepository repository = get(container, ContentRepository.class);
        Content content = content("demo-2026");

        // This is the only apply in this test, so the checks below show what a single successful
        // apply selects.
        apply(repository, content);

        ProjectTagProvider tags = get(container, ProjectTagProvider.class);
        // The ProjectTagProvider binding is expected to resolve to this very repository, so the
        // tag is read from the repository's own state.
        assertSame(repository, tags);
        assertEquals("demo-2026", tags.getTag());
        assertEquals(content, repository.getDefault());
        // The ContentStore is expected to report the applied project as its current tag as well.
        assertEquals("demo-2026", get(container, ContentStore.class).getCurrentTag());
    }

    @Test
    public void aFailedApplyIsAnApplyFailureAndTheContentIsCleared() throws Exception {
        // Passing the exception makes every load through the file resolver throw it.
        ContentRepository repository = get(container(new IllegalStateException("broken archive")), ContentRepository.class);
        Content content = content("demo-2026");

        try {
            apply(repository, content);
            fail();
        } catch (Exception expected) {
            // The repository is expected to wrap the resolver's exception in ApplyFailed, keeping
            // it as the cause.
            assertTrue(expected instanceof ContentManagerException.ApplyFailed);
            assertEquals("broken archive", expected.getCause().getMessage());
        }
        // The failed content must be cleared exactly once, and nothing may be left selected as the
        // default.
        assertEquals(List.of(content), cleared);
        assertEquals(null, repository.getDefault());
    }

    @Test
    public void theProjectsCleanerRemovesTheProjectFoldersNotKept() {
        ProjectsCleaner cleaner = get(container(null), ProjectsCleaner.class);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        File kept = new File(files, "demo-2026");
        File old = new File(files, "demo-2025");
        // A folder outside the project naming, which must survive even though it is not in the
        // kept set.
        File other = new File(files, "images");
        kept.mkdirs();
        old.mkdirs();
        other.mkdirs();

        // Only the named project is kept. demo-2025 must go, while images is left in place.
        cleaner.clean(Set.of("demo-2026"));

        assertTrue(kept.exists());
        assertFalse(old.exists());
        assertTrue(other.exists());
    }

    @Test
    public void switchingProjectsFetchesTheOtherProjectAndAppliesIt() throws Exception {
        ServiceContainer container = container(null);
        // The current project is applied first, so switching to it should do nothing.
        apply(get(container, ContentRepository.class), content("demo-2026"));
        NorriTia norriTia = get(container, NorriTia.class);

        Object same = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> norriTia.switchProject(new ProjectParams("demo-2026", "https://backend.example/contents/demo-2026"), continuation));
        // Switching to the project already applied returns null and calls the OTA repository not
        // at all.
        assertEquals(null, same);
        assertEquals(List.of(), fetched);

        Object switched = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> norriTia.switchProject(new ProjectParams("demo-2027", "https://backend.example/contents/demo-2027"), continuation));
        assertEquals(content("demo-2027"), switched);
        // Switching to another project fetches its OTAContent from the given URL, then fetches the
        // content by that OTAContent's id, in that order. After that, the tag follows the new
        // project.
        assertEquals(List.of("fetchOTAContentFromUrl https://backend.example/contents/demo-2027", "fetchContent demo-2027"), fetched);
        assertEquals("demo-2027", get(container, ProjectTagProvider.class).getTag());
    }
}
