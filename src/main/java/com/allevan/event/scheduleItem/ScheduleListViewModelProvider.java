/*
 * Wraps the BindingFactory2 passed in and forwards every invoke to it with the receiver and
 * parameters unchanged, so it builds exactly what that factory builds.
 */
package com.allevan.event.scheduleItem;

import kotlin.jvm.functions.Function2;
import app.di.bindings.BindingFactory2;

public final class ScheduleListViewModelProvider implements Function2 {
  public final Function2 factory;

  public ScheduleListViewModelProvider(BindingFactory2 listViewModelFactory) {
    factory = listViewModelFactory;
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    return factory.invoke(receiver, parameters);
  }
}
