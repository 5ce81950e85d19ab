package app.host

import androidx.fragment.app.FragmentActivity

/**
 * The screen a runtime permission request is made from: the system dialog is launched through its
 * activity result registry.
 */
typealias PermissionRequest = FragmentActivity
