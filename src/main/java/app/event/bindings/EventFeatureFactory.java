/*
 * Zero-argument constructor reference for ActivitiesListProvider, built on FunctionReferenceBase:
 * load returns a new provider on each call. The static block sets INSTANCE when the class is first
 * initialized.
 */
package app.event.bindings;

import activities.ActivitiesListProvider;

import functions.Loader;

import runtime.FunctionReferenceBase;

public final class EventFeatureFactory extends FunctionReferenceBase implements Loader {
    public static final int INSTANCE;

    public EventFeatureFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object load() {
        return new ActivitiesListProvider();
    }

    static {
        INSTANCE = 0;
        // The constructor reference is built once but not kept.
        new EventFeatureFactory(0, ActivitiesListProvider.class, "<init>", "<init>()V", 0);
    }
}
