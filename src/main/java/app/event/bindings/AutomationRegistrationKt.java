/*
 * Registers an automation binding factory with a host through an extension-style static call,
 * rejecting a null receiver or key before passing them on.
 */
package app.event.bindings;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.allevan.event.automation.Automation;

import registry.AutomationHost;

import app.di.container.ComponentScope;

public final class AutomationRegistrationKt {
    public static final void registerAutomation(AutomationHost automationHost, Automation.Key key, Function2 bindingFactory) {
        Intrinsics.checkNotNullParameter(automationHost, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The Automation class token and ComponentScope.PROVIDER are fixed here, so every binding
        // registered through this call shares that type and scope.
        automationHost.register(Reflection.getOrCreateKotlinClass(Automation.class), ComponentScope.PROVIDER, key, bindingFactory);
    }
}
