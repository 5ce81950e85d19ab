/*
 * Adds a configuration holder to BaseContentRecipe. apply goes through write, which decodes
 * config.json from the given folder and sets the result on the holder's store flow.
 * clearRepository goes through clear. Observers of the holder see each configuration as it is
 * applied.
 */
package app.content.recipe;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A content recipe whose part of a content is one configuration file (config.json in the recipe's
 * folder); applying it decodes the file and sets the configuration on the holder.
 */
public abstract class BaseRecipe<C, H extends BaseAssetsLoader> extends BaseContentRecipe<C> {
    public final H configurationHolder;

    public BaseRecipe(H configurationHolder, Function1<String, C> decoder, Function2<C, File, Unit> writer) {
        super(decoder, writer);
        this.configurationHolder = configurationHolder;
    }

    /** Drops the configuration the recipe last applied. */
    public abstract void clear();

    @Override
    public void clearRepository() {
        clear();
    }

    @Override
    public Object apply(File file, Continuation<? super Unit> continuation) {
        return write(file, continuation);
    }

    /** Decodes the configuration in the recipe's folder and sets it on the holder. */
    public Object write(File file, Continuation<? super Unit> continuation) {
        // Unlike process, this reads the folder in place and writes no file; a decode failure
        // leaves the holder unchanged, because the value is set only after decoding succeeds.
        C configuration = decoder.invoke(FilesKt.readText(new File(file, "config.json"), Charsets.UTF_8));
        ((MutableStateFlow) configurationHolder.store).setValue(configuration);
        // Returns Unit at once, without suspending.
        return Unit.INSTANCE;
    }
}
