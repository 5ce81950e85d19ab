/*
 * Failed parse result that holds the error and the input index where it arose. Equality, hashing
 * and text form use both fields.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public final class Failure<T> extends ParseResult<T> {

    public final ParseError error;

    public final int index;

    public Failure(ParseError error, int index) {
        super();
        // A null error is rejected here, so hashCode never calls hashCode on null.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Failure)) {
            return false;
        } else {
            Failure failure = (Failure) other;
            if (!Intrinsics.areEqual(this.error, failure.error)) {
                return false;
            } else {
                return this.index == failure.index;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so an error with hash 7 at index 2 gives 7 * 31
        // + 2 = 219.
        return this.error.hashCode() * 31 + Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "Failure(error=" + this.error + ", index=" + this.index + ")";
    }
}
