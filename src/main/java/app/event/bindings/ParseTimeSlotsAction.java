/*
 * Performs one insertion of time slot entities into the processor's update database as a
 * restartable action object. p makes a continuation-bound copy through r and runs its body t right
 * away. t depends on the shared updateDatabase field being set beforehand and writes the entire
 * list through venueDao in one insertAll call.
 */
package app.event.bindings;

import Bc.p_2;

import Cc.n_2;

import Xd.C_2;

import com.allevan.event.dao.EventDatabase;

import java.util.List;

import oc.E_2;
import oc.q_2;

import timeslot2.TimeSlotEntity;

@uc.e_2(c = "com.allevan.event.RoomEventDataProcessor$parseTimeSlots$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ParseTimeSlotsAction extends uc.i implements p_2 {

    public final RoomEventDataProcessor processor;

    public final List<TimeSlotEntity> timeSlots;

    public ParseTimeSlotsAction(RoomEventDataProcessor roomEventDataProcessor, List<TimeSlotEntity> list, sc.d_2<? super ParseTimeSlotsAction> continuation) {
        super(2, (sc.d_2) continuation);
        this.processor = roomEventDataProcessor;
        this.timeSlots = list;
    }

    @Override
    public final Object p(Object coroutineScope, Object continuation) {
        return ((ParseTimeSlotsAction) (Object) r((C_2) coroutineScope, (sc.d_2) continuation)).t(E_2.a);
    }

    @Override
    public final sc.d_2<E_2> r(Object obj, sc.d_2<?> continuation) {
        // Each new instance reuses the captured processor and time slot list unchanged.
        return (sc.d_2<E_2>) (sc.d_2) new ParseTimeSlotsAction(this.processor, this.timeSlots, (sc.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        tc.a_2 coroutineSingletons = tc.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        EventDatabase eventDatabase = this.processor.updateDatabase;
        // If the database field was never assigned, this branch throws and inserts nothing.
        if (eventDatabase == null) {
            n_2.h("updateDatabase");
            throw null;
        } else {
            eventDatabase.venueDao().insertAll(this.timeSlots);
            return E_2.a;
        }
    }
}
