/*
 * Declares the Retrofit call that fetches inbox notifications from a full URL supplied at call
 * time, sending the signature as the Authorization header.
 */
package app.inbox

import com.allevan.lorroren.inbox.Notifications
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * The backend's inbox: the notifications at the inbox API url of the screen's params
 * (InboxData.inboxApiUrl), asked for with the SignatureGenerator signature in the Authorization
 * header.
 */
interface InboxNotificationsApi {
    @GET
    suspend fun getNotifications(
        @Url url: String,
        @Header("Authorization") signature: String,
    ): Notifications
}
