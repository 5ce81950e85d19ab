package app.event.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.allevan.event.dao.EventDatabase;

import java.util.List;

import kotlin.Unit;
import oc.q_2;

import app.performers.db.PerformerEntity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.event.RoomEventDataProcessor$parsePerformers$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ParsePerformersAction extends uc.i implements Function2 {

    public final List<PerformerEntity> performers;

    public final RoomEventDataProcessor processor;

    public ParsePerformersAction(RoomEventDataProcessor roomEventDataProcessor, List<PerformerEntity> list, kotlin.coroutines.Continuation<? super ParsePerformersAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.processor = roomEventDataProcessor;
        this.performers = list;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a fresh instance bound to the new continuation, then runs it once with Unit.
        return ((ParsePerformersAction) (Object) r((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> r(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ParsePerformersAction(this.processor, this.performers, (kotlin.coroutines.Continuation) continuation);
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
            // Every performer in the list is inserted in a single call through the speaker DAO.
            eventDatabase.speakerDao().insertAll(this.performers);
            return Unit.INSTANCE;
        }
    }
}
