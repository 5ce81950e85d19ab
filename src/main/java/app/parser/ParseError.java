/*
 * Base type for parse errors. ExceptionError wraps a runtime exception caught while parsing, so it
 * can travel inside a Failure.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParseError {

    public static final class ExceptionError<T> extends ParseError {

        public final T cause;

        public ExceptionError(RuntimeException error) {
            // The cast to T is unchecked, so cause holds the exception whatever T the caller
            // names.
            this.cause = (T) error;
        }

        @Override
        public final String toString() {
            return "Error(error=" + this.cause + ")";
        }

        @Override
        public final int hashCode() {
            T cause = this.cause;
            return cause != null ? cause.hashCode() : 0;
        }

        /**
         * Equality defers to the cause. Throwable does not override equals, so two ExceptionErrors
         * match only when they wrap the same exception object.
         */
        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ParseError.ExceptionError) {
                    ParseError.ExceptionError exceptionError = (ParseError.ExceptionError) other;
                    if (Intrinsics.areEqual(this.cause, exceptionError.cause)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
