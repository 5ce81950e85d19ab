/*
 * Holds the suspended state of the fetchAndDispatchAsync coroutine on ConcreteAttendeeService.
 * Locals such as the name, result, pending request and fetcher are kept in fields so they survive
 * between suspension points, and resumeLabel records where to continue. On resumption,
 * invokeSuspend stores the incoming value and re-enters the static fetchAndDispatchAsync with this
 * same object.
 */
package app.attendee;

import app.installation.LocationStorageNode;

import coroutines.CoroutineMetadata;

import coroutines.ContinuationImpl;

import continuation.Continuation;

@CoroutineMetadata(c = "com.allevan.pelvalia.services.attendee.ConcreteAttendeeService", f = "ConcreteAttendeeService.kt", l = {81, 82}, m = "fetchAndDispatchAsync")
/* compiled from: ConcreteAttendeeService.kt */
public final class FetchAndDispatchContinuation extends ContinuationImpl {
    public Object savedResponse;
    public final ConcreteAttendeeService service;
    public int resumeLabel;
    public String savedName;
    public Object savedResult;
    public LocationStorageNode pendingRequest;
    public ConcreteAttendeeService fetcher;

    public FetchAndDispatchContinuation(ConcreteAttendeeService concreteAttendeeService, Continuation<? super FetchAndDispatchContinuation> continuation) {
        super(continuation);
        this.service = concreteAttendeeService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResponse = obj;
        // Setting the sign bit flags the label before re-entry and leaves the low bits, which hold
        // the resume point, unchanged.
        this.resumeLabel |= Integer.MIN_VALUE;
        return ConcreteAttendeeService.fetchAndDispatchAsync(this.service, this);
    }
}
