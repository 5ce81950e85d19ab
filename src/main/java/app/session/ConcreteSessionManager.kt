/*
 * Runs the content session's resume and pause as work on the injected coroutine scope. resume
 * records a SessionTask that holds the launched job, and the job first applies content as needed
 * and then tries to fetch newer OTA content. findTask lets callers check whether the last task of
 * a given kind is still running. needsInit and task are the state these calls share, and the two
 * top-level extensions supply the debug logging and the content application the session uses.
 */
package app.session

import app.content2.ContentLoader
import app.content3.ContentRepository
import app.core.config.CoreConfigurationHolder
import com.allevan.core.content.manager.Content
import com.allevan.lorroren.navigation.route.NavigationRouter
import di.ComponentProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import log.LogLevel
import logging.Logger
import logging.warn
import ota.OTAContentRepository
import screen.ScreenState

/**
 * The app's content session, which the main activity pauses and resumes on the single-thread
 * scope: a resume runs as a task that initializes the content the first time and applies the latest
 * content after that, then looks for the backend's over-the-air contents: one newer than those
 * held is downloaded and processed, and so becomes the latest content that the next resume applies.
 * A pause waits for that task to finish.
 */
class ConcreteSessionManager(
    configurationHolder: CoreConfigurationHolder,
    val initializer: ContentLoader,
    val contentRepository: ContentRepository,
    private val otaContentRepository: ComponentProvider<OTAContentRepository>,
    router: NavigationRouter,
    private val scope: CoroutineScope,
    val logger: Logger,
) : ScreenState {
    var needsInit = true

    /**
     * Only the latest task is kept; a new resume replaces it without cancelling the job it held.
     */
    private var task: SessionTask? = null

    /** A running pause (isPause) or resume and its job. */
    class SessionTask(val isPause: Boolean, val handle: Job)

    /** The last task started, when it is of the kind asked for and still running. */
    fun findTask(isPause: Boolean): SessionTask? = task?.takeIf { it.isPause == isPause && it.handle.isActive }

    override suspend fun resume() {
        // resume returns as soon as the job is launched. Inside the job the OTA lookup starts only
        // after applyContentIfNeeded returns.
        task = SessionTask(false, scope.launch {
            applyContentIfNeeded()
            fetchNewerContent()
        })
    }

    /** Downloads and processes the newest OTA content when there is one; a failure leaves the held content. */
    private suspend fun fetchNewerContent() {
        try {
            val repository = otaContentRepository.get()
            // A null result means there is no OTA content to fetch, and the method returns without
            // logging.
            val otaContent = repository.fetchOTAContent(null) ?: return
            logger.log("Fetching the OTA content $otaContent")
            repository.fetchContent(otaContent, false, null)
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that cancelling the job still stops it; the broad catch
            // below would otherwise swallow it.
            throw exception
        } catch (exception: Throwable) {
            // Any other failure, errors included, is logged as a warning, and the job then
            // completes normally.
            logger.warn("Looking for OTA content failed", exception)
        }
    }

    override suspend fun pause() {
        pauseSequence()
    }
}

/** The session's progress messages, at debug level. */
internal fun Logger.log(message: String) = log(LogLevel.DEBUG, message, null, null)

/** [ContentRepository.applyContent] with its flag named as the session names it. */
internal suspend fun ContentRepository.applyContent(content: Content, isInitialContent: Boolean): Content? =
    applyContent(content, isInitialContent)
