/*
 * Value type for a screen identified by a name and a klass string, both of which must be non-null.
 * Equality, hashing and the text form all use exactly these two fields, so equal screens hash
 * alike and work as map keys.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

public final class Screen {

    public static final ScreenCompanion Companion = new ScreenCompanion();

    public final String klass;

    public final String name;

    @Override
    public final boolean equals(Object another) {

        if (this == another) return true;

        if (!(another instanceof Screen)) return false;

        if (!Intrinsics.areEqual(this.name, ((Screen) another).name))

            return false;

        if (!Intrinsics.areEqual(this.klass, ((Screen) another).klass))

            return false;

        return true;

    }

    @Override
    public final int hashCode() {

        // The hash is name.hashCode() * 31 + klass.hashCode(). The constructor rejects nulls, so
        // neither field needs a null guard here.
        int n = this.name.hashCode();

        int result = n * 31;

        String klass = this.klass;

        int klass2 = result + klass.hashCode();

        return klass2;

    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder();

        String name = this.name;

        // Produces text such as Screen(name=home, klass=Main).
        StringBuilder append = builder.append("Screen(name=").append(name).append(", klass=");

        String str = this.klass;

        return append.append(str).append(")").toString();

    }

    public static final class ScreenCompanion {
    }


    public Screen(String name, String klass) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(klass, "klass");

        this.name = name;

        this.klass = klass;

    }

}
