/*
 * Names one service aspect as a value: two instances are equal exactly when their names are equal,
 * so a set or map keyed by ServiceAspect holds one entry per name.
 */
package app.services.startup;


import kotlin.jvm.internal.Intrinsics;

public final class ServiceAspect {
    public static final Companion Companion = new Companion();
    public final String name;

    /**
     * Rejects a null name, which equals and hashCode rely on.
     */
    public ServiceAspect(final String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }


    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceAspect)) {
            return false;
        }
        final ServiceAspect serviceAspect = (ServiceAspect) other;
        if (!Intrinsics.areEqual(this.name, serviceAspect.name)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    public final String toString() {
        // Gives ServiceAspect(name=x) for name x.
        return new StringBuilder("ServiceAspect(name=").append(this.name).append(")").toString();
    }

    public static final class Companion {
    }
}
