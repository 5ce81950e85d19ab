package app.event.bindings;

import Bc.p_2;

import Cc.I_2;
import Cc.n_2;

import com.allevan.event.automation.Automation;

import registry.AutomationHost;

import app.di.container.ComponentScope;

public final class AutomationRegistrationKt {
    /**
     * Registers the binding factory for this key under the Automation type with provider scope.
     */
    public static final void registerAutomation(AutomationHost automationHost, Automation.Key key, p_2 bindingFactory) {
        n_2.e(automationHost, "<this>");
        n_2.e(key, "key");
        automationHost.register(I_2.a.b(Automation.class), ComponentScope.PROVIDER, key, bindingFactory);
    }
}
