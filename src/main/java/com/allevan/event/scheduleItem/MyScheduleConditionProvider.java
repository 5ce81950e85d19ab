package com.allevan.event.scheduleItem;

import kotlin.jvm.functions.Function2;
import providers.ConditionFactory;

/**
 * Passes the receiver and parameters unchanged to the condition factory.
 */
public final class MyScheduleConditionProvider implements Function2 {
  public final Function2 factory;

  public MyScheduleConditionProvider(ConditionFactory conditionFactory) {
    factory = conditionFactory;
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    return factory.invoke(receiver, parameters);
  }
}
