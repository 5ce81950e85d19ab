/*
 * Describes an inbox screen's configuration, decoded with kotlinx.serialization: status bar
 * colour, top bar and timezone default to null and may be omitted from input, while the API URL,
 * empty-state image and analytics are required. @JvmField exposes each property to Java as a plain
 * field.
 */
package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.topbar.TopBarData
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class InboxData(
    @JvmField
    val statusBarColor: DefaultColors.StatusBar? = null,
    @JvmField
    val topBar: TopBarData? = null,
    @JvmField
    val inboxApiUrl: String,
    @JvmField
    val emptyStateImage: String,
    @JvmField
    val timezone: String? = null,
    @JvmField
    val analytics: Analytics
) : SerializableModel<InboxData> {
    override fun modelSerializer(): KSerializer<InboxData>
        = serializer()

    /**
     * Holds the analytics screen name; InboxLayoutData reuses this type rather than declaring its
     * own.
     */
    @Serializable
    public data class Analytics(
        @JvmField
        val screenName: String
    )
}
