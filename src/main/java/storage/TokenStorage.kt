package storage

import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.ObservableLocalStorageValue

/**
 * The login tokens of a project, kept under "<project>.token": the token of a magic link opened
 * outside the onboarding, kept for the login page.
 */
class TokenStorage(parent: LocalStorageNodeContract) : LocalStorageNode("token", parent) {
    private val magicLinkValue = LocalStorageDelegate<String?>(
        { key: LocalStorageKey, storage: LocalStorage -> { storage.getItem(key) } },
        { key: LocalStorageKey, storage: LocalStorage -> { value: String? -> storage.setItem(key, value) } },
    )

    private val magicLink: ObservableLocalStorageValue<String?>
        get() = magicLinkValue.getValue(this, ::magicLink)

    /** The magic link's token; null when none is kept. */
    fun magicLinkToken(): CalrerelLoginStorage.StoredValue<String?> = CalrerelLoginStorage.StoredValue(magicLink)
}

/** The login tokens stored in this project node. */
fun LocalStorageNodeContract.tokenStorage(): TokenStorage = TokenStorage(this)
