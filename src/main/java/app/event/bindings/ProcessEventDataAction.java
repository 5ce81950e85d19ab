package app.event.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.allevan.event.dao.EventDatabase;

import di.AppComponent;

import java.io.File;

import logging.Logger;

import kotlin.Unit;
import oc.q_2;

import strings.Concat;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.allevan.event.RoomEventDataProcessor$process$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ProcessEventDataAction extends uc.i implements Function2 {

    public final RoomEventDataProcessor processor;

    public final File sourceFile;

    public final File targetDir;

    public ProcessEventDataAction(RoomEventDataProcessor roomEventDataProcessor, File file, File file2, kotlin.coroutines.Continuation<? super ProcessEventDataAction> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.processor = roomEventDataProcessor;
        this.sourceFile = file;
        this.targetDir = file2;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ProcessEventDataAction) (Object) r((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).t(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> r(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ProcessEventDataAction(this.processor, this.sourceFile, this.targetDir, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object t(Object obj) {
        int itemCount;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        q_2.b(obj);
        RoomEventDataProcessor roomEventDataProcessor = this.processor;
        // The working database is named updateDB; the copy and the delete below depend on that
        // same name.
        roomEventDataProcessor.updateDatabase = (EventDatabase) a2.i.a(roomEventDataProcessor.context, EventDatabase.class, "updateDB").b();
        roomEventDataProcessor.updateDatabase.d();
        try {
            // The item count is the sum of all five parse results, for example 10 events, 4
            // performers, 20 schedule items, 6 slots and 3 venues give 43.
            itemCount = RoomEventDataProcessor.parseEvents(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parsePerformers(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parseScheduleItems(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parseTimeSlots(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parseVenues(roomEventDataProcessor, this.sourceFile);
        } catch (Throwable th) {
            a2.j_2 failedDatabase = roomEventDataProcessor.updateDatabase;
            if (failedDatabase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("updateDatabase");
                throw null;
            }
            // The database is closed on failure too, so the file is not left open; the error is
            // then rethrown.
            failedDatabase.e();
            throw th;
        }
        a2.j_2 eventDatabase = roomEventDataProcessor.updateDatabase;
        if (eventDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updateDatabase");
            throw null;
        }
        // Closing before the copy ensures the file on disk holds everything written.
        eventDatabase.e();
        File databasePath = roomEventDataProcessor.context.getDatabasePath("updateDB");
        Intrinsics.checkNotNull(databasePath);
        // Copy the freshly built database into the target directory, replacing any previous copy
        zc.i.r(databasePath, new File(this.targetDir, "event-database"), true);
        // The working database is removed only after a successful copy.
        roomEventDataProcessor.context.deleteDatabase("updateDB");
        Logger.debug(AppComponent.getInstance().logTag(), Concat.join("New database successfully processed with ", " items.", itemCount), new Object[0]);
        return Unit.INSTANCE;
    }
}
