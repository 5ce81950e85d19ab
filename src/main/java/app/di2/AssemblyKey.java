package app.di2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Key type for identifying assemblies in the container.
 */
public final class AssemblyKey {
    public final Assembly assembly;

    /**
     * Creates a key for the specified assembly.
     *
     * @param assembly The assembly to use as the key.
     */
    public AssemblyKey(Assembly assembly) {
        Intrinsics.checkNotNullParameter(assembly, "assembly");
        this.assembly = assembly;
    }

    /**
     * Compares this key to another object for equality.
     *
     * Two keys are equal if their assemblies are of the same class.
     *
     * @param other The object to compare against.
     * @return True if the objects have the same assembly class.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof AssemblyKey)) {
            return false;
        }
        // Only the assembly's class is compared, so two instances of one class with different
        // state count as the same key and may be registered once only.
        return assembly.getClass() == ((AssemblyKey) other).assembly.getClass();
    }

    /**
     * Returns a hash code based on the assembly's class.
     *
     * @return The hash code of the assembly's Kotlin class.
     */
    @Override
    public final int hashCode() {
        Class<?> cls = assembly.getClass();
        // Hashes the Kotlin class of the assembly, which matches the class-based equals above.
        return Reflection.getOrCreateKotlinClass(cls).hashCode();
    }
}
