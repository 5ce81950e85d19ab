package com.allevan.pelvalia.survey

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import app.config.values.Labeled

@Serializable class SurveyWebViewLayoutData(
    val url: String,
    val analytics: SurveyData.Analytics,
    val redirectionHash: RedirectionHash,
) : Labeled<SurveyWebViewLayoutData> {
    override fun modelSerializer(): KSerializer<SurveyWebViewLayoutData> = serializer()

    /**
     * The label is the url, so layouts sharing a url get the same label whatever their analytics
     * or redirection.
     */
    override fun getLabel(): String = url

    /** The screen shown, as the survey screen reports it: its analytics name and its url. */
    val screen: Screen
        get() = Screen(analytics.screenName, url)

    /** The redirection hash, under the name the survey screen reads it by. */
    val redirection: RedirectionHash
        get() = redirectionHash

    class Screen(val name: String, val url: String)
}
