/*
 * Performs one insertion of performer entities into the processor's update database as a
 * restartable action object. p builds a fresh copy bound to the given continuation through r and
 * runs that copy's body t at once. t reads the processor's shared updateDatabase field, which must
 * already be assigned, and writes the whole list through the speaker DAO in one insertAll call.
 */
package app.event.bindings;

import Bc.p_2;

import Cc.n_2;

import Xd.C_2;

import com.allevan.event.dao.EventDatabase;

import java.util.List;

import oc.E_2;
import oc.q_2;

import app.performers.db.PerformerEntity;

@uc.e_2(c = "com.allevan.event.RoomEventDataProcessor$parsePerformers$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ParsePerformersAction extends uc.i implements p_2 {

    public final List<PerformerEntity> performers;

    public final RoomEventDataProcessor processor;

    public ParsePerformersAction(RoomEventDataProcessor roomEventDataProcessor, List<PerformerEntity> list, sc.d_2<? super ParsePerformersAction> continuation) {
        super(2, (sc.d_2) continuation);
        this.processor = roomEventDataProcessor;
        this.performers = list;
    }

    @Override
    public final Object p(Object coroutineScope, Object continuation) {
        return ((ParsePerformersAction) (Object) r((C_2) coroutineScope, (sc.d_2) continuation)).t(E_2.a);
    }

    @Override
    public final sc.d_2<E_2> r(Object obj, sc.d_2<?> continuation) {
        // The captured processor and list are handed to a new instance, so each run starts from
        // the same inputs.
        return (sc.d_2<E_2>) (sc.d_2) new ParsePerformersAction(this.processor, this.performers, (sc.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        tc.a_2 coroutineSingletons = tc.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        EventDatabase eventDatabase = this.processor.updateDatabase;
        // When updateDatabase is still null, this branch ends in a throw, so nothing is inserted.
        if (eventDatabase == null) {
            n_2.h("updateDatabase");
            throw null;
        } else {
            eventDatabase.speakerDao().insertAll(this.performers);
            return E_2.a;
        }
    }
}
