/*
 * Wraps the CanRequestAppReviewCondition constructor as a shared two-argument function: invoke
 * casts its inputs to LocalStorageResolver and DeviceInfo, checks them for null and returns a new
 * condition.
 */
package appreview;

import functions.BindingFactory;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.installation.LocalStorageResolver;

import com.allevan.lorroren.appreview.conditions.CanRequestAppReviewCondition;

import app.device.DeviceInfo;

public final class CanRequestAppReviewFactory extends FunctionReferenceImpl implements BindingFactory {
  /**
   * The arity 2 matches invoke's two parameters; the owner, name and signature only describe the
   * reference, and invoke does not read them.
   */
  public static final CanRequestAppReviewFactory INSTANCE = new CanRequestAppReviewFactory(2, CanRequestAppReviewCondition.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);

  @Override
  public Object invoke(Object obj, Object obj2) {
    LocalStorageResolver p0 = (LocalStorageResolver) obj;
    DeviceInfo p1 = (DeviceInfo) obj2;
    Intrinsics.checkNotNullParameter(p0, "p0");
    Intrinsics.checkNotNullParameter(p1, "p1");

    return new CanRequestAppReviewCondition(p0, p1);
  }

  public CanRequestAppReviewFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
