/*
 * Builds a CanRequestAppReviewCondition on demand by looking up its two dependencies in the given
 * ComponentContext and handing them to CanRequestAppReviewFactory.INSTANCE. The incoming
 * FactoryDefinition is only null-checked.
 */
package appreview;

import functions.BindingFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.installation.LocalStorageResolver;

import scope.ComponentContext;
import registry.FactoryDefinition;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.Arrays;

import kotlin.Unit;

import app.device.DeviceInfo;

public final class CanRequestAppReviewProvider implements BindingFactory {
  @Override
  public Object invoke(Object obj, Object obj2) {
    ComponentContext $this$factory = (ComponentContext) obj;
    FactoryDefinition it = (FactoryDefinition) obj2;
    Intrinsics.checkNotNullParameter($this$factory, "<this>");
    Intrinsics.checkNotNullParameter(it, "it");

    CanRequestAppReviewFactory canRequestAppReviewFactory = CanRequestAppReviewFactory.INSTANCE;
    // Each lookup passes Unit and an empty FactoryDefinition, so no extra parameters reach the
    // resolved types.
    Object[] localStorageArgs = new Object[0];
    Unit params = Unit.INSTANCE;

    // resolve the condition's two dependencies from the container
    Object localStorage = e0_2.g($this$factory.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), params, new FactoryDefinition(Arrays.copyOf(localStorageArgs, 0))));
    Object[] buildConfigArgs = new Object[0];
    // Local storage is resolved first and DeviceInfo second, matching the factory's p0 and p1
    // casts; swapping them would make the factory throw ClassCastException.
    return canRequestAppReviewFactory.invoke(localStorage, e0_2.g($this$factory.resolve(Reflection.getOrCreateKotlinClass(DeviceInfo.class), params, new FactoryDefinition(Arrays.copyOf(buildConfigArgs, 0)))));
  }
}
