/*
 * Decides whether one onboarding page's completion state matches an expected value, both as a
 * one-off check and as a stream. parse decodes the JSON parameters into the nested data class.
 * check and observeParsed then test that data against the page ids that OnboardingStorage holds
 * for the current project.
 */
package com.allevan.lorroren.onboarding.pages

import app.conditions.JsonConditionBase
import app.installation.LocalStorageResolver
import app.ui.nav.ProjectLocations
import com.allevan.core.conditions.ConditionInfo
import com.allevan.lorroren.onboarding.OnboardingStorage
import di.ComponentProvider as Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

class OnboardingPageCompletionCondition(
    private val storageResolver: Provider<LocalStorageResolver>,
) : JsonConditionBase<OnboardingPageCompletionCondition.OnboardingPageCompletionConditionData>(0) {

    /**
     * Builds a fresh storage for the resolved project on every call and returns true when the
     * page's membership equals the flag. For example, pageId "intro" with completed=false and
     * "intro" absent gives false == false, so true.
     */
    override fun check(parameter: OnboardingPageCompletionConditionData): Boolean {
        val storage = OnboardingStorage(ProjectLocations.locationSourceFor(Provider.provide(storageResolver).project))
        val completedPages = storage.pageIds.value
        return completedPages.contains(parameter.pageId) == parameter.completed
    }

    // Re-evaluates the condition every time the stored page ids change.
    override fun observeParsed(parameter: OnboardingPageCompletionConditionData): Flow<Boolean> {
        val storage = OnboardingStorage(ProjectLocations.locationSourceFor(Provider.provide(storageResolver).project))
        // The emitted value is ignored, and check re-reads the page ids through another new
        // storage object.
        return storage.pageIds.changes.map { check(parameter) }
    }

    /**
     * Flow-based checks share the stream from observeParsed.
     */
    override fun checkWithFlow(parameter: OnboardingPageCompletionConditionData): Flow<Boolean> = observeParsed(parameter)

    override fun parse(conditionParameters: JsonElement): OnboardingPageCompletionConditionData {
        return SerializableModel.decode<OnboardingPageCompletionConditionData>(conditionParameters)
    }

    companion object {
        val KEY = ConditionInfo.Key("LorroRen.Onboarding.PageCompletion")
    }

    @Serializable
    data class OnboardingPageCompletionConditionData(
        val pageId: String,
        val completed: Boolean) : SerializableModel<OnboardingPageCompletionConditionData> {

            override fun modelSerializer(): KSerializer<OnboardingPageCompletionConditionData> = serializer()
        }
}
