/*
 * Stores the file resolved from this store's Android context through AssetsSource rather than the
 * file handed in, delegating the write to BaseStore. The store's name is copied from baseName once
 * the repository has been passed to the super constructor.
 */
package app.storage;

import Cc.n_2;

import android.content.Context;

import app.content.recipe.AssetsSource;

import editorial.storage.EditorialFiles;

import java.io.File;

import oc.E_2;

import sc.d_2;

import tc.a_2;

public final class ContextFileStore extends BaseStore implements AssetsSource {
    public final String name;
    public final Context context;

    public ContextFileStore(Context context, EditorialFiles repository) {
        super(repository);
        n_2.e(context, "context");
        n_2.e(repository, "repository");

        this.context = context;
        this.name = baseName;
    }

    @Override
    public final Object store(File file, d_2<? super E_2> continuation) {
        // The given file is not used; the file resolved for this store's context is stored instead.
        File resolveFile = AssetsSource.Companion.resolveFile(this, this.context);

        Object store = super.store(resolveFile, continuation);

        // When super.store returns a_2.COROUTINE_SUSPENDED, that marker is returned as is; any
        // finished result is replaced by E_2.a, so callers never see BaseStore's own return value.
        return store == a_2.COROUTINE_SUSPENDED ? store : E_2.a;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
