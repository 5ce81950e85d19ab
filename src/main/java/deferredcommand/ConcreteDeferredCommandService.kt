package deferredcommand

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.installation.LocalStorageResolver
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import java.util.UUID

internal class ConcreteDeferredCommandService(
    commands: List<DeferredCommand>,
    private val config: LocalStorageResolver,
    private val logger: Logger,
    stateSource: StateSource,
    lifecycleOwner: LifecycleOwner,
    scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) : DefaultLifecycleObserver, DeferredCommandService {

    // Lock released after each run of the commands.
    private var mutex: Mutex? = null

    // Guards writes to the stored set of states.
    private val storeLock = Mutex()

    // Store for the commands.
    private val handlers: Map<DeferredCommandKey, DeferredCommand> = commands.associateBy { it.key }

    // Marker used to track resumes.
    private val uuidState = MutableStateFlow(UUID.randomUUID())

    init {
        // Listen on the uuidState for when the app is resumed, together with the enabled flag.
        // We need to wait for the flow's enabled boolean (but the uniqueness of the key doesn't matter).
        scope.launch {
            // A fresh UUID on every resume or defer makes each pair distinct, so the commands run
            // again even if the enabled flag is unchanged. Toggling the flag alone also triggers a
            // run. collectLatest cancels a run still in progress when a newer emission arrives.
            combine(uuidState, stateSource.enabled()) { uuid, isEnabled -> uuid to isEnabled }
                .distinctUntilChanged()
                .collectLatest { (_, isEnabled) ->
                    try {
                        // Execute all registered commands only when enabled.
                        if (isEnabled) withContext(dispatcher) {
                            val store = DeferredCommandStore(config.cache)

                            // The stored set is replaced by what the commands return, plus any
                            // states deferred during the run. States with
                            // no registered handler are dropped. Each command returns the states
                            // to keep, so returning an empty list removes its own state. toSet
                            // merges duplicates.
                            val snapshot = store.states
                            val kept = snapshot
                                // Get the handler associated to the DeferredCommandState.
                                .mapNotNull { state -> handlers[state.key]?.let { command -> state to command } }
                                // Actually execute the command.
                                .flatMap { (state, command) ->
                                    try {
                                        // The returned states are written back and retried on the
                                        // next run.
                                        command.execute(state)
                                    } catch (e: Exception) {
                                        Logger.error(
                                            logger,
                                            "DeferredCommand ${state.key} threw an exception: ${e.message}.",
                                            e
                                        )
                                        // A failing command keeps nothing, so its state is removed
                                        // from the store rather than retried.
                                        emptyList()
                                    }
                                }
                                .toSet()
                            storeLock.withLock { store.states = kept + (store.states - snapshot) }
                        }
                    } finally {
                        // Release the lock regardless of an exception being thrown.
                        mutex?.unlock()
                        // Cleared so the next run does not unlock the same lock again.
                        mutex = null
                    }
                }
        }

        // Add this instance as a lifecycle observer.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Triggered when the app comes to the foreground.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Emit a new UUID to trigger the flow regardless of the current value.
        uuidState.value = UUID.randomUUID()
    }

    /**
     * The state is saved before the UUID is bumped, so the run it triggers reads it from the
     * store.
     */
    override suspend fun defer(
        state: DeferredCommandState
    ) {
        withContext(dispatcher) { storeLock.withLock {
            // Read-modify-write on the dispatcher. Adding to a set means a state equal to one
            // already stored is kept only once.
            DeferredCommandStore(config.cache).apply {
                states = states
                    .toMutableSet()
                    .apply { add(state) }
            }
        } }

        // Emit a new UUID to trigger the flow above regardless of the current value.
        uuidState.value = UUID.randomUUID()
    }

}
