package app.event.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.allevan.event.dao.EventDatabase;

import java.util.List;

import kotlin.Unit;
import oc.q_2;

import timeslot2.TimeSlotEntity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.event.RoomEventDataProcessor$parseTimeSlots$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ParseTimeSlotsAction extends uc.i implements Function2 {

    public final RoomEventDataProcessor processor;

    public final List<TimeSlotEntity> timeSlots;

    public ParseTimeSlotsAction(RoomEventDataProcessor roomEventDataProcessor, List<TimeSlotEntity> list, kotlin.coroutines.Continuation<? super ParseTimeSlotsAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.processor = roomEventDataProcessor;
        this.timeSlots = list;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh instance bound to the new continuation, then runs it once with Unit.
        return ((ParseTimeSlotsAction) (Object) r((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> r(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ParseTimeSlotsAction(this.processor, this.timeSlots, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object t(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any database work.
        q_2.b(obj);
        EventDatabase eventDatabase = this.processor.updateDatabase;
        // The update database is set only by the process step; calling this before it throws.
        if (eventDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateDatabase");
            throw null;
        } else {
            // Time slots are inserted through the venue DAO, all in a single call.
            eventDatabase.venueDao().insertAll(this.timeSlots);
            return Unit.INSTANCE;
        }
    }
}
