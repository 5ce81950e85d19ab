package com.allevan.event.scheduleItem;

import Bc.p_2;

/**
 * Ignores its arguments and returns a new ScheduleFeature on every call.
 */
public final class ScheduleProvider implements p_2 {
  @Override
  public final Object p(Object receiver, Object parameters) {
    final int INDEX = ScheduleFactory.INDEX;
    return new ScheduleFeature();
  }
}
