/*
 * Routes each remote state entry to a per-project ProjectRemoteStateDispatcher, chosen by the
 * current project tag and built on first use. The constructor resolves local storage through
 * cacheProvider and takes the stored entry list property from it. It also copies the remote state
 * from any configuration already loaded, then launches ConfigurationObserver on initScope.
 * dispatch and the pause handler do no work inline; each launches a coroutine on scope.
 * createProjectDispatcher needs both a project tag and remoteState, and later dispatch calls read
 * the projectDispatchers map it fills.
 */
package app.remotestate;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.content3.ProjectTagProvider;
import kotlinx.coroutines.internal.ContextScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.core.config.CoreConfigurationHolder;
import app.content.recipe.BaseAssetsLoader;
import di.ComponentProvider;
import kotlinx.coroutines.flow.StateFlow;
import functions.BindingFactory;
import app.installation.LocalStorageResolver;
import app.installation.ObservableLocalStorageValue;
import app.installation.StorageDelegate;
import kotlin.ResultKt;
import kotlin.Unit;
import app.logging.Logger;
import kotlin.reflect.KProperty;
import app.signing.CoreApi;
import app.signing.SignatureGenerator;

import com.allevan.core.recipe.CoreConfiguration;
import com.allevan.core.remotestate.ProjectRemoteStateDispatcher;
import com.allevan.core.remotestate.RemoteStateEntry;

/**
 * Dispatches remote state entries to the CMS through one ProjectRemoteStateDispatcher per project tag.
 */
public final class CmsRemoteStateDispatcher implements RemoteStateDispatcher {
    public final CoreApi coreApi;
    /**
     * Passed unchanged to every ProjectRemoteStateDispatcher built here.
     */
    public final SignatureGenerator settings;
    /**
     * Same object as configFlow; the constructor reads its state once, through this reference.
     */
    public final CoreConfigurationHolder configHolder;
    // the holder as RemoteStateCollector reads it, its state typed
    public final BaseAssetsLoader<CoreConfiguration> configFlow;
    public final ProjectTagProvider projectProvider;
    public final ComponentProvider<LocalStorageResolver> cacheProvider;
    /**
     * Runs the dispatch coroutines, the pause job and every project dispatcher built here;
     * initScope is used only for the configuration observer.
     */
    public final CoroutineScope scope;
    /**
     * Keyed by project tag and filled only by createProjectDispatcher.
     */
    public final HashMap<String, ProjectRemoteStateDispatcher> projectDispatchers;
    /**
     * Read once in the constructor; every RemoteStateEntryQueue built here is loaded from, and
     * keeps, this same property.
     */
    public final ObservableLocalStorageValue<List<RemoteStateEntry>> storedEntries;
    /**
     * Stays null if no configuration was loaded at construction; createProjectDispatcher throws
     * while it is null.
     */
    public CoreConfiguration.RemoteState remoteState;

    /**
     * cacheProvider is raw-typed but must resolve to a LocalStorageResolver, both here and in
     * createProjectDispatcher, or the casts throw ClassCastException.
     */
    public CmsRemoteStateDispatcher(CoreApi coreAPI, SignatureGenerator settings, CoreConfigurationHolder configurationLocal,
            ProjectTagProvider projectProvider, ComponentProvider cacheProvider, CoroutineScope initScope,
            CoroutineScope scope) {
        this.coreApi = coreAPI;
        this.settings = settings;
        this.configHolder = configurationLocal;
        this.configFlow = configurationLocal;
        this.projectProvider = projectProvider;
        this.cacheProvider = cacheProvider;
        this.scope = scope;
        projectDispatchers = new HashMap<>();
        StorageDelegate storage = Logger.delegateFor(
                ((LocalStorageResolver) ComponentProvider.resolve(cacheProvider, new Object[0])).storage);
        // The entries value is fetched through the first KProperty in delegatedProperties, the way
        // a Kotlin delegated property is read from Java.
        KProperty property = StorageDelegate.delegatedProperties[0];
        storedEntries = storage.entries.getValue(storage, property);
        // Take the remote state from the configuration that is already loaded, if any.
        CoreConfiguration value = (CoreConfiguration) ((StateFlow) configurationLocal.state).getValue();
        // With no configuration yet, remoteState stays null here, so a dispatch made before it is
        // set fails inside its coroutine.
        if (value != null) {
            CoreConfiguration.RemoteState newRemoteState = value.remoteState;
            remoteState = newRemoteState;
        }
        // The observer receives this instance; it runs on initScope, not on scope.
        BuildersKt.launch(initScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfigurationObserver(this, null));
    }

