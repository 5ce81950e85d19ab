/*
 * Zero-argument function that creates a new ScheduleItemDetailFeature on every invoke; its INDEX
 * value is set during class initialization.
 */
package com.allevan.event.scheduleItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailFeature;

// Constructor reference to ScheduleItemDetailFeature.
public final class ScheduleDetailFactory extends FunctionReferenceImpl implements Function0 {
  public static final int INDEX;

  static {
    INDEX = 0;
    // The arguments describe the target: arity 0, owner ScheduleItemDetailFeature, and the JVM
    // name and descriptor of its no-argument constructor.
    new ScheduleDetailFactory(0, ScheduleItemDetailFeature.class, "<init>", "<init>()V", 0);
  }

  public ScheduleDetailFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke() {
    return new ScheduleItemDetailFeature();
  }
}
