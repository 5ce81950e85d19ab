/*
 * Holds a serializable widget setup: the account provider to use, an optional provider spec, and
 * the labelled info entries to show.
 */
package com.allevan.lorroren.widgets.initializer

import com.allevan.lorroren.accountprovider.AccountProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import model.SerializableModel

@Serializable
internal data class AccountProfileWidgetParameters(
	val provider: Provider,
	val infoToDisplay: List<Info>
) : SerializableModel<AccountProfileWidgetParameters> {

	companion object;

	/**
	 * Returns the plugin-generated serializer, reached through the declared companion.
	 */
	override fun modelSerializer(): KSerializer<AccountProfileWidgetParameters> = Companion.serializer()

	/**
	 * Because params is marked polymorphic, decoding needs its concrete subclass registered in the
	 * serializers module.
	 */
	@Serializable
	data class Provider(
		val key: AccountProvider.Key,
		@Polymorphic val params: AccountProvider.AccountProviderSpec? = null
	)

	@Serializable
	data class Info(
		val label: String,
		val key: String
	)
}
