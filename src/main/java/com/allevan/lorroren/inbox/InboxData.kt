package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.topbar.TopBarData
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Only inboxApiUrl, emptyStateImage and analytics lack defaults, so decoding fails when any of
 * them is absent; statusBarColor, topBar and timezone fall back to null.
 */
@Serializable
public data class InboxData(
    val statusBarColor: DefaultColors.StatusBar? = null,
    val topBar: TopBarData? = null,
    val inboxApiUrl: String,
    val emptyStateImage: String,
    val timezone: String? = null,
    val analytics: Analytics
) : SerializableModel<InboxData> {
    override fun modelSerializer(): KSerializer<InboxData>
        = serializer()

    @Serializable
    public data class Analytics(
        val screenName: String
    )
}
