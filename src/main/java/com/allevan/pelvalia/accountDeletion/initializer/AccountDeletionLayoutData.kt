/*
 * Serializable model that adds a RedirectionHash to the API URL and reuses the
 * AccountDeletionData.Analytics type for analytics.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class AccountDeletionLayoutData(
    val apiUrl: String,
    val analytics: AccountDeletionData.Analytics,
    val redirectionHash: RedirectionHash,
) : SerializableModel<AccountDeletionLayoutData> {

    /**
     * Returns the generated serializer, which compiles only if RedirectionHash also has a
     * serializer.
     */
    override fun modelSerializer(): KSerializer<AccountDeletionLayoutData> = Companion.serializer()
}
