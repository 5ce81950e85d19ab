/*
 * Declares suspend Retrofit calls to a ticketing provider. Each call takes a full URL and an
 * Authorization header value that is sent exactly as given.
 */
package app.bindings

import com.allevan.ticketing.providers.calrerel.CalrerelRequest.MagicLinkBody
import com.allevan.ticketing.providers.calrerel.CalrerelRequest.TokenBody
import com.allevan.ticketing.providers.calrerel.data.CalrerelFetchedTickets
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The Calrerel ticketing provider's member and tickets endpoints; every URL is given in full by
 * the caller.
 */
interface CalrerelApi {
    /**
     * The body goes through the configured converter, and the reply is decoded into
     * VerifyTokenData; a non-2xx reply throws an HttpException.
     */
    @POST
    suspend fun postTimeToken(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String,
        @Body body: TokenBody,
    ): VerifyTokenData

    /**
     * Returns Unit, so only the status matters; a non-2xx reply throws an HttpException.
     */
    @POST
    suspend fun postMagicLink(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String,
        @Body body: MagicLinkBody,
    )

    /**
     * The header value is sent verbatim, so the caller adds any scheme such as Bearer itself.
     */
    @GET
    suspend fun getTickets(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String,
    ): CalrerelFetchedTickets
}
