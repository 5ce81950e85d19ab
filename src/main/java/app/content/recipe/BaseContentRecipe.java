/*
 * Base for recipes that carry a single config.json. process reads the file from the source folder,
 * decodes it with decoder and has writer put it into the target folder. apply, name, key and
 * clearRepository are left to subclasses.
 */
package app.content.recipe;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

/**
 * A content recipe whose part of a content is one configuration file (config.json in the recipe's
 * folder), read with the decoder and written with the writer.
 */
public abstract class BaseContentRecipe<T> implements ContentRecipe {
    public final Function1<String, T> decoder;
    public final Function2<T, File, Unit> writer;

    public BaseContentRecipe(Function1<String, T> decoder, Function2<T, File, Unit> writer) {
        this.decoder = decoder;
        this.writer = writer;
    }

    /** Drops what the last applied configuration put in the recipe's repository. */
    public abstract void clearRepository();

    /**
     * Decodes the configuration of the content in file and writes it into file2, so the processed
     * content holds it as this recipe writes it; a configuration that does not decode fails here.
     */
    @Override
    public Object process(File file, File file2, Continuation<? super Unit> continuation) {
        // Reads the whole file as UTF-8; a missing file throws before the target folder is made.
        T configuration = decoder.invoke(FilesKt.readText(new File(file, "config.json"), Charsets.UTF_8));
        // Creates the target folder and its parents so the writer can create config.json inside
        // it; nothing changes if they already exist.
        file2.mkdirs();
        writer.invoke(configuration, new File(file2, "config.json"));
        // Returns Unit without suspending, so the continuation is never used.
        return Unit.INSTANCE;
    }
}
