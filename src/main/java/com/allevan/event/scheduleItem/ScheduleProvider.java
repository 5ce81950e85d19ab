/*
 * Ignores both arguments and returns a fresh ScheduleFeature; reading ScheduleFactory.INDEX first
 * initializes that class.
 */
package com.allevan.event.scheduleItem;

import kotlin.jvm.functions.Function2;

public final class ScheduleProvider implements Function2 {
  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final int INDEX = ScheduleFactory.INDEX;
    return new ScheduleFeature();
  }
}
