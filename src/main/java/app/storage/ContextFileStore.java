package app.storage;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.content.recipe.AssetsSource;

import editorial.storage.EditorialFiles;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Stores files for an assets source, reporting the base store's name as its own so both share one
 * identity.
 */
public final class ContextFileStore extends BaseStore implements AssetsSource {
    public final String name;
    public final Context context;

    public ContextFileStore(Context context, EditorialFiles repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.context = context;
        this.name = baseName;
    }

    @Override
    public final Object store(File file, Continuation<? super Unit> continuation) {
        // The given file is not used; the file resolved for this store's context is stored instead.
        File resolveFile = AssetsSource.Companion.resolveFile(this, this.context);

        Object store = super.store(resolveFile, continuation);

        // A suspended result is passed through so the caller's coroutine resumes later; any
        // completed result is reported as the unit value instead.
        return store == CoroutineSingletons.COROUTINE_SUSPENDED ? store : Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
