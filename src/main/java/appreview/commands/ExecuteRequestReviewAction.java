/*
 * A coroutine body that RequestAppReviewCommand launches to start an in-app review. When it runs,
 * it asks the command's review manager for a review flow task and hands the outcome to a
 * ReviewResultListener that is built with the same command and activity. It returns as soon as the
 * listener is attached. The review result arrives later through that listener, not through this
 * coroutine.
 */
package appreview.commands;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;












import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.tasks.Task;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import listeners.ReviewResultListener;

@DebugMetadata(c = "com.allevan.lorroren.appreview.commands.RequestAppReviewCommand$execute$1", f = "RequestAppReviewCommand.kt", l = {}, m = "invokeSuspend")
public final class ExecuteRequestReviewAction extends SuspendLambda implements BindingFactory<Object, Object, Object>
{
	public final RequestAppReviewCommand command;
	public final FragmentActivity callback;

	public ExecuteRequestReviewAction(RequestAppReviewCommand command, FragmentActivity callback, Continuation<? super ExecuteRequestReviewAction> continuation)
	{
		// The arity of 2 matches the two arguments that invoke receives: the coroutine scope and
		// the completion continuation.
		super(2, (Continuation) continuation);
		this.command = command;
		this.callback = callback;
	}

	@Override
    public final Object invoke(Object value, Object completion)
    {
        // A fresh instance is built through create and then run with Unit. The result of the
        // earlier step is not needed to start this body.
        return ((ExecuteRequestReviewAction) (Object) create((CoroutineScope) value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

	@Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation)
    {
		// The scope argument is ignored. The new instance carries only the command, the activity
		// and the given continuation.
		return (Continuation<Unit>) (Continuation) new ExecuteRequestReviewAction(command, callback, (Continuation<? super ExecuteRequestReviewAction>) continuation);
    }

	@Override
	public final Object invokeSuspend(Object result)
	{
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// If the resume value holds a failure, it is rethrown here before any review request is
		// made.
		ResultKt.throwOnFailure(result);

		// The Play In-App Review library asks the Play Store for a review flow; without the Play Store
		// the task fails with a ReviewException.
		Task task = command.reviewManager.requestReviewFlow();

		// This throws at once if the review manager returns a null task.
		Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");

		RequestAppReviewCommand command = this.command;
		FragmentActivity callback = this.callback;

		// The task's success or failure is handled by the result
		// listener with this command and activity.
		task.addOnCompleteListener(new ReviewResultListener(command, callback));

		// Nothing here suspends, so the coroutine finishes right after the listener is registered.
		return Unit.INSTANCE;
	}
}
