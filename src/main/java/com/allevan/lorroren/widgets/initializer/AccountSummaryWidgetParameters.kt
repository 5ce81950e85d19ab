/*
 * Holds account summary widget parameters as a nested serializable tree: a provider key with an
 * optional spec, and a button whose tap pairs a route link with an analytics item name.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.accountprovider.AccountProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class AccountSummaryWidgetParameters(
    val provider: Provider,
    val button: Button
) : SerializableModel<AccountSummaryWidgetParameters> {
    /**
     * Hands SerializableModel the serializer that the kotlinx plugin generates for this class
     * through its companion.
     */
    override fun modelSerializer(): KSerializer<AccountSummaryWidgetParameters> = Companion.serializer()

    @Serializable
    data class Provider(
        val key: AccountProvider.Key,
        // Serialized polymorphically; omitted when absent
        val params: AccountProvider.AccountProviderSpec? = null
    )

    @Serializable
    data class Button(
        val title: String,
        val onTap: OnTap
    )

    @Serializable
    data class OnTap(
        val routeLink: String,
        val analytics: Analytics
    )

    @Serializable
    data class Analytics(
        val itemName: String
    )
}
