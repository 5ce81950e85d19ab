/*
 * Models a registration outcome as either the shared Idle singleton or a Failure that wraps an
 * error.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;

public abstract class RegistrationState {
    public static final class Failure extends RegistrationState {
        public final Throwable error;

        /**
         * A null error throws here, so a constructed Failure always holds a non-null error.
         */
        public Failure(Throwable error) {
            super();
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failure)) {
                return false;
            }
            Failure failure = (Failure) other;
            // Two failures are equal exactly when their errors are equal. hashCode uses the same
            // error, which keeps the two methods consistent.
            if (Intrinsics.areEqual(this.error, failure.error)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    public static final class Idle extends RegistrationState {
        /**
         * Idle doesn't override equals, so comparisons rely on this single instance.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
