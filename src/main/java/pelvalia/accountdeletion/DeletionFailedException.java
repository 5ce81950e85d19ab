/*
 * Checked exception holding just a message and no wrapped cause.
 */
package pelvalia.accountdeletion;

public final class DeletionFailedException extends Exception {
    public DeletionFailedException(String message) {
        super(message);
    }
}
