/*
 * Gives a flow that first emits the badges held in the store and then tries the API. If the fetch
 * fails, the failure is logged and the flow ends, so the stored list is the only emission. If the
 * fetch succeeds, the list is saved, emitted, and followed by every list the image download flow
 * emits. flowOn runs the store, API and file work on the injected dispatcher rather than on the
 * collector's thread.
 */
package badges

import android.graphics.drawable.Drawable
import app.badges2.BadgeStore
import app.badges2.BadgesApiService
import app.badges2.BadgesRepository
import com.allevan.pelvalia.badges.data.Badge
import di.AppComponent
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.warn

/**
 * The badges screen's repository: the badges stored on this device first, then the ones the
 * Pelvalia API lists at the screen's url (stored in their turn), again each time their images
 * arrive in [directory]. Loading runs on [dispatcher]; a failed fetch leaves the stored badges.
 */
class BadgesProvider(
    private val api: BadgesApiService,
    private val store: BadgeStore,
    private val dispatcher: CoroutineDispatcher,
    directory: String,
) : BadgesRepository {

    /**
     * The image directory is created when the provider is built; mkdirs leaves an existing
     * directory as it is.
     */
    init {
        File(directory).mkdirs()
    }

    /** [projectId] is the url the badges API is called at (the screen's url). */
    override suspend fun getBadges(projectId: String?): Flow<List<Badge>> = flow {
        emit(store.badges)
        // Cancellation is rethrown so that a cancelled collector is not logged as a failed fetch
        // and its flow is not ended as if it had finished normally.
        val fetched = try {
            // A null project id is sent as an empty string.
            api.getBadges(projectId.orEmpty())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppComponent.current().getLogger().warn("Badges couldn't be fetched", e)
            // Ends the flow normally, so the collector keeps the stored list it already received.
            return@flow
        }
        // The list is saved before it is emitted, so the next collection starts from it even if
        // this one is cancelled right after.
        store.saveBadges(fetched)
        emit(fetched)
        emitAll(api.downloadImagesIfNeeded(fetched, true))
    }.flowOn(dispatcher)

    /**
     * Reads the badge's drawable from the store only; it never calls the API.
     */
    override fun detailsOf(badge: Badge): Drawable? = store.loadDrawable(badge)
}
