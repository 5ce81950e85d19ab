/*
 * Mirrors InboxData and adds a required redirectionHash, but here statusBarColor and timezone have
 * no default value.
 */
package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import model.SerializableModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class InboxLayoutData(
    val statusBarColor: DefaultColors.StatusBar?,
    val topBar: TopBarData? = null,
    val inboxApiUrl: String,
    val emptyStateImage: String,
    val timezone: String?,
    val analytics: InboxData.Analytics,
    val redirectionHash: RedirectionHash
) : SerializableModel<InboxLayoutData> {
    /**
     * Returns the generated serializer so generic SerializableModel code can encode and decode
     * this type.
     */
    override fun modelSerializer(): KSerializer<InboxLayoutData>
        = serializer()
}
