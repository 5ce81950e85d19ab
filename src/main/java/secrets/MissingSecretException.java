/*
 * Unchecked exception that keeps a message and the underlying cause for whoever catches it.
 */
package secrets;

/**
 * Thrown when a request needs a secret that the SecretsStore does not hold.
 */
public final class MissingSecretException extends RuntimeException {
    public MissingSecretException(String message, Throwable cause) {
        super(message, cause);
    }
}
