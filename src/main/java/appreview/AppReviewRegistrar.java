/*
 * Registers the app-review features with the automation host: a command parser for
 * RequestAppReviewCommand and a condition parser for CanRequestAppReviewCondition, both in
 * provider scope. The condition is built through a chain: CanRequestAppReviewBinding forwards to
 * CanRequestAppReviewProvider, which resolves dependencies and calls CanRequestAppReviewFactory to
 * construct the condition.
 */
package appreview;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.bindings.DataBindings;
import app.di2.Assembly;
import app.di.container.ComponentScope;
import app.commands.CommandParser;
import app.conditions.JsonConditionParser;
import appreview.commands.RequestAppReviewCommand;

import scope.ComponentContext;
import registry.AutomationHost;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.appreview.conditions.CanRequestAppReviewCondition;
import com.allevan.lorroren.commands.CommandInfo;

public final class AppReviewRegistrar implements Assembly {
  @Override
  public void resolveDependencies(ComponentContext $this$resolveDependencies) {
    // Adds no dependencies of its own; the shared default resolution is used.
    Assembly.Defaults.resolveDefault($this$resolveDependencies);
  }

  @Override
  public void register(AutomationHost registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");
    CommandInfo.Key commandKey = RequestAppReviewCommand.KEY;
    DataBindings dataBindings = new DataBindings(6);
    ComponentScope componentScope = ComponentScope.PROVIDER;
    registrar.bindFactory(Reflection.getOrCreateKotlinClass(CommandParser.class), componentScope, commandKey, dataBindings);
    ConditionInfo.Key conditionKey = CanRequestAppReviewCondition.KEY;
    CanRequestAppReviewFactory canRequestAppReviewFactory = CanRequestAppReviewFactory.INSTANCE;
    CanRequestAppReviewFactory factoryReference = CanRequestAppReviewFactory.INSTANCE;
    CanRequestAppReviewProvider canRequestAppReviewProvider = new CanRequestAppReviewProvider();

    // The binding holds this one provider instance and forwards every call to it.
    CanRequestAppReviewBinding binding = new CanRequestAppReviewBinding(canRequestAppReviewProvider);
    registrar.bindFactory(Reflection.getOrCreateKotlinClass(JsonConditionParser.class), componentScope, conditionKey, binding);
  }
}
