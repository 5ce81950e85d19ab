/*
 * Throwable family for extraction failures, each wrapping its cause. One type covers unrecognized
 * errors; the other signals a wrong password with a fixed message.
 */
package app.zip;

public abstract class UnZipException extends Throwable {

    public UnZipException(Throwable e) {
        super(e);
    }

    public static final class UnknownUnZipException extends UnZipException {

        @Override
        public final String getMessage() {
            // The `Throwable(cause)` constructor sets the detail message to `cause.toString()`, so
            // the result reads like "[UnZipException] UnknownException: java.io.IOException: …".
            return "[UnZipException] UnknownException: " + super.getMessage();
        }

        public UnknownUnZipException(Throwable e) {
            super(e);
        }
    }

    public static final class WrongPasswordException extends UnZipException {

        @Override
        public final String getMessage() {
            return "[UnZipException] Wrong password";
        }

        public WrongPasswordException(Throwable e) {
            super(e);
        }
    }

}
