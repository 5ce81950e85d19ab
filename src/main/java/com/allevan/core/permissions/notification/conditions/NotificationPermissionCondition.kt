/*
 * Exposes notification permission as a condition by comparing NotificationPermissionProvider's
 * status with Authorized, once in evaluate and continuously in observe. observe emits the current
 * status first through onStart, so a collector gets an answer before requestLauncher emits, and
 * distinctUntilChanged turns two non-authorized statuses in a row into a single false.
 */
package com.allevan.core.permissions.notification.conditions

import app.conditions.JsonConditionParser
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.serialization.json.JsonElement
import notifications2.NotificationPermissionProvider
import permissions.AuthorizationStatus

/**
 * Condition true while the app may post notifications; it takes no parameters.
 */
class NotificationPermissionCondition(
    private val service: NotificationPermissionProvider
) : JsonConditionParser {
    companion object {
        @JvmField
        val key = ConditionInfo.Key("Core.NotificationPermission")
    }

    /**
     * The metadata is ignored; only the Authorized status counts, so every other status gives
     * false.
     */
    override fun evaluate(metadata: JsonElement?): Boolean =
        service.permissionState == AuthorizationStatus.Authorized.INSTANCE

    // Checked now, then again each time the granted permissions change.
    override fun observe(metadata: JsonElement?): Flow<Boolean> =
        service.requestLauncher
            .onStart { emit(service.permissionState) }
            .map { it == AuthorizationStatus.Authorized.INSTANCE }
            .distinctUntilChanged()
}
