package app.badges2

import android.graphics.drawable.Drawable
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow

/**
 * The badges the badges screen lists, and the image shown for each.
 */
interface BadgesRepository {
    /** The project's badges; a new list is emitted whenever they change (for example when images arrive). */
    suspend fun getBadges(projectId: String?): Flow<List<Badge>>

    /** The image of [badge], or null while it is not on disk. */
    fun detailsOf(badge: Badge): Drawable?
}
