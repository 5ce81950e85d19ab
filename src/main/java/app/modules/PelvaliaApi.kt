/*
 * Retrofit endpoints for the Pelvalia service. Each call takes its full address through @Url, so
 * the base URL on the Retrofit instance is replaced per call. The authorized calls pass the
 * Authorization header value exactly as the caller gives it.
 */
package app.modules

import com.allevan.pelvalia.PelvaliaRequest
import com.allevan.pelvalia.PelvaliaResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface PelvaliaApi {
    @GET
    @Streaming
    suspend fun fetchConfig(@Url fullUrl: String): Response<ResponseBody>

    @GET
    suspend fun fetchStringMap(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String,
    ): Map<String, String>

    @GET
    suspend fun fetchBadges(@Url fullUrl: String): PelvaliaResponse.Badges

    @GET
    suspend fun fetchAttendee(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String,
    ): PelvaliaResponse.Attendee

    /**
     * The function returns nothing, so callers learn only whether it succeeded; Retrofit throws
     * HttpException on a non-2xx reply.
     */
    @POST
    suspend fun postAuthorized(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String,
    )

    @POST
    suspend fun requestCopy(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String
    ): PelvaliaResponse.CopyResponse

    /**
     * The deletion details travel as the serialized request body alongside the Authorization
     * header, and the call yields no result value.
     */
    @POST
    suspend fun deleteAccount(
        @Url fullUrl: String,
        @Header("Authorization") authorization: String,
        @Body accountDeletion: PelvaliaRequest.AccountDeletion
    )
}
