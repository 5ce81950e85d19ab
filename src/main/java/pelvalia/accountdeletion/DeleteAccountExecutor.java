package pelvalia.accountdeletion;

import kotlin.coroutines.Continuation;

public interface DeleteAccountExecutor {
    /**
     * Takes the deletion endpoint's URL and returns an enum outcome (an AccountDeletionResult).
     */
    Object deleteAccount(String jsonBody, Continuation continuation);
}
