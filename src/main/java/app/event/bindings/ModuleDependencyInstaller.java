/*
 * Routes automation registration through one static method that passes host, key and factory
 * straight to AutomationRegistrationKt.registerAutomation; the private constructor stops
 * instances.
 */
package app.event.bindings;

import com.allevan.event.automation.Automation;

import kotlin.jvm.functions.Function2;

import registry.AutomationHost;

/**
 * The name the event module installs its automations under.
 */
public final class ModuleDependencyInstaller {
    private ModuleDependencyInstaller() {
    }

    /**
     * Binds the factory as the automation of this key (AutomationRegistrationKt.registerAutomation).
     */
    public static void asProvider(AutomationHost host, Automation.Key key, Function2 bindingFactory) {
        AutomationRegistrationKt.registerAutomation(host, key, bindingFactory);
    }
}
