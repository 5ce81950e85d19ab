/*
 * Zero-argument function that returns a new ScheduleFeature on each invoke; INDEX is assigned
 * during class initialization.
 */
package com.allevan.event.scheduleItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Constructor reference to ScheduleFeature.
public final class ScheduleFactory extends FunctionReferenceImpl implements Function0 {
  public static final int INDEX;

  static {
    INDEX = 0;
    // Arity 0, with the name and JVM descriptor of ScheduleFeature's no-argument constructor,
    // matching what invoke calls.
    new ScheduleFactory(0, ScheduleFeature.class, "<init>", "<init>()V", 0);
  }

  public ScheduleFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke() {
    return new ScheduleFeature();
  }
}
