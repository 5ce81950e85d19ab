/*
 * A storage node with one nullable string entry that reuses CalrerelLoginStorage's readString and
 * writeString, so it is stored in the same JSON string form. magicLinkToken wraps the entry in the
 * same StoredValue type. The extension function builds a new node on every call.
 */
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
    /**
     * Reading stored text that isn't JSON, or that is an array or object, throws inside
     * readString.
     */
    private val magicLinkValue = LocalStorageDelegate<String?>(
        // kept as a JSON string, as the storage takes JSON (its "null" clears the entry)
        { key: LocalStorageKey, storage: LocalStorage -> { CalrerelLoginStorage.readString(storage, key) } },
        { key: LocalStorageKey, storage: LocalStorage -> { value: String? -> CalrerelLoginStorage.writeString(storage, key, value) } },
    )

    /**
     * Recomputed on each access by passing this node and the property reference to the delegate's
     * getValue.
     */
    private val magicLink: ObservableLocalStorageValue<String?>
        get() = magicLinkValue.getValue(this, ::magicLink)

    /** The magic link's token; null when none is kept. */
    fun magicLinkToken(): CalrerelLoginStorage.StoredValue<String?> = CalrerelLoginStorage.StoredValue(magicLink)
}

/** The login tokens stored in this project node. */
fun LocalStorageNodeContract.tokenStorage(): TokenStorage = TokenStorage(this)
