/*
 * Checked exception that carries only a message, with no cause.
 */
package pelvalia.accountdeletion;

public final class DeletionException extends Exception {
    public DeletionException(String message) {
        super(message);
    }
}
