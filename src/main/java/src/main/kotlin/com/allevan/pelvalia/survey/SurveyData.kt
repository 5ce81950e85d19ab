package com.allevan.pelvalia.survey

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
class SurveyData(
    val url: String,
    val analytics: Analytics,
) : SerializableModel<SurveyData> {
    override fun modelSerializer(): KSerializer<SurveyData> = serializer()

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
