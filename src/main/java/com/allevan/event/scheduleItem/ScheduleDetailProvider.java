/*
 * Two-argument function that ignores both arguments and returns a new ScheduleItemDetailFeature.
 */
package com.allevan.event.scheduleItem;

import kotlin.jvm.functions.Function2;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature;

public final class ScheduleDetailProvider implements Function2 {
  @Override
  public final Object invoke(Object receiver, Object parameters) {
    // Reading INDEX initializes ScheduleDetailFactory, because the field is assigned in a static
    // block and so is not a compile-time constant.
    final int INDEX = ScheduleDetailFactory.INDEX;
    return new ScheduleItemDetailFeature();
  }
}
