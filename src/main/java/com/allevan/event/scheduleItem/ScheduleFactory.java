package com.allevan.event.scheduleItem;

import Bc.a_2;
import Cc.l_2;

// Constructor reference to ScheduleFeature.
public final class ScheduleFactory extends l_2 implements a_2 {
  public static final int INDEX;

  static {
    INDEX = 0;
    new ScheduleFactory(0, ScheduleFeature.class, "<init>", "<init>()V", 0);
  }

  public ScheduleFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object a() {
    return new ScheduleFeature();
  }
}
