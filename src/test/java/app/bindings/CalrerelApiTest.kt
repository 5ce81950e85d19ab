/*
 * Drives the Retrofit API interface end to end against a Python backend script on a free local
 * port: a magic-link request, then the token exchange, then the ticket list. The API never returns
 * the magic-link token. The test reads it from the records file that the script writes into its
 * temporary data copy, so that read must come after the link post has finished. The member and
 * ticket calls pass full URLs, which take the place of the base URL.
 */
package app.bindings

import com.allevan.ticketing.providers.calrerel.CalrerelRequest.MagicLinkBody
import com.allevan.ticketing.providers.calrerel.CalrerelRequest.TokenBody
import java.io.File
import java.net.ServerSocket
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The Calrerel member API against the backend stand-in (stubs/backend.py) on a free local port.
 */
class CalrerelApiTest {
    private lateinit var server: Process
    private lateinit var data: File
    private lateinit var baseUrl: String

    @Before
    fun startBackend() {
        data = File(System.getProperty("java.io.tmpdir"), "calrerel-" + System.nanoTime())
        File("stubs/example-data").copyRecursively(data)
        val port = ServerSocket(0).use { it.localPort }
        server = ProcessBuilder("python3", "stubs/backend.py", "--data", data.path, "--port", "$port")
            .redirectErrorStream(true).start()
        // Waits for the script's first output line as its ready signal; stderr is merged, so a
        // startup error also ends the wait.
        server.inputStream.bufferedReader().readLine()
        baseUrl = "http://localhost:$port/calrerel/"
    }

    @After
    fun stopBackend() {
        server.destroy()
        // Deleting the copied data also removes the records file written during the test.
        data.deleteRecursively()
    }

    // the signed header the stand-in checks: "<tag>:" + base64(HMAC-SHA256(secret, tag))
    private fun signed(tag: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec("example-calrerel-secret".toByteArray(), "HmacSHA256"))
        return tag + ":" + Base64.getEncoder().encodeToString(mac.doFinal(tag.toByteArray()))
    }

    @Test
    fun magicLinkTokenGivesTheMemberWhoseTicketsAreListed() = runBlocking {
        // The JSON converter encodes the request bodies and decodes the responses with the same
        // Json instance.
        val api = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .build().create(CalrerelApi::class.java)

        api.postMagicLink("${baseUrl}member/magic-link", signed("fest"), MagicLinkBody("Ann", "ann@example.com"))
        val links = File(data, "records/magic-links.json").readText()
        // Captures the first key that is followed by an opening brace in the records JSON; if
        // several links were recorded, only the first one found is used.
        val token = Regex("\"([^\"]+)\": \\{").find(links)!!.groupValues[1]
        val member = api.postTimeToken("${baseUrl}member/time-token", signed("fest"), TokenBody(token))
        assertEquals("member-ann", member.data.id)
        assertEquals("ann@example.com", member.data.attributes.email)

        // The Basic credential is base64 of the member id, a colon and a time zone id, in place of
        // a user and password.
        val basic = Base64.getEncoder().encodeToString("${member.data.id}:Europe/Berlin".toByteArray())
        val tickets = api.getTickets("${baseUrl}tickets", "Basic $basic").tickets
        // The list is compared in order, so the backend's ordering is part of what is checked
        // along with each void flag.
        assertEquals(listOf("T-1001" to false, "T-0999" to true), tickets.map { it.id to it.void })
        // startDate stays a string that keeps its offset.
        assertEquals("2026-07-03T18:00:00+02:00", tickets[0].startDate)
    }
}
