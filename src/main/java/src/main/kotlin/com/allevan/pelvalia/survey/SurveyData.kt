package com.allevan.pelvalia.survey

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import model.SerializableModel

@Serializable
class SurveyData(
    val url: String,
    @JvmField
    val analytics: Analytics,
) : SerializableModel<SurveyData> {
    override fun modelSerializer(): KSerializer<SurveyData> = serializer()

    /** The survey's url, under the name the survey feature reads it by (not serialized). */
    @Transient
    @JvmField
    val identifier: String = url

    /**
     * Also embedded in SurveyWebViewLayoutData, so changing these fields alters both serialized
     * forms.
     */
    @Serializable
    class Analytics(
        val screenName: String,
        val itemId: String,
    )
}
