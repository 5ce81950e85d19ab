/*
 * Checked error types for asset access. The base class extends Throwable directly, so none of
 * these is an Exception or an Error. Each subclass reports a fixed message and keeps the cause it
 * is given.
 */
package app.assets2;

public abstract class AssetsException extends Throwable {

    public AssetsException(Throwable th) {
        super(th);
    }

    public static final class NoConfigurationException extends AssetsException {
        @Override // java.lang.Throwable
        public final String getMessage() {
            // The message never changes; a cause passed to the constructor is kept separately and
            // does not appear here.
            return "[AssetsManager] Can't access assets without configuration.";
        }

        public NoConfigurationException(Throwable th) {
            super(th);
        }
    }

    public static final class NoPlaceholderException extends AssetsException {
        @Override // java.lang.Throwable
        public final String getMessage() {
            return "[AssetsManager] Can't find any placeholder.";
        }

        public NoPlaceholderException(Throwable th) {
            super(th);
        }
    }
}
