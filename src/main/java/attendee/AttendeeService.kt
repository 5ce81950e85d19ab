package attendee

/**
 * The attendee's state as the Pelvalia API keeps it: their answers, postal code and virtual access
 * cards.
 */
interface AttendeeService {
    /**
     * Fetches the attendee's state and stores it for the project, where the Pelvalia conditions,
     * the account info and the account deletion read it.
     */
    suspend fun fetchAndDispatch()
}
