package badges

import android.graphics.drawable.Drawable
import app.badges2.BadgeStore
import app.installation.LocalStorage
import app.installation.LocalStorageDelegate
import app.installation.LocalStorageKey
import app.installation.LocalStorageNode
import app.installation.LocalStorageNodeContract
import app.installation.LocalStorageResolver
import app.installation.ObservableLocalStorageValue
import app.localstorage.LoadBadgeList
import app.localstorage.SaveBadgeList
import com.allevan.pelvalia.badges.data.Badge

/**
 * The attendee's badges kept on this device: the list in the project's local storage (under
 * "<project>.badges.list"), each image as a file of [directory] named after the last segment of
 * its URL.
 */
class UserBadgesHolder(
    private val storage: LocalStorageResolver,
    private val directory: String,
) : BadgeStore {

    override fun loadDrawable(badge: Badge): Drawable? =
        // An image not on disk (or unreadable) gives null.
        runCatching { Drawable.createFromPath(directory + "/" + badge.imageUrl.substringAfterLast("/")) }.getOrNull()

    override fun getBadges(): List<Badge> = BadgesStorage(storage.project).list.get()

    override fun saveBadges(list: List<Badge>) {
        BadgesStorage(storage.project).list.set(list)
    }
}

/** The project node the badge list is stored under (empty until a list is saved). */
class BadgesStorage(parent: LocalStorageNodeContract) : LocalStorageNode("badges", parent) {
    private val listValue = LocalStorageDelegate<List<Badge>>(
        { key: LocalStorageKey, storage: LocalStorage ->
            LoadBadgeList(key, storage, { _: LocalStorageResolver, _: Any?, loaded: Any? -> loaded }, emptyList<Badge>())
        },
        { key: LocalStorageKey, storage: LocalStorage -> SaveBadgeList(storage, key) },
    )

    val list: ObservableLocalStorageValue<List<Badge>>
        get() = listValue.getValue(this, ::list)
}
