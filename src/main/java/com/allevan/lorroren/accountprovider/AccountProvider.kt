package com.allevan.lorroren.accountprovider

import accountinfo.AccountInfoSource
import kotlinx.serialization.Serializable
import model.SerializableModel

public interface AccountProvider {

    public data class AccountInfo(
        public val info: Map<String, String>,
    )

    /**
     * Key is serializable so it can be stored or sent.
     */
    @Serializable
    public data class Key(
        public val name: String,
        public val version: Int,
    ) {
        /**
         * The no-argument constructor defaults to name "Pelvalia.AccountProvider" at version 1, so a
         * plain Key() identifies this provider.
         */
        public constructor() : this("Pelvalia.AccountProvider", 1)
    }

    public interface AccountProviderSpec : SerializableModel<AccountProviderSpec>

    public fun getAccountInfo(): AccountInfoSource
}
