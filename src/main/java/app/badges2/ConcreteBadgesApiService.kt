/*
 * Fetches badges from the remote client with a stored access token, turns them into earned or
 * unearned badge models, and keeps a local image directory in step with them. getBadges runs on
 * the background context and chooses the variant by isEarned. downloadImagesIfNeeded returns a
 * cold flow: when it is collected, it can first delete unlisted files and then download the
 * missing images. Local files are matched to badge images by the URL text after the last slash.
 */
package app.badges2

import app.installation.LocalStorageResolver
import app.modules.PelvaliaApi
import app.utils.settings
import com.allevan.pelvalia.badges.data.Badge
import di.AppComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import logging.warning
import java.io.File
import java.time.Instant
import java.util.NoSuchElementException
import kotlin.coroutines.CoroutineContext

/**
 * Concrete implementation of the BadgesApiService
 */
class ConcreteBadgesApiService(
    internal val client: PelvaliaApi,
    private val storage: LocalStorageResolver,
    internal val imageDirectory: String,
    private val backgroundContext: CoroutineContext
) : BadgesApiService {

    override suspend fun getBadges(instance: String): List<Badge> = withContext(backgroundContext) {
        // A missing token throws NoSuchElementException, naming the settings key, before any
        // network call is made.
        val accessToken = storage.project.settings().accessToken.storedValue.read()
            ?: throw NoSuchElementException(
                "Couldn't find value associated with key \"${storage.project.settings().accessToken.key}\""
            )
        // Instance and token are joined with no separator. The filter drops badges that lack
        // either image URL, so the `!!` uses below cannot fail.
        return@withContext client.fetchBadges("$instance$accessToken")
            .badges
            .filter { b -> !b.imageUrl.isNullOrBlank() && !b.lockedImageUrl.isNullOrBlank() }
            .map { b ->
                if (b.isEarned)
                    // earnedAt must be ISO-8601 text that Instant.parse accepts. When it is
                    // absent, the current time is used.
                    Badge.EarnedBadge(
                        b.id,
                        b.name.orEmpty(),
                        b.description.orEmpty(),
                        b.imageUrl!!,
                        b.earnedAt?.let { zonedDateTimeString ->
                            Instant.parse(zonedDateTimeString).toEpochMilli()
                        } ?: Instant.now().toEpochMilli(),
                    )
                else
                    Badge.UnearnedBadge(
                        b.id,
                        b.name.orEmpty(),
                        b.lockedDescription.orEmpty(),
                        b.lockedImageUrl!!,
                        b.description.orEmpty(),
                        b.imageUrl!!,
                    )
            }
    }

    override suspend fun downloadImagesIfNeeded(
        badges: List<Badge>,
        deleteDanglingImages: Boolean,
    ): Flow<List<Badge>> = withContext(backgroundContext) {
        flow {
            // Delete stored images that no longer belong to any badge
            if (deleteDanglingImages) {
                // list() returns null for a missing or unreadable directory, and orEmpty turns
                // that into an empty list, so nothing is deleted.
                val existingFiles = File(imageDirectory).list()?.toList().orEmpty()
                val imagesToDelete = existingFiles.filter { fileName ->
                    val urls = badges.getBadgeImageNames()
                        .map { url -> url.substringAfterLast("/") }
                    // A file is kept only if its name equals the last path segment of some badge
                    // image URL.
                    fileName !in urls
                }
                // A failure thrown while deleting one file is logged as a warning, and the loop
                // goes on to the next file.
                imagesToDelete
                    .onEach { fileName ->
                        runCatching { File("$imageDirectory/$fileName").delete() }
                            .onFailure {
                                AppComponent.current().getLogger().warning(
                                    message = "Badge's image deletion went wrong",
                                    throwable = it,
                                )
                            }
                    }
            }
            // The directory is listed again so the snapshot reflects the deletions above.
            File(imageDirectory).list()?.toList().orEmpty().let { existingImageFiles ->
                badges.getBadgeImageNames()
                    .filter { badgeImageName ->
                        badgeImageName.substringAfterLast("/") !in existingImageFiles
                    }
                    .forEach { badgeImageUrl ->
                        withContext(backgroundContext) { downloadImage(badgeImageUrl) }
                        // The same list is emitted once per downloaded image. For example, three
                        // missing images give three emissions, and none missing gives a flow that
                        // completes without emitting.
                        emit(badges)
                    }
            }
        }
    }

    companion object {
        /**
         * Flattens every badge's image names in badge order, keeping duplicates.
         */
        private fun List<Badge>.getBadgeImageNames() = mutableListOf<String>().also {
            forEach { badge ->
                it.addAll(badge.imageNames())
            }
        }
    }

}
