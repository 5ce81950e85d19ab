/*
 * Performs one insertion of schedule item entities into the processor's update database as a
 * restartable action object. p creates a copy tied to the continuation through r and runs its body
 * t immediately. t requires the processor's updateDatabase field to be assigned already and writes
 * all items through eventDao in a single insertAll call.
 */
package app.event.bindings;

import Bc.p_2;

import Cc.n_2;

import Xd.C_2;

import com.allevan.event.dao.EventDatabase;

import java.util.List;

import oc.E_2;
import oc.q_2;

import app.schedule2.ScheduleItemEntity;

@uc.e_2(c = "com.allevan.event.RoomEventDataProcessor$parseScheduleItems$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ParseScheduleItemsAction extends uc.i implements p_2 {

    public final List<ScheduleItemEntity> items;

    public final RoomEventDataProcessor processor;

    public ParseScheduleItemsAction(RoomEventDataProcessor roomEventDataProcessor, List<ScheduleItemEntity> list, sc.d_2<? super ParseScheduleItemsAction> continuation) {
        super(2, (sc.d_2) continuation);
        this.processor = roomEventDataProcessor;
        this.items = list;
    }

    @Override
    public final Object p(Object coroutineScope, Object continuation) {
        return ((ParseScheduleItemsAction) (Object) r((C_2) coroutineScope, (sc.d_2) continuation)).t(E_2.a);
    }

    @Override
    public final sc.d_2<E_2> r(Object obj, sc.d_2<?> continuation) {
        // A new instance receives the same processor and item list, so repeated runs insert the
        // same items.
        return (sc.d_2<E_2>) (sc.d_2) new ParseScheduleItemsAction(this.processor, this.items, (sc.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        tc.a_2 coroutineSingletons = tc.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        EventDatabase eventDatabase = this.processor.updateDatabase;
        // A null updateDatabase leads to a throw here instead of an insert.
        if (eventDatabase == null) {
            n_2.h("updateDatabase");
            throw null;
        } else {
            eventDatabase.eventDao().insertAll(this.items);
            return E_2.a;
        }
    }
}
