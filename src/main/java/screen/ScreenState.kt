/*
 * Lets the main activity pause and resume the content session as a pair.
 */
package screen

/**
 * The app's content session as the main activity drives it: paused when the activity pauses and
 * resumed when it resumes, always in that call order.
 */
interface ScreenState {
    suspend fun pause()

    suspend fun resume()
}
