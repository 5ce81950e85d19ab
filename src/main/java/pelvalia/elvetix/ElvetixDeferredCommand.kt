/*
 * Runs a stored Elvetix check-in and decides whether to keep it. The payload is JSON-decoded into
 * an ElvetixCheckIn, and the project's jwt and user token are read from storage. The call then
 * goes through ElvetixApiCaller. The returned set holds the states to run again, and an empty set
 * means the command is finished or dropped.
 */
package pelvalia.elvetix

import di.AppComponent
import app.di.get
import app.installation.LocalStorageResolver as LocalStorage
import app.modules.PelvaliaApi
import logging.Logger
import logging.info as i
import app.utils.pelvaliaStorage
import logging.warn as w
import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState
import com.allevan.pelvalia.elvetix.ElvetixCheckIn
import deferredcommand.DeferredCommand
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import retrofit2.HttpException as HttpResponseException

/**
 * Attempts to perform a deferred elvetix check-in action.
 *
 * @property pelvaliaAPI The Pelvalia API used to perform the check-in call.
 *
 * @property localStorage Provides access to the per-project storage holding the Pelvalia credentials.
 *
 * @property logger App Logger.
 */
internal class ElvetixDeferredCommand(
    private val pelvaliaAPI: PelvaliaApi,
    private val localStorage: LocalStorage,
    private val logger: Logger,
) : DeferredCommand {

    companion object {}

    override val key: DeferredCommandKey
        get() = DeferredCommandKey.elvetixCheckIn

    /**
     * Encodes the check-in, including any updated attempts count, back into a state under the same
     * key, so a retry carries that count forward.
     */
    fun ElvetixCheckIn.toCommandState(): DeferredCommandState {
        val key = DeferredCommandKey.elvetixCheckIn
        return DeferredCommandState(key, AppComponent.scope().get<Json>().encodeToString(ElvetixCheckIn.serializer(), this).toByteArray())
    }

    override suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState> {
        return try {
            val json = AppComponent.scope().get<Json>()
            // A null payload, or one that decodes to JSON null, ends the command with nothing
            // kept.
            val checkIn = state.payload?.let {
                json.decodeFromString(ElvetixCheckIn.serializer().nullable, String(it, Charsets.UTF_8))
            } ?: return emptySet()
            val preferences = localStorage.withProject(checkIn.project).preferences
            // Without a stored jwt the command is kept for a later run.
            preferences.pelvaliaStorage.jwt().value.get()?.let { jwt ->
                execute(checkIn, jwt, preferences.pelvaliaStorage.userToken().value.get().orEmpty())
            } ?: setOf(state)
        } catch (t: Throwable) {
            // Any failure while decoding or reading storage drops the command instead of retrying
            // it.
            logger.w("An exception occurred when attempting to perform a delayed Elvetix Check-In: ${t.message}", t)
            emptySet()
        }
    }

    suspend fun execute(checkIn: ElvetixCheckIn, jwt: String, userToken: String): Set<DeferredCommandState> {
        return try {
            ElvetixApiCaller(jwt, pelvaliaAPI).checkIn(checkIn.checkInUrl, checkIn.moduleId, userToken)
            emptySet()
        } catch (e: HttpResponseException) {
            when (e.code()) {
                // These codes clear storedJwt and keep the check-in for another run without
                // counting an attempt.
                401, 403 -> {
                    localStorage.withProject(checkIn.project).preferences.pelvaliaStorage.storedJwt.set(null)
                    setOf(checkIn.toCommandState())
                }
                // A 404 drops the check-in with no retry.
                404 -> {
                    emptySet()
                }
                else -> {
                    logger.w("A connectivity exception occurred when trying to perform a delayed Elvetix Check-In: ${e.message}.", e)
                    // Other HTTP codes count as an attempt: if attempts was 2 before this failure,
                    // it becomes 3 and the check-in is dropped, while 0 or 1 keeps it.
                    checkIn.attempts += 1
                    if (checkIn.attempts < 3) {
                        setOf(checkIn.toCommandState())
                    } else {
                        logger.i("Maximum retry attempts for Elvetix Check-In with module id ${checkIn.moduleId} was reached. Abandoning further attempts")
                        emptySet()
                    }
                }
            }
        } catch (e: Exception) {
            // Non-HTTP failures keep the check-in without counting an attempt, so this path sets
            // no retry limit.
            setOf(checkIn.toCommandState())
        }
    }

}
