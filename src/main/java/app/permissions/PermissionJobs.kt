/*
 * Connects the permission flow's jobs to a PermissionManager. Factory functions wrap the request
 * and rationale jobs as producer-scope blocks. The result jobs adapt launched tasks to their
 * dialog jobs' producer scopes. A callback turns the settings screen's return into a grant check,
 * and the stored request history is exposed as a StateFlow. Results travel through channels: each
 * job sends into the producer scope it was given, and the settings callback sends into the
 * manager's request channel.
 */
package app.permissions

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentActivity
import app.host.PermissionRequest
import app.installation.LocalStorageResolver
import app.util.createWrapper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.StateFlow
import permissions.RationalePanelConfig

/** The rationale dialog's positive action: PermissionRequestTask, under the name the dialog job uses. */
typealias RationaleDialogCallback = PermissionRequestTask

/** Asks the system for [permissions] from [request], as a job for NavBarUtils.runRequest. */
fun RequestPermissionsJob(request: PermissionRequest, permissions: Array<out String>, manager: PermissionManager): suspend ProducerScope<Map<String, Boolean>>.() -> Unit =
    { RequestPermissionsJob(this, request, arrayOf(*permissions), manager).run() }

/** Shows the rationale dialog, as a job for NavBarUtils.runRequest. */
fun RationaleDialogJob(manager: PermissionManager, dialogParams: RationalePanelConfig, request: PermissionRequest, permissions: Array<out String>): suspend ProducerScope<Boolean>.() -> Unit =
    { RationaleDialogJob(this, manager, dialogParams, request, arrayOf(*permissions)).run() }

/**
 * The rationale dialog's request, launched by PermissionRequestTask; [channel] is the dialog job's
 * producer scope, which gets the result.
 */
class RationaleResultJob(
    private val channel: SendChannel<Boolean>,
    private val manager: PermissionManager,
    private val activity: FragmentActivity,
    private val permissions: Array<String>,
    @Suppress("UNUSED_PARAMETER") unused: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * channel is cast to ProducerScope, so it must be the rationale dialog job's scope and not a
     * plain channel.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        RationaleDialogJob.RationaleResultJob(channel as ProducerScope<Boolean>, manager, activity, permissions).run()
}

/**
 * Waits for the settings screen's answer, launched by SettingsIntentTask; [channel] is the settings
 * dialog job's producer scope, which gets the result.
 */
class SettingsResultJob(
    private val channel: SendChannel<Boolean>,
    private val manager: PermissionManager,
    @Suppress("UNUSED_PARAMETER") unused: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * As with the rationale job, channel must really be the settings dialog job's ProducerScope,
     * or the cast throws.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        SettingsDialogJob.SettingsResultJob(channel as ProducerScope<Boolean>, manager).run()
}

/**
 * Back from the settings screen: sends into the manager's request channel whether the permissions
 * the screen was opened for are granted now.
 */
class PermissionResultCallback(private val manager: PermissionManager) : ActivityResultCallback<Set<String>> {
    override fun onActivityResult(result: Set<String>) {
        // trySend does not suspend; if the channel cannot take the value, the result is not
        // delivered.
        manager.permissionRequests.trySend(manager.hasPermissions(*result.toTypedArray()))
    }
}

/** The permissions asked for so far in the project [storage] belongs to. */
class PermissionRequestHistory(storage: LocalStorageResolver) {
    /**
     * Wraps the project node of the storage, so the history is kept separately for each project.
     */
    private val storage = PermissionStorage(createWrapper(storage.projectNode))

    /**
     * Exposes the flow of the first stored property; the unchecked cast assumes that the property
     * holds a Set<String>.
     */
    @Suppress("UNCHECKED_CAST")
    val requestedPermissions: StateFlow<Set<String>>
        get() = storage.askedPermissions.getValue(storage, PermissionStorage.storageProperties[0]).flow as StateFlow<Set<String>>
}

/** The asked permissions stored in this node. */
@Suppress("UNCHECKED_CAST")
var PermissionStorage.askedPermissionSet: Set<String>
    get() = askedPermissions.getValue(this, PermissionStorage.storageProperties[0]).getter.invoke() as Set<String>
    set(value) = (askedPermissions.getValue(this, PermissionStorage.storageProperties[0]) as app.installation.ObservableLocalStorageValue<Set<String>>).set(value)
