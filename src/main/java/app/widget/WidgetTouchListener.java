/*
 * Plays the widget's touch feedback animation for each touch event it receives, without inspecting
 * the touched view.
 */
package app.widget;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ViewUtils;

import android.view.MotionEvent;
import android.view.View;

public final class WidgetTouchListener implements Function2 {
  public final TextOnImageWidgetView owner;

  public WidgetTouchListener(TextOnImageWidgetView owner) {
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    TextOnImageWidgetView owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    // The view argument is only null-checked; the feedback depends on the owner widget and the
    // event alone.
    Intrinsics.checkNotNullParameter((View) p0, "<unused var>");

    MotionEvent event = (MotionEvent) p1;
    Intrinsics.checkNotNullParameter(event, "event");

    ViewUtils.animateTouchFeedback(owner, event);
    // False is returned for every event, whatever the feedback does.
    return Boolean.FALSE;
  }
}
