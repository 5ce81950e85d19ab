package com.allevan.event.scheduleItem;

import Bc.p_2;
import factories.ListViewModelFactory;

/**
 * Passes the receiver and parameters unchanged to the list view model factory.
 */
public final class ScheduleListViewModelProvider implements p_2 {
  public final p_2 factory;

  public ScheduleListViewModelProvider(ListViewModelFactory listViewModelFactory) {
    factory = listViewModelFactory;
  }

  @Override
  public final Object p(Object receiver, Object parameters) {
    return factory.p(receiver, parameters);
  }
}
