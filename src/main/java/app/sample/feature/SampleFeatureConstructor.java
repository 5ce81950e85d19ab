/*
 * Function reference to SampleFeature's no-argument constructor; each invoke returns a new
 * SampleFeature, and the static block sets INITIALIZED to 0.
 */
package app.sample.feature;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SampleFeatureConstructor extends FunctionReferenceImpl implements Function0 {
  public static final int INITIALIZED;

  static {
    INITIALIZED = 0;
    new SampleFeatureConstructor(0, SampleFeature.class, "<init>", "<init>()V", 0);
  }

  public SampleFeatureConstructor(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke() {
    return new SampleFeature();
  }
}
