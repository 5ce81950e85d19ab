/*
 * Calls a remote member and ticket service through CalrerelApi to verify tokens, send magic links
 * and list tickets. Token and magic-link requests reuse one signed header and turn any thrown
 * error into a logged null or false. Ticket listing builds Basic credentials from stored project
 * preferences, drops void tickets, publishes ids and dates to remote state in the background, and
 * returns domain tickets with parsed dates. Paths are appended straight onto baseUrl, so it must
 * end with a slash.
 */
package calrerel.member

import android.util.Base64
import app.bindings.CalrerelApi
import di.AppComponent as Dependencies
import app.di.get
import app.installation.LocalStorageResolver
import app.installation.project
import app.installation.preferences
import logging.error
import app.remotestate.RemoteStateDispatcher
import app.signing.SignatureGenerator
import com.allevan.core.remotestate.RemoteStateEntry
import com.allevan.core.remotestate.addRemoteState
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.calrerel.DispatchedCalrerelTickets
import com.allevan.ticketing.providers.calrerel.CalrerelRequest.MagicLinkBody
import com.allevan.ticketing.providers.calrerel.CalrerelRequest.TokenBody
import com.allevan.ticketing.providers.calrerel.data.CalrerelFetchedTickets
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import com.allevan.ticketing.providers.calrerel.Ticket as CalrerelTicket

internal class ConcreteCalrerelMemberRepository(
    private val api: CalrerelApi,
    signatureGenerator: SignatureGenerator,
    secret: String,
    private val remoteState: RemoteStateDispatcher,
    private val scope: CoroutineScope,
    private val session: LocalStorageResolver,
) : CalrerelMemberRepository {
    /**
     * Signed once at construction and reused by verifyToken and sendMagicLink; fetchTickets uses
     * Basic credentials instead.
     */
    private val authHeader = signatureGenerator.sign(signatureGenerator.config.tag(), secret)
    override suspend fun verifyToken(baseUrl: String, token: String): VerifyTokenData? {
        return try {
            api.postTimeToken(
                "${baseUrl}member/time-token",
                authHeader,
                TokenBody(token)
            )
        } catch (error: Throwable) {
            Dependencies.container().logger.error(message = "Error while verifying token", error = error)
            // Any thrown error, after logging, becomes null, so callers see failure only as a null
            // result.
            null
        }
    }

    override suspend fun fetchTickets(baseUrl: String, ): List<com.allevan.ticketing.models.Ticket> {
        // Missing iana or shard values become empty strings and are still sent.
        val iana = session.preferences.project().iana.entry.value() ?: ""
        val project = session.preferences.project()
        val id = project.shard.entry.value() ?: ""
        val format = DateTimeFormatter.ISO_OFFSET_DATE_TIME
        val path = "${baseUrl}tickets"

        // For shard 7 and iana Europe/Paris the string 7:Europe/Paris is Base64-encoded; NO_WRAP
        // keeps the header value on one line.
        val basic = Base64.encodeToString("$id:$iana".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        // Unlike the other methods, errors here are not caught and reach the caller.
        val fetched = api.getTickets(path, "Basic $basic").tickets.filter { !it.isVoid }

        // Publishes the fetched tickets to the remote state without waiting for it
        scope.launch {
            // Runs in the injected scope, so fetchTickets returns without waiting, and a failure
            // here does not change the returned list.
            remoteState.addRemoteState(
                provider = "calrerel",
                value = Dependencies.container().get<Json>().encodeToString(
                    DispatchedCalrerelTickets.serializer(),
                    DispatchedCalrerelTickets(
                        fetched.map {
                            CalrerelTicket(
                                it.id,
                                it.date ?: "",
                            )
                        }
                    )
                ),
                type = RemoteStateEntry.RemoteStateEntryType.PROJECT,
                volatile = false
            )
        }

        return fetched.map {
            // Dates must carry an offset to match ISO_OFFSET_DATE_TIME, otherwise parse throws to
            // the caller; a null date stays null here but was sent as an empty string above.
            Ticket(it.name, it.id, it.date?.let { d -> ZonedDateTime.parse(d, format) })
        }.toList()
    }

    override suspend fun sendMagicLink(baseUrl: String, name: String, email: String): Boolean {
        return try {
            api.postMagicLink(
                "${baseUrl}member/magic-link",
                authHeader,
                MagicLinkBody(name, email)
            )
            // True only means postMagicLink returned without throwing.
            true
        } catch (error: Throwable) {
            Dependencies.container().logger.error(message = "Error while sending Calrerel magic link $email", error = error)
            false
        }
    }
}
