/*
 * Stores a DetailViewModelFactory as a p_2 and delegates each p call to it, passing the receiver
 * and parameters through and returning its result.
 */
package com.allevan.event.scheduleItem;

import Bc.p_2;
import factories.DetailViewModelFactory;

public final class ScheduleViewModelProvider implements p_2 {
  public final p_2 factory;

  public ScheduleViewModelProvider(DetailViewModelFactory detailViewModelFactory) {
    factory = detailViewModelFactory;
  }

  @Override
  public final Object p(Object receiver, Object parameters) {
    return factory.p(receiver, parameters);
  }
}
