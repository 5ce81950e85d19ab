package app.preferences

import app.installation.LocalStorageNodeContract
import app.installation.LocalStorageResolver
import app.installation.LocalStorageRoot
import notification.NotificationRepository

/**
 * The installation-wide node of the resolver's storage (the root node), where values kept for the
 * whole installation rather than one project live.
 */
val LocalStorageResolver.store: LocalStorageNodeContract
    get() = LocalStorageRoot(storage)

/**
 * The push token and registration record of the storage this node belongs to. They are kept once
 * for the whole installation, under the root node whatever node they are reached from, so a
 * registration made while another project was current is found (and removed) after a switch.
 */
fun LocalStorageNodeContract.notificationStore(): NotificationRepository =
    NotificationRepository(LocalStorageRoot(storage))
