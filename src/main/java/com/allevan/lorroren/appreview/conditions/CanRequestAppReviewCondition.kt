/*
 * Decides from two inputs: the version name from DeviceInfo and the list of requests kept in the
 * project's local storage. evaluate reads the stored list once. observe follows the storage
 * value's flow and lets AppReviewRequestMapper turn each list into an answer. Both compare through
 * canRequest.
 */
package com.allevan.lorroren.appreview.conditions

import app.conditions.JsonConditionParser
import app.device.DeviceInfo
import app.installation.LocalStorageResolver
import appreview.storage.AppReviewRequests
import com.allevan.core.conditions.ConditionInfo
import com.allevan.lorroren.appreview.localstorage.AppReviewRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.appreview.AppReviewRequestMapper
import kotlinx.serialization.json.JsonElement
import ui2.StorageWrapper

/**
 * True while no app review has been requested for the app's current version: the project's stored
 * app review requests name the versions already asked. It takes no parameters.
 *
 * Nothing in the tree gives this condition's rule; it is read from its name, its key and the
 * requests it is built over (see the README).
 */
class CanRequestAppReviewCondition(
    private val localStorage: LocalStorageResolver,
    private val buildConfigProvider: DeviceInfo,
) : JsonConditionParser {
    companion object {
        @JvmField
        val KEY = ConditionInfo.Key("LorroRen.CanRequestAppReview")
    }

    /**
     * Rebuilt on every call. It reads the delegate of the first declared property of
     * AppReviewRequests, so requestsStorage must stay first in properties for the cast to hold.
     */
    private fun requests() = AppReviewRequests(StorageWrapper(localStorage.project)).let { node ->
        @Suppress("UNCHECKED_CAST")
        node.requestsStorage.getValue(node, AppReviewRequests.properties[0]) as app.installation.ObservableLocalStorageValue<List<AppReviewRequest>>
    }

    /** What a review would be requested for now: the app's version. */
    data class AppReviewRequestData(val versionName: String)

    private fun requestData() = AppReviewRequestData(buildConfigProvider.versionName)

    /**
     * True when no stored versionName equals the current one exactly. With stored 1.2 and 1.3, a
     * current 1.3 gives false and 1.4 gives true; an empty list gives true. Elements that are not
     * AppReviewRequest throw ClassCastException.
     */
    internal fun canRequest(requestData: AppReviewRequestData, requests: List<*>) =
        requests.none { (it as AppReviewRequest).versionName == requestData.versionName }

    override fun evaluate(metadata: JsonElement?): Boolean = canRequest(requestData(), requests().get())

    // each list of stored requests becomes one answer (AppReviewRequestMapper)
    override fun observe(metadata: JsonElement?): Flow<Boolean> = flow {
        // requestData() is taken once, when collection starts, and is reused for every emitted
        // list. metadata is ignored here, as in evaluate.
        @Suppress("UNCHECKED_CAST")
        (requests().flow as Flow<List<Any?>>).collect(AppReviewRequestMapper(this, this@CanRequestAppReviewCondition, requestData()))
    }
}
