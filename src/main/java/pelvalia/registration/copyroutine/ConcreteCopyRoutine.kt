/*
 * Obtains a new auth token by sending the first stored project JWT as a bearer token to the
 * attendee import endpoint for the given brand and multievent, then returning the token from the
 * copy response.
 */
package pelvalia.registration.copyroutine

import app.account.toSession
import app.content3.ContentRepository
import app.installation.LocalStorageResolver
import app.modules.PelvaliaApi

class ConcreteCopyRoutine(
    private val localStorage: LocalStorageResolver,
    private val contentManager: ContentRepository,
    private val pelvaliaAPI: PelvaliaApi,
) : CopyRoutine {
    override suspend fun getNewJwt(baseUrl: String, brand: String, multievent: String): String? {
        // Use the token of the first project that has one stored
        var oauthToken: String? = null
        for (project in contentManager.getProjectKeys()) {
            val oauthTokenReference = localStorage.withProject(project)
            oauthToken = oauthTokenReference.project.toSession().credentials().jwt.value()
            if (oauthToken != null) break
        }

        // When there are no projects, or none holds a JWT, no request is sent and the result is
        // null.
        if (oauthToken == null) {
            return null
        }
        val path = "$baseUrl/brand/$brand/multievent/$multievent/attendee/import"
        val authorization = "Bearer $oauthToken"
        return pelvaliaAPI.requestCopy(path, authorization).authToken
    }
}
