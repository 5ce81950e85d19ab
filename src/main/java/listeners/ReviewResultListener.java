/*
 * An OnCompleteListener for the task that asks for review info. On success, the ReviewInfo goes to
 * the command's review manager, which launches the flow on the stored activity. On failure, the
 * task's exception goes to the app logger.
 */
package listeners;

import androidx.fragment.app.FragmentActivity;

import appreview.commands.RequestAppReviewCommand;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import di.AppComponent;

import logging.Logger;

/**
 * Receives the answer of the review flow request: with a review flow the Play Store shows it over
 * the activity; a failed request (no Play Store, no quota) is logged and nothing is shown.
 */
public final class ReviewResultListener implements OnCompleteListener {
    public final RequestAppReviewCommand command;
    public final FragmentActivity activity;

    public ReviewResultListener(RequestAppReviewCommand command, FragmentActivity activity) {
        this.command = command;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        // The result is read only after isSuccessful, because getResult on a failed task throws.
        if (task.isSuccessful()) {
            this.command.reviewManager.launchReviewFlow(this.activity, (ReviewInfo) task.getResult());
        } else {
            // The task's exception is logged as the cause, and no second request is made.
            Logger.error(AppComponent.instance().logger(), "The app review could not be requested", task.getException());
        }
    }
}
