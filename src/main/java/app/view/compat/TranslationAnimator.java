/*
 * Builds an animator that moves a view's translation from a start point to an end point during a
 * Transition, and a listener that keeps that translation consistent through pause, resume, cancel
 * and end. A screen position stored under the R.id.transitionPosition tag on the hierarchy view
 * carries an interrupted run into the next one. onTransitionPause writes it, createAnimation reads
 * it as the new start, and the listener removes it when constructed or when the transition ends
 * normally.
 */
package app.view.compat;

import com.allevan.lorroren.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.BaseInterpolator;

public final class TranslationAnimator {
    /**
     * Returns null, with the view already placed at the start point, when start and end coincide,
     * so callers must handle a missing animator.
     */
    public static ObjectAnimator createAnimation(View view, TransitionValues values, int left, int top, float startX, float startY, float endX, float endY, BaseInterpolator baseInterpolator, Transition transition) {
        float translationX = view.getTranslationX();
        float translationY = view.getTranslationY();
        // A position left by an interrupted transition wins over the given start point.
        int[] position = (int[]) values.view.getTag(R.id.transitionPosition);
        if (position != null) {
            // Example: a stored screen x of 150 with left 100 and current translationX 10 gives
            // startX (150 - 100) + 10 = 60.
            startX = (position[0] - left) + translationX;
            startY = (position[1] - top) + translationY;
        }
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        if (startX == endX && startY == endY) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
        // The listener gets the translation captured before startX was applied, so cancel and
        // forward end restore the view's earlier offset.
        TranslationListener translationListener = new TranslationListener(view, values.view, translationX, translationY);
        // Registered on both the transition and the animator: pause and resume arrive from the
        // first, animation end and cancel from the second.
        transition.add(translationListener);
        animator.addListener(translationListener);
        animator.setInterpolator(baseInterpolator);
        return animator;
    }

    public static final class TranslationListener extends AnimatorListenerAdapter implements Transition.TransitionListener {

        public final float startX;

        public final float startY;

        /**
         * Translation saved by onTransitionPause and put back by onTransitionResume.
         */
        public float pausedX;

        public final View movingView;

        public float pausedY;

        public final View viewInHierarchy;

        /**
         * Set by either cancel callback. Once set, onTransitionEnd leaves the position tag in
         * place.
         */
        public boolean canceled;

        /**
         * Screen location array, reused across pauses and published through the tag.
         */
        public int[] position;

        public TranslationListener(View movingView, View viewInHierarchy, float startX, float startY) {
            this.movingView = movingView;
            this.viewInHierarchy = viewInHierarchy;
            this.startX = startX;
            this.startY = startY;
            // Takes over any saved position and clears the tag, so a later createAnimation starts
            // from its own given point unless this listener pauses again.
            int[] savedPosition = (int[]) viewInHierarchy.getTag(R.id.transitionPosition);
            this.position = savedPosition;
            if (savedPosition != null) {
                viewInHierarchy.setTag(R.id.transitionPosition, null);
            }
        }

        @Override
        public final void onTransitionPause() {
            // Pausing records the view's current screen location for a follow-up transition, then
            // resets translation to the original offset.
            if (this.position == null) {
                this.position = new int[2];
            }
            int[] location = this.position;
            View view = this.movingView;
            view.getLocationOnScreen(location);
            this.viewInHierarchy.setTag(R.id.transitionPosition, this.position);
            this.pausedX = view.getTranslationX();
            this.pausedY = view.getTranslationY();
            view.setTranslationX(this.startX);
            view.setTranslationY(this.startY);
        }

        @Override
        public final void onTransitionCancel(Transition transition) {
            this.canceled = true;
            View view = this.movingView;
            view.setTranslationX(this.startX);
            view.setTranslationY(this.startY);
        }

        @Override
        public final void onTransitionEnd(Transition transition) {
            // After a cancel, any position an earlier pause stored stays on the tag for the next
            // transition to start from.
            if (this.canceled) {
                return;
            }
            this.viewInHierarchy.setTag(R.id.transitionPosition, null);
        }

        @Override
        public final void onTransitionStart(Transition transition) {
        }

        @Override
        public final void onTransitionFinish(Transition transition) {
            onTransitionEnd(transition);
        }

        @Override
        public final void onTransitionResume() {
            View view = this.movingView;
            view.setTranslationX(this.pausedX);
            view.setTranslationY(this.pausedY);
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            this.canceled = true;
            View view = this.movingView;
            view.setTranslationX(this.startX);
            view.setTranslationY(this.startY);
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            // Treated as a forward end.
            onAnimationEnd(animator, false);
        }

        @Override
        public final void onAnimationEnd(Animator animator, boolean isReverse) {
            // A reversed end leaves the translation where the animation put it. Only a forward end
            // resets it to the original offset.
            if (isReverse) {
                return;
            }
            View view = this.movingView;
            view.setTranslationX(this.startX);
            view.setTranslationY(this.startY);
        }
    }
}
