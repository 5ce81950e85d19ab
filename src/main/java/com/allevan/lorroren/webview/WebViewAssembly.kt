/*
 * Registers the web view feature with the automation host and leaves dependency resolution to the
 * assembly defaults.
 */
package com.allevan.lorroren.webview

import app.di2.Assembly
import app.installation.ServiceHelper
import registry.AutomationHost
import scope.ComponentContext

/**
 * Registers the web view feature under its key.
 */
class WebViewAssembly : Assembly {
    override fun register(registrar: AutomationHost) {
        // The factory ignores both of its arguments, and every call builds a new WebViewFeature.
        ServiceHelper.registerFeature(registrar, WebViewFeature.FEATURE_KEY) { _: Any?, _: Any? -> WebViewFeature() }
    }

    override fun resolveDependencies(resolver: ComponentContext) = Assembly.Defaults.resolveDefault(resolver)
}
