package app.schedule4

/** How the schedule's date picker splits the items: by day or by month. */
enum class ScheduleInterval { DAILY, MONTHLY }
