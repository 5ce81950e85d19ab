package locations

/** The location the detail screen shows, as the user reads it. */
class LocationDetails(
    @JvmField val name: String,
    @JvmField val subtitle: String?,
)
