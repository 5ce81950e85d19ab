/*
 * Declares the backend calls as a Retrofit interface of suspending functions, each given its full
 * url at call time through @Url. Registration, unregistration and the OTA list send an
 * Authorization header the caller supplies, and the other calls send none. Responses are converted
 * to the declared types, except downloadArchive, which returns the raw body.
 */
package app.signing

import com.allevan.core.networking.CoreRequest
import com.allevan.core.services.iplocation.IPLocation
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import retrofit2.http.Streaming
import com.allevan.core.content.ota.OTAContent
import com.allevan.core.remotestate.models.CustomRemoteState
import okhttp3.ResponseBody

/**
 * The app's backend: the push registration of this installation at the notifications API url
 * (CoreConfiguration.notifications.apiUrl + installation id + "/"), with the SignatureGenerator
 * signature in the Authorization header; the remote state of this installation at the remote
 * state API url + installation id, which merges the posted {type: {key: value}} into it; the IP
 * location of the caller's address at the IP location endpoint.
 */
interface CoreApi {
    /**
     * With no return type, only success matters, and Retrofit throws HttpException for a non-2xx
     * reply.
     */
    @POST
    suspend fun register(
        @Url url: String,
        @Header("Authorization") authorization: String,
        @Body registration: CoreRequest.Registration,
    )

    /**
     * The OTA contents listed at [url] (the core configuration's OTA url); the backend needs an
     * Authorization header.
     */
    @GET
    suspend fun getContents(
        @Url url: String,
        @Header("Authorization") authorization: String,
    ): List<OTAContent>

    // One OTA content, at a project's OTA API url.
    @GET
    suspend fun getContent(@Url url: String): OTAContent

    // The archive of an OTA content, streamed rather than read into memory.
    @Streaming
    @GET
    suspend fun downloadArchive(@Url fullPath: String): ResponseBody

    /**
     * Same url and header form as register, but with no body.
     */
    @DELETE
    suspend fun unregister(
        @Url url: String,
        @Header("Authorization") authorization: String,
    )

    /**
     * Returns the state the backend sends back after it merges the posted values.
     */
    @POST
    suspend fun updateRemoteState(
        @Url url: String,
        @Body state: CustomRemoteState,
    ): CustomRemoteState

    /**
     * Takes only the endpoint url and sends no credentials.
     */
    @GET
    suspend fun fetch(@Url url: String): IPLocation
}
