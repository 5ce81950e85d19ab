/*
 * Abstract value type that describes one rollout assignment through five accessors; its static
 * initializer registers an encoder for it.
 */
package app.rollouts;

import com.google.auto.value.AutoValue;

import encoders.AdapterBuilder;

@AutoValue
public abstract class RolloutAssignment {
    public static final int DEFAULT_VERSION = 0;

    @AutoValue.Builder
    public static abstract class RolloutAssignmentBuilder {
    }

    static {
        AdapterBuilder adapterBuilder = new AdapterBuilder();
        // RolloutAssignment and GeoMapFragment share the one encoder instance, and these
        // registrations run once, when the class initializes.
        adapterBuilder.register(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
        adapterBuilder.register(GeoMapFragment.class, RolloutAssignmentEncoder.INSTANCE);
    }

    public abstract String parameterKey();

    public abstract String parameterValue();

    public abstract String rolloutId();

    public abstract long templateVersion();

    public abstract String variantId();
}
