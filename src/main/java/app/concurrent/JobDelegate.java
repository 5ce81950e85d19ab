/*
 * Exposes a completable result only through the AsyncResult interface by wrapping the result it
 * was built with and passing lifecycle, cancellation, completion-callback, context and waiting
 * calls straight to it. The wrapper keeps no state of its own. Its active and cancelled flags, its
 * parent and the handlers registered through it are those of the wrapped result, so a call made on
 * either object is seen through both.
 */
package app.concurrent;

import app.coroutines.Continuation;

import app.coroutines.ExecutionContext;

import app.functions.BindingFactory;

import app.functions.OneArgFunction;

import app.jobs.AsyncResult;

import app.jobs.ChildLink;

import app.jobs.ChildTask;

import app.jobs.CompletableResult;

import app.jobs.CompletableResultImpl;

import app.jobs.CompletionListener;

import app.jobs.RegistrationHandle;

import app.jobs.ReminderJobHandle;

import java.util.concurrent.CancellationException;

public final class JobDelegate implements AsyncResult {
    /**
     * The target of the forwarded calls. Because it is final and set once in the constructor,
     * every forwarded query sees the same result for the wrapper's whole life.
     */
    public final CompletableResult<Object> delegate;

    public JobDelegate(CompletableResultImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final RegistrationHandle invokeOnCancellation(OneArgFunction onCancellation) {
        return this.delegate.invokeOnCancellation(onCancellation);
    }

    @Override
    public final Object fold(BindingFactory bindingFactory, Object initialReceiver) {
        return this.delegate.fold(bindingFactory, initialReceiver);
    }

    @Override
    public final RegistrationHandle invokeOnCompletionWith(boolean onCancelling, boolean invokeImmediately, CompletionListener handler) {
        // Both flags are passed through unchanged, so whether the handler runs at the start of
        // cancelling or only at the end, and whether it runs at once on an already finished
        // result, is decided by the wrapped result.
        return this.delegate.invokeOnCompletionWith(onCancelling, invokeImmediately, handler);
    }

    @Override
    public final ExecutionContext get(ExecutionContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancelling through the wrapper cancels the wrapped result itself, so isCancelled and
        // getCancellationException on either object report it afterwards.
        this.delegate.cancel(cause);
    }

    @Override
    public final Object join() {
        return this.delegate.join();
    }

    @Override
    public final ExecutionContext.Key<?> getKey() {
        return this.delegate.getKey();
    }

    @Override
    public final Object awaitFinish(Continuation continuation) {
        throw null;
    }

    @Override
    public final ReminderJobHandle getParent() {
        return this.delegate.getParent();
    }

    @Override
    public final ChildLink invokeOnCompletionHandler(ChildTask handler) {
        return this.delegate.invokeOnCompletionHandler(handler);
    }

    @Override
    public final boolean start() {
        return this.delegate.start();
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return this.delegate.plus(context);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final ExecutionContext.Element minusKey(ExecutionContext.Key key) {
        return this.delegate.minusKey(key);
    }

    @Override
    public final Object awaitCompletion(Continuation continuation) {
        // The continuation is handed on unchanged, so any suspension and resumption happen in the
        // wrapped result.
        return this.delegate.awaitCompletion(continuation);
    }

    @Override
    public final CancellationException getCancellationException() {
        return this.delegate.getCancellationException();
    }
}
