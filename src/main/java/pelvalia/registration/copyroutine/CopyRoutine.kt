package pelvalia.registration.copyroutine

/**
 * Gets a JWT for a new registration by importing the attendee of a project it is registered in.
 */
interface CopyRoutine {
    /**
     * The JWT the Pelvalia API at [baseUrl] issues for the attendee in [brand]'s [multievent], or
     * null when no project holds a JWT to import the attendee with.
     */
    suspend fun getNewJwt(baseUrl: String, brand: String, multievent: String): String?
}
