/*
 * Adapter that stores a ConditionFactory as a p_2 and forwards each p call to it with the same
 * receiver and parameters, returning its result unchanged.
 */
package com.allevan.event.scheduleItem;

import Bc.p_2;
import providers.ConditionFactory;

public final class MyScheduleConditionProvider implements p_2 {
  public final p_2 factory;

  public MyScheduleConditionProvider(ConditionFactory conditionFactory) {
    factory = conditionFactory;
  }

  @Override
  public final Object p(Object receiver, Object parameters) {
    return factory.p(receiver, parameters);
  }
}
