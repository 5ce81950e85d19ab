/*
 * Successful parse result that holds the output value and the index where parsing continues.
 * Equality, hashing and text form use both fields.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Success<T> extends ParseResult<T> {

    public final T output;

    public final int index;

    public Success(T output, int index) {
        // Unlike Failure, output is not null-checked, and equals and hashCode handle a null
        // output.
        this.output = output;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Success)) {
            return false;
        } else {
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.output, success.output)) {
                return false;
            } else {
                return this.index == success.index;
            }
        }
    }

    @Override
    public final int hashCode() {
        T output = this.output;
        int outputHash = output == null ? 0 : output.hashCode();
        // A null output hashes as 0, so a Success with null output at index 4 has hash 0 * 31 + 4
        // = 4.
        return outputHash * 31 + Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "Success(output=" + this.output + ", index=" + this.index + ")";
    }
}
