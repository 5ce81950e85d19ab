/*
 * Before a draw, limits the widget title to the number of whole lines that fit in its container's
 * measured height, then posts a follow-up layout action.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;

import layout.PostedLayoutAction;

import android.view.ViewTreeObserver;

import com.google.android.material.textview.MaterialTextView;

public final class TitleMaxLinesListener implements ViewTreeObserver.OnPreDrawListener {
  public final TextOnImageWidgetView owner;

  public TitleMaxLinesListener(TextOnImageWidgetView owner) {
    this.owner = owner;
  }

  @Override
  public final boolean onPreDraw() {
    TextOnImageWidgetView owner = this.owner;

    int height = owner.getBinding().titleContainer.getMeasuredHeight();
    // An unmeasured container has height 0, so the listener stays registered and retries on the
    // next pre-draw; once the height is positive it removes itself.
    if (height > 0) {
      owner.getBinding().titleContainer.getViewTreeObserver().removeOnPreDrawListener(this);
      MaterialTextView title = owner.getBinding().title;

      Intrinsics.checkNotNullExpressionValue(title, "title");
      // Integer division drops a partial line: a height of 100 with a line height of 30 gives 3
      // lines.
      title.setMaxLines(height / title.getLineHeight());

      title.post(new PostedLayoutAction(height, 1, owner, title));
    }

    return true;
  }
}
