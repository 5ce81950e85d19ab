/*
 * Checks that a badge list decoded from stored JSON reaches the view model's output in the same
 * order and content. The polymorphic Badge serializer reads each object's "type" field to pick the
 * earned or unearned subclass. An in-memory repository then serves the decoded list as a one-item
 * flow. The expected view data shows that the earned flag follows the subclass, and the last check
 * pins the order of an unearned badge's image names.
 */
package app.badges

import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.graphics.drawable.Drawable
import app.badges2.BadgesRepository
import com.allevan.pelvalia.badges.data.Badge
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgesViewModelTest {
    @Test
    fun storedBadgesAreDecodedAndListedWithTheirEarnedState() = runBlocking {
        val stored = """[
            {"type":"com.allevan.pelvalia.badges.data.Badge.EarnedBadge","id":"b1","title":"Early bird",
             "description":"Came first","imageUrl":"https://img/b1.png","earnedAtMillis":1700000000000},
            {"type":"com.allevan.pelvalia.badges.data.Badge.UnearnedBadge","id":"b2","title":"Night owl",
             "description":"Stay late","imageUrl":"https://img/b2-locked.png",
             "earnedDescription":"Stayed late","earnedImageUrl":"https://img/b2.png"}
        ]"""
        val badges = Json.decodeFromString(ListSerializer(Badge.serializer()), stored)
        val repository = object : BadgesRepository {
            // flowOf emits the decoded list once and then completes, so first() in the test
            // receives exactly this list.
            override suspend fun getBadges(projectId: String?): Flow<List<Badge>> = flowOf(badges)
            override fun detailsOf(badge: Badge): Drawable? = null
        }

        // first() stops collecting after one emission, which is enough because the repository's
        // flow never emits twice.
        val listed = BadgesViewModel(repository).getBadges("project").first()

        assertEquals(
            listOf(
                BadgeViewData("b1", "Early bird", "Came first", true, null),
                BadgeViewData("b2", "Night owl", "Stay late", false, null),
            ),
            listed,
        )
        // Order matters here: for an unearned badge, imageUrl comes before earnedImageUrl.
        assertEquals(listOf("https://img/b2-locked.png", "https://img/b2.png"), badges[1].imageNames())
    }
}
