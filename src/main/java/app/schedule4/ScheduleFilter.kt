package app.schedule4

/** Which items the schedule shows: all of them, or only those in "MySchedule". */
enum class ScheduleFilter { FullSchedule, MySchedule }
