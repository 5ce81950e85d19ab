/*
 * Serializable model that carries an API URL and a nested analytics screen name.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
data class AccountDeletionData(
    val apiUrl: String,
    val analytics: Analytics,
) : SerializableModel<AccountDeletionData> {

    /**
     * Returns the plugin-generated serializer, which lets SerializableModel code encode or decode
     * this type.
     */
    override fun modelSerializer(): KSerializer<AccountDeletionData> = Companion.serializer()

    @Serializable
    data class Analytics(val screenName: String)
}
