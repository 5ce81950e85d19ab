/*
 * Returns the Context passed to its constructor; the field is final, so it is never replaced.
 */
package app.context;

import android.content.Context;

/**
 * The ContextHolder singleton of di2.AppModule: the module's own context, as given.
 */
public final class ContextHolderImpl implements ContextHolder {
    public final Context context;

    public ContextHolderImpl(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
