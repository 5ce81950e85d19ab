package app.widget;

import Bc.p_2;

import Cc.n_2;

import app.ui.binding.ViewUtils;

import android.view.MotionEvent;
import android.view.View;

public final class WidgetTouchListener implements p_2 {
  public final TextOnImageWidgetView owner;

  public WidgetTouchListener(TextOnImageWidgetView owner) {
    this.owner = owner;
  }

  @Override
  public final Object p(Object p0, Object p1) {
    TextOnImageWidgetView owner = this.owner;
    n_2.e(owner, "this$0");
    // The view argument is checked for null but otherwise unused.
    n_2.e((View) p0, "<unused var>");

    MotionEvent event = (MotionEvent) p1;
    n_2.e(event, "event");

    ViewUtils.animateTouchFeedback(owner, event);
    // Returning false leaves the event unconsumed, so tap handling still runs after the feedback
    // animation.
    return Boolean.FALSE;
  }
}
