/*
 * Runs RequestAppReviewCommand over the review library's testing ReviewManager, wrapped so every
 * launchReviewFlow call records the activity it got. With unconfined dispatchers and scope, the
 * command's work runs on the calling thread until it first suspends. The first value parse emits
 * tells whether the flow was started. One test attaches the fragment to a real activity and
 * expects the flow launched over it; the other passes a detached fragment and expects false and no
 * launch.
 */
package appreview.commands

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.installation.LocalStorageResolver
import app.installation.MemoryStorage
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The "LorroRen.RequestAppReview" command asks the Play In-App Review library for a review flow
 * and has it shown over the activity of the screen it runs on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestAppReviewCommandTest {
    private val shownOver = mutableListOf<Activity>()
    private val fake = FakeReviewManager(RuntimeEnvironment.getApplication())
    private val manager = object : ReviewManager by fake {
        // Interface delegation forwards every other ReviewManager call unchanged. Only
        // launchReviewFlow is overridden, and it records the activity after forwarding.
        override fun launchReviewFlow(activity: Activity, info: ReviewInfo) = fake.launchReviewFlow(activity, info).also { shownOver += activity }
    }
    private val command = RequestAppReviewCommand(
        LocalStorageResolver("summer", MemoryStorage()), Dispatchers.Unconfined, manager, CoroutineScope(Dispatchers.Unconfined),
    )

    @Test
    fun theReviewFlowIsShownOverTheActivityOfTheScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        val started = runBlocking { command.parse(null, screen).first() as Boolean }
        // Idling the main looper runs any task callbacks posted there before shownOver is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(started)
        assertEquals(listOf<Activity>(activity), shownOver)
    }

    @Test
    fun aScreenWithoutAnActivityRequestsNoReview() {
        // A Fragment never added to a manager has no activity, and the command answers false for
        // it.
        val started = runBlocking { command.parse(null, Fragment()).first() as Boolean }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(started)
        assertTrue(shownOver.isEmpty())
    }
}