    /**
     * Reads the tag again instead of taking it from the caller, so if the tag changed in between,
     * the new dispatcher is built and stored under the newer tag.
     */
    public static final ProjectRemoteStateDispatcher createProjectDispatcher(CmsRemoteStateDispatcher dispatcher) {
        Object[] parameters = new Object[0];
        LocalStorageResolver cache = (LocalStorageResolver) ComponentProvider.resolve(dispatcher.cacheProvider, parameters);
        ProjectTagProvider projectProvider = dispatcher.projectProvider;
        String tag = projectProvider.getTag();
        // A null tag throws here, whereas dispatch skips entries when it sees no tag.
        if (tag == null) {
            throw new IllegalStateException("Project tag must be set at this step");
        }
        CoreConfiguration.RemoteState remoteState = dispatcher.remoteState;
        if (remoteState == null) {
            // Throws UninitializedPropertyAccessException naming configurationLocal; the throw
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("configurationLocal");
            throw null;
        }
        ObservableLocalStorageValue<List<RemoteStateEntry>> storedEntries = dispatcher.storedEntries;
        // The queue starts with the entries currently held by storedEntries.
        RemoteStateEntryQueue localStorageQueue = new RemoteStateEntryQueue(storedEntries);
        SignatureGenerator settings = dispatcher.settings;
        CoroutineScope scope = dispatcher.scope;
        CoreApi coreApi = dispatcher.coreApi;
        ProjectRemoteStateDispatcher projectDispatcher = new ProjectRemoteStateDispatcher(cache, tag, coreApi, settings,
                remoteState, localStorageQueue, scope);
        // The dispatcher is stored under the same tag it was built for.
        if (tag != null) {
            // HashMap.put replaces any dispatcher already stored for this tag, so a second call
            // for the same tag swaps in a fresh one.
            dispatcher.projectDispatchers.put(tag, projectDispatcher);
        }
        return projectDispatcher;
    }

    // the form RemoteStateCollector calls
    public final ProjectRemoteStateDispatcher createProjectDispatcher() {
        // Goes through the static form, so the result is also registered in projectDispatchers.
        return createProjectDispatcher(this);
    }

    @Override
    public final void dispatch(RemoteStateEntry entry) {
        // Hands the entry to the dispatcher of the current project, creating it on first use.
        @DebugMetadata(c = "com.allevan.core.remotestate.CMSRemoteStateDispatcher$dispatch$1", f = "CMSRemoteStateDispatcher.kt", l = {}, m = "invokeSuspend")
        final class DispatchLambda extends SuspendLambda implements BindingFactory<Object, Object, Object> {
            public DispatchLambda(Continuation<? super DispatchLambda> continuation) {
                // Arity 2 matches the scope and continuation pair that invoke receives.
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                // Each invoke builds a fresh lambda and runs its body with Unit as the starting
                // result.
                return ((DispatchLambda) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                // The scope argument is ignored; the new lambda still captures the same entry and
                // outer dispatcher.
                return (Continuation<Unit>) (Continuation) new DispatchLambda((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any routing
                // happens.
                ResultKt.throwOnFailure(result);
                CmsRemoteStateDispatcher dispatcher = CmsRemoteStateDispatcher.this;
                String tag = dispatcher.projectProvider.getTag();
                // Without a tag the entry is dropped and nothing is created.
                if (tag != null) {
                    // Example: for tag "a" with no map entry, a dispatcher is created, stored
                    // under "a" and given the entry; a second entry for "a" finds that dispatcher
                    // in the map.
                    ProjectRemoteStateDispatcher projectDispatcher = dispatcher.projectDispatchers.get(tag);
                    (projectDispatcher == null ? createProjectDispatcher(dispatcher) : projectDispatcher).dispatch(entry);
                }
                return Unit.INSTANCE;
            }
        }
        DispatchLambda dispatchLambda = new DispatchLambda(null);
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, dispatchLambda);
    }

    /**
     * Called by the lifecycle on pause; launches the dispatch job.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void dispatchOnLifecyclePause$core_release() {
        // Handles the pause by launching a coroutine that launches RemoteStateDispatchJob, so the
        // job starts two launches after the event, both on scope.
        @DebugMetadata(c = "com.allevan.core.remotestate.CMSRemoteStateDispatcher$dispatchOnLifecyclePause$1", f = "CMSRemoteStateDispatcher.kt", l = {}, m = "invokeSuspend")
        final class PauseLambda extends SuspendLambda implements BindingFactory<Object, Object, Object> {
            public PauseLambda(Continuation<? super PauseLambda> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                return ((PauseLambda) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new PauseLambda((Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CmsRemoteStateDispatcher dispatcher = CmsRemoteStateDispatcher.this;
                // The job gets this dispatcher and a null continuation, as the other launched
                // lambdas do.
                RemoteStateDispatchJob job = new RemoteStateDispatchJob(dispatcher, null);
                BuildersKt.launch(dispatcher.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, job);
                return Unit.INSTANCE;
            }
        }
        PauseLambda pauseLambda = new PauseLambda(null);
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pauseLambda);
    }
}
