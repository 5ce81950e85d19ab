/*
 * Saved state for a suspended ConcreteDeleteAccountService.deleteAccount call, holding its label,
 * result and caller fields.
 */
package pelvalia.accountdeletion;

import continuations.Continuation;

import suspending.ContinuationImpl;
import suspending.CoroutineMetadata;

@CoroutineMetadata(c = "com.allevan.pelvalia.accountDeletion.ConcreteDeleteAccountService", f = "DeleteAccountService.kt", l = {45}, m = "deleteAccount")
public final class DeleteAccountContinuation extends ContinuationImpl {
    public int label;
    public ConcreteDeleteAccountService caller;
    public Object result;
    public final ConcreteDeleteAccountService service;

    public DeleteAccountContinuation(ConcreteDeleteAccountService service, Continuation<? super DeleteAccountContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value in result and sets the sign bit of label, then re-enters
        // deleteAccount with this continuation so that call can read both fields.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.deleteAccount(null, this);
    }
}
