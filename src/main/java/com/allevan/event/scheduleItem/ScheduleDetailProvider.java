package com.allevan.event.scheduleItem;

import Bc.p_2;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature;

/**
 * Ignores both arguments and returns a new detail feature on every call.
 */
public final class ScheduleDetailProvider implements p_2 {
  @Override
  public final Object p(Object receiver, Object parameters) {
    final int INDEX = ScheduleDetailFactory.INDEX;
    return new ScheduleItemDetailFeature();
  }
}
