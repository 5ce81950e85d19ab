package app.schedule4

/** How the schedule shows its items: as a list or on a timeline. */
enum class ScheduleView { List, Timeline }
