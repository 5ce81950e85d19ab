/*
 * Zero-argument constructor reference for ActivityDetailFeature: load returns a new instance on
 * every call and caches none. The static block runs on first use of the class, such as when
 * ActivityFeatureProvider reads INSTANCE.
 */
package app.event.bindings;

import com.allevan.event.activity.ActivityDetailFeature;

import functions.Loader;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityFeatureFactory extends FunctionReferenceImpl implements Loader {
    public static final int INSTANCE;

    public ActivityFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object load() {
        return new ActivityDetailFeature();
    }

    static {
        INSTANCE = 0;
        // The constructor reference is built once but not kept.
        new ActivityFeatureFactory(0, ActivityDetailFeature.class, "<init>", "<init>()V", 0);
    }
}
