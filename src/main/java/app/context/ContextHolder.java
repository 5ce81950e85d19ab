/*
 * Gives, through a single getter, the Context kept for the holder's lifetime.
 */
package app.context;

import android.content.Context;

/**
 * Holds the context the application module was built with, for code that keeps it for the whole
 * run of the container.
 */
public interface ContextHolder {
    Context getContext();
}
