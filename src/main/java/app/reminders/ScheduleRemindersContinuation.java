/*
 * Holds the suspended state of ScheduleRemindersService.scheduleReminders between its suspension
 * points: the service, the request and the last resumed result. invokeSuspend stores the incoming
 * result, sets the top bit of flags and calls scheduleReminders again with this object.
 */
package app.reminders;

import work.ReminderWorkSpec;

import coroutines.Continuation;

import continuations.ContinuationImpl;
import continuations.CoroutineMetadata;

@CoroutineMetadata(c = "com.allevan.event.reminders.ConcreteScheduleRemindersService", f = "ConcreteScheduleRemindersService.kt", l = {112, 113}, m = "scheduleReminders")
public final class ScheduleRemindersContinuation extends ContinuationImpl {
    public int resultIndex;
    public Object result;
    public ScheduleRemindersService service;
    public ReminderWorkSpec request;
    public final ScheduleRemindersService outer;
    public int flags;

    public ScheduleRemindersContinuation(ScheduleRemindersService scheduleRemindersService, Continuation<? super ScheduleRemindersContinuation> continuation) {
        super(continuation);
        outer = scheduleRemindersService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        flags |= Integer.MIN_VALUE;
        return ScheduleRemindersService.scheduleReminders(outer, 0, null, this);
    }
}
