/*
 * Stores event data in a single file owned by this object. The constructor hands the processor and
 * configuration holder to the base class, copies the inherited file name and creates the data file
 * once from the context. clearData and moveData delegate to static base-class coroutine helpers;
 * they pass the suspension marker up unchanged and otherwise return Unit.
 */
package app.events;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import app.content.recipe.AssetsSource;
import app.event.bindings.FileProcessor;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventStorage extends BaseEventStorage implements AssetsSource {

    public final String filePath;

    public final File dataFile;


    public EventStorage(Context context, FileProcessor eventDataProcessor, EventConfigHolder eventConfigurationHolder) {
        super(eventDataProcessor, eventConfigurationHolder);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(eventDataProcessor, "eventDataProcessor");
        Intrinsics.checkNotNullParameter(eventConfigurationHolder, "eventConfigurationHolder");

        this.filePath = this.fileName;

        // Created once here; clearData always acts on this file.
        this.dataFile = AssetsSource.Companion.createFile(this, context);

    }

    @Override
    public String getFilePath() {

        return this.filePath;

    }

    @Override
    public final Object clearData(File file, Continuation<? super Unit> continuation) {

        // The file argument is not used; the stored dataFile is the one cleared.
        Object result = BaseEventStorage.clearStorage(this, this.dataFile, continuation);

        // A suspended helper returns COROUTINE_SUSPENDED, which must be returned as is so that the
        // caller suspends too.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;

    }

    @Override
    public final Object moveData(File file, File file2, Continuation<? super Unit> continuation) {

        File file4 = this.dataFile;

        // Unlike clearData, this acts on the two files passed in.
        Object result = BaseEventStorage.moveStorage(this, file, file2, continuation);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;

    }

}
