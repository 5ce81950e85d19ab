/*
 * Starts an in-app review request and returns its task straight away. With no service it logs an
 * error and returns a task already failed with a ReviewException, whose status and message carry
 * code -1. Otherwise it registers a TaskCompletionSource with the service under the service lock,
 * increases the service's bind count, and posts a ConnectRunnable to the service's handler. The
 * returned task belongs to that source, so callers learn the outcome only through it.
 */
package appreview.commands;

import callbacks.ServiceTask;
import android.util.Log;
import com.google.android.gms.common.api.Status;
import java.util.HashMap;
import java.util.Locale;
import connection.PlayLogger;
import connection.ReviewService;
import connection.ConnectRunnable;
import review.ReviewException;
import review.ReviewListenerImpl;
import review.ReviewManagerImpl;
import model.ReviewErrorMessages;
import tasks.TaskCompletionSource;
import tasks.Tasks;
import com.google.android.gms.tasks.Task;

// The Play In-App Review library's requestReviewFlow() as R8 inlined it into
// ExecuteRequestReviewAction (its logger, its service connection and error messages under shortened
// names), moved here out of the build; ExecuteRequestReviewAction calls the library's
// ReviewManager.requestReviewFlow() instead.
final class ExecuteRequestReviewActionLibraryParts {
	static Task requestReviewFlow(RequestAppReviewCommand command) {
		Object[] objects = new Object[1];

		// The manager inside the command's reviewManager wrapper holds the package name and the
		// service; the logger is shared through a static field.
		ReviewManagerImpl impl = command.reviewManager.delegate;
		PlayLogger logger = ReviewManagerImpl.LOGGER;
		// The package name fills the single %s placeholder in the log message.
		objects[0] = impl.packageName;
		
		logger.log("requestInAppReview (%s)", objects);
        
		Task task;
		
		// Without a service the Play Store is unavailable, so the flow fails with a review error
		if (impl.service == null)
		{
			Object[] objects2 = new Object[0];
			
			PlayLogger logger2 = ReviewManagerImpl.LOGGER;
			
			// 6 is Log.ERROR, so the error line is written only when the PlayCore tag allows error
			// logging.
			if (Log.isLoggable("PlayCore", 6))
			{
				Log.e("PlayCore", PlayLogger.format(logger2.tag, "Play Store app is either not installed or not the official version", objects2));
			}
			
			Locale locale = Locale.getDefault();
			
			// Error code -1 is used both in the message and as the Status code.
			Integer num = -1;
			
			HashMap map = ReviewErrorMessages.messages;

			Integer errorCodeKey = -1;

			// The message has an empty detail part when code -1 has no entry in the messages map.
			String message = String.format(locale, "Review Error(%d): %s", new Object[] { num, !map.containsKey(errorCodeKey) ? "" : (String) map.get(errorCodeKey) + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#" + ((String) ReviewErrorMessages.names.get(errorCodeKey)) + ")" });
			// The same -1 code and the formatted message go into the Status that the exception
			// carries; its other two arguments are null. With no map entry for -1, the message
			// reads Review Error(-1): followed by nothing.
			Status status = new Status(-1, message, null, null);
			// The returned task has already failed, so listeners attached below run with that
			// exception.
			task = Tasks.forException(new ReviewException(status));
		}
		else
		{
			TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
			ReviewService service = impl.service;
			// The listener gets the manager and the same source in both of its source arguments.
			ReviewListenerImpl listener = new ReviewListenerImpl(impl, taskCompletionSource, taskCompletionSource);

			// Register the pending request and its completion callback
			synchronized (service.lock)
			{
				// The source is registered and given its completion listener under one lock hold,
				// so the service can track it until it finishes.
				service.pendingSources.add(taskCompletionSource);

				Task pending = taskCompletionSource.task;

				ServiceTask serviceTask = new ServiceTask();
				serviceTask.service = service;
				serviceTask.completionSource = taskCompletionSource;

				pending.addOnCompleteListener(serviceTask);
			}

			// A second, separate lock hold, so the source is already registered before the bind
			// count changes.
			synchronized (service.lock)
			{
				// getAndIncrement returns the old count, so any value above zero means a
				// connection was already bound and only a debug line is logged.
				if (service.bindCount.getAndIncrement() > 0)
				{
					PlayLogger serviceLogger = service.logger;
					Object[] objects3 = new Object[0];

					// Called only for its null check: a null logger throws NullPointerException at
					// this line.
					serviceLogger.getClass();

					// 3 is Log.DEBUG.
					if (Log.isLoggable("PlayCore", 3))
					{
						Log.d("PlayCore", PlayLogger.format(serviceLogger.tag, "Already connected to the service.", objects3));
					}
				}
			}

			// The runnable is given the same source whose task is returned below, along with the
			// listener.
			ConnectRunnable connectRunnable = new ConnectRunnable(service, taskCompletionSource, listener);
			// The connection and request happen on the service handler thread; this coroutine does
			// not wait for them.
			service.getHandler().post(connectRunnable);

			task = taskCompletionSource.task;
		}
		return task;
	}
}
