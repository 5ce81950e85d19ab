/*
 * Checked exception that carries a parse error and the input index where parsing failed. Its
 * equality is based on those two fields.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public final class ParseException extends Exception {

    public final ParseError error;

    public final int index;

    public ParseException(ParseError error, int index) {
        // No message is passed to Exception, so getMessage returns null. The detail lives in
        // error, index and toString.
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParseException)) {
            return false;
        } else {
            ParseException exception = (ParseException) other;
            if (!Intrinsics.areEqual(this.error, exception.error)) {
                return false;
            } else {
                return this.index == exception.index;
            }
        }
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode() * 31 + Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "ParseException(error=" + this.error + ", index=" + this.index + ")";
    }
}
