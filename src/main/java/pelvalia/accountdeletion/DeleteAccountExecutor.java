package pelvalia.accountdeletion;

import kotlin.coroutines.Continuation;

public interface DeleteAccountExecutor {
    /**
     * Takes the request body as a JSON string and returns an enum outcome.
     */
    Enum deleteAccount(String jsonBody, Continuation continuation);
}
