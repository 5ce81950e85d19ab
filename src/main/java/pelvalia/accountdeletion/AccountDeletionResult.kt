/*
 * Defines the two outcomes a deletion can end in, and delete, which forwards the URL to
 * deleteAccount and casts its result to this enum.
 */
package pelvalia.accountdeletion

/**
 * Outcome of an account deletion request, as DeleteAccountExecutor.deleteAccount returns it.
 */
enum class AccountDeletionResult {
    SUCCESS,
    FAIL,
}

/**
 * Deletes the account through the deletion endpoint at [url] (DeleteAccountExecutor.deleteAccount,
 * under the name the view model's callers use).
 */
suspend fun DeleteAccountExecutor.delete(url: String): AccountDeletionResult =
    deleteAccount(url) as AccountDeletionResult
