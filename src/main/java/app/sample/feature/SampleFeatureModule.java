/*
 * Registers SampleFeature with the registrar under its shared feature key through
 * ServiceHelper.registerFeature, and leaves dependency resolution to Assembly.Defaults.
 */
package app.sample.feature;

import kotlin.jvm.internal.Intrinsics;

import app.di2.Assembly;
import scope.ComponentContext;
import registry.AutomationHost;
import registry.FactoryDefinition;
import app.installation.ServiceHelper;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

public final class SampleFeatureModule implements Assembly {
  @Override
  public void register(AutomationHost registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");
    FeatureKey key = SampleFeature.sampleFeatureKey;
    // The factory only null-checks its context and definition, then returns a new SampleFeature on
    // every call. A receiver or parameters of the wrong type throw ClassCastException.
    ServiceHelper.registerFeature(registrar, key, (kotlin.jvm.functions.Function2) (Object receiver, Object parameters) -> {
      ComponentContext context = (ComponentContext) receiver;
      FactoryDefinition definition = (FactoryDefinition) parameters;
      Intrinsics.checkNotNullParameter(context, "<this>");
      Intrinsics.checkNotNullParameter(definition, "it");
      return new SampleFeature();
    });
  }

  @Override
  public void resolveDependencies(ComponentContext context) {
    Assembly.Defaults.resolveDefault(context);
  }
}
