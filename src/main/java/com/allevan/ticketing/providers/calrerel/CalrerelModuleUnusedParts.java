package com.allevan.ticketing.providers.calrerel;

import factories.BindingFactory;
import bindings.AppBindings;
import app.bindings.DataBindings;
import app.commands.CommandParser;
import com.allevan.lorroren.commands.CommandInfo;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginMagicLinkCommand;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import app.di.container.ComponentScope;
import registry.AutomationHost;

// CalrerelModule's bindings of the magic-link command (DataBindings kind 0, waiting for
// CalrerelLoginMagicLinkCommand's OnboardingServiceHandle and CalrerelMagicLinkLoginContinuation)
// and of the AppBindings singleton (bindings.AppBindings and factories.BindingFactory(1) are not in
// the tree); moved here, out of the build, until they come in.
final class CalrerelModuleUnusedParts {
    static void register(AutomationHost registrar, ComponentScope componentScope) {
        CalrerelLoginMagicLinkCommand.Companion.getClass();
        CommandInfo.Key commandKey = CalrerelLoginMagicLinkCommand.key;
        registrar.bind(Reflection.getOrCreateKotlinClass(CommandParser.class), componentScope, commandKey, new DataBindings(0));
        // Only this binding is a singleton; all others are provider-scoped and rebuilt per
        // request.
        registrar.bind(Reflection.getOrCreateKotlinClass(AppBindings.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(1));
    }
}
