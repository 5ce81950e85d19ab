/*
 * Rebuilds the event database from a source file and places the result in a target directory. t
 * opens a database named updateDB on the processor's context and stores it in the shared
 * updateDatabase field. It then runs five parsers over the same source file and adds up the counts
 * they return. e is called on the database whether parsing succeeds or throws. On success the
 * database file is copied to targetDir/event-database, the working updateDB is deleted and the
 * total is logged.
 */
package app.event.bindings;

import Bc.p_2;

import Cc.n_2;

import Xd.C_2;

import com.allevan.event.dao.EventDatabase;

import core.AppComponent;

import java.io.File;

import logging.Logger;

import oc.E_2;
import oc.q_2;

import strings.Concat;

@uc.e_2(c = "com.allevan.event.RoomEventDataProcessor$process$2", f = "RoomEventDataProcessor.kt", l = {}, m = "invokeSuspend")
public final class ProcessEventDataAction extends uc.i implements p_2 {

    public final RoomEventDataProcessor processor;

    public final File sourceFile;

    public final File targetDir;

    public ProcessEventDataAction(RoomEventDataProcessor roomEventDataProcessor, File file, File file2, sc.d_2<? super ProcessEventDataAction> continuation) {
        super(2, (sc.d_2) continuation);
        this.processor = roomEventDataProcessor;
        this.sourceFile = file;
        this.targetDir = file2;
    }

    @Override
    public final Object p(Object coroutineScope, Object continuation) {
        return ((ProcessEventDataAction) (Object) r((C_2) coroutineScope, (sc.d_2) continuation)).t(E_2.a);
    }

    @Override
    public final sc.d_2<E_2> r(Object obj, sc.d_2<?> continuation) {
        return (sc.d_2<E_2>) (sc.d_2) new ProcessEventDataAction(this.processor, this.sourceFile, this.targetDir, (sc.d_2) continuation);
    }

    @Override
    public final Object t(Object obj) {
        int itemCount;
        tc.a_2 coroutineSingletons = tc.a_2.COROUTINE_SUSPENDED;
        q_2.b(obj);
        RoomEventDataProcessor roomEventDataProcessor = this.processor;
        // The parse actions in this package read updateDatabase from the processor, so it has to
        // be assigned before any parser runs.
        roomEventDataProcessor.updateDatabase = (EventDatabase) a2.i.a(roomEventDataProcessor.context, EventDatabase.class, "updateDB").b();
        roomEventDataProcessor.updateDatabase.d();
        try {
            // Each parser reads the same sourceFile in left-to-right order, and itemCount is their
            // sum: 10 events, 4 performers, 20 schedule items, 6 time slots and 2 venues give 42.
            itemCount = RoomEventDataProcessor.parseEvents(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parsePerformers(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parseScheduleItems(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parseTimeSlots(roomEventDataProcessor, this.sourceFile) + RoomEventDataProcessor.parseVenues(roomEventDataProcessor, this.sourceFile);
        } catch (Throwable th) {
            // On failure, e still runs on the database before the original throwable is rethrown,
            // so the caller sees the parse error itself.
            a2.j_2 failedDatabase = roomEventDataProcessor.updateDatabase;
            if (failedDatabase == null) {
                n_2.h("updateDatabase");
                throw null;
            }
            failedDatabase.e();
            throw th;
        }
        a2.j_2 eventDatabase = roomEventDataProcessor.updateDatabase;
        if (eventDatabase == null) {
            n_2.h("updateDatabase");
            throw null;
        }
        // Only the success path reaches this call, because the catch block has already rethrown.
        eventDatabase.e();
        // The path is looked up under updateDB, the same name used to open the database above, so
        // it points at the file that was just filled.
        File databasePath = roomEventDataProcessor.context.getDatabasePath("updateDB");
        n_2.b(databasePath);
        // Copy the freshly built database into the target directory, replacing any previous copy
        zc.i.r(databasePath, new File(this.targetDir, "event-database"), true);
        // Deleting updateDB after the copy means the next run opens a new working file rather than
        // reusing the old one.
        roomEventDataProcessor.context.deleteDatabase("updateDB");
        // The logged number is the summed count from all five parsers.
        Logger.debug(AppComponent.getInstance().logTag(), Concat.join("New database successfully processed with ", " items.", itemCount), new Object[0]);
        return E_2.a;
    }
}
