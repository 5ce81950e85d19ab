package com.allevan.event.scheduleItem;

import kotlin.jvm.functions.Function2;
import factories.DetailViewModelFactory;

/**
 * Passes the receiver and parameters unchanged to the detail view model factory.
 */
public final class ScheduleViewModelProvider implements Function2 {
  public final Function2 factory;

  public ScheduleViewModelProvider(DetailViewModelFactory detailViewModelFactory) {
    factory = detailViewModelFactory;
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    return factory.invoke(receiver, parameters);
  }
}
