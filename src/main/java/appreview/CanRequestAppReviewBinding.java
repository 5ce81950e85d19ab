/*
 * Adapts the untyped two-argument BindingFactory call to the provider: it casts the arguments to
 * ComponentContext and FactoryDefinition, rejects nulls, and forwards them unchanged.
 */
package appreview;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import scope.ComponentContext;
import registry.FactoryDefinition;

public final class CanRequestAppReviewBinding implements BindingFactory {
  public final BindingFactory provider;

  public CanRequestAppReviewBinding(CanRequestAppReviewProvider provider) {
    this.provider = provider;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    // Arguments of any other type fail here with ClassCastException before the provider runs.
    ComponentContext $this$bindProvider = (ComponentContext) obj;
    FactoryDefinition params = (FactoryDefinition) obj2;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(params, "params");

    return provider.invoke($this$bindProvider, params);
  }
}
