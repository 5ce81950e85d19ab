/*
 * Zero-argument constructor reference for RemindersFeature: load returns a new instance on each
 * call. The static block sets INSTANCE when the class is first initialized, as when
 * RemindersFeatureProvider reads INSTANCE.
 */
package app.event.bindings;

import com.allevan.event.reminders.RemindersFeature;

import functions.Loader;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RemindersFeatureFactory extends FunctionReferenceImpl implements Loader {
    public static final int INSTANCE;

    public RemindersFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object load() {
        return new RemindersFeature();
    }

    static {
        INSTANCE = 0;
        // The constructor reference is built once but not kept.
        new RemindersFeatureFactory(0, RemindersFeature.class, "<init>", "<init>()V", 0);
    }
}
