/*
 * Api options with no fields. Every instance equals every other and all share one fixed hash, so
 * the shared DEFAULT and newly built instances are interchangeable.
 */
package app.clients;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Options that carry no values.
 */
public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions {

    public static final NoOptions DEFAULT = new NoOptions(0);

    public NoOptions() {

    }


    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoOptions)) {
            return false;
        }

        // Each compared pair is null against null, so this is always true once the type check
        // passes.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes a fixed array of constants, giving one value for every instance, which matches
        // equals.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }

    public NoOptions(int i) {
    }
}
