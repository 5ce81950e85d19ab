/*
 * Java helper that puts widget factories into the dependency container under their widget keys.
 */
package com.allevan.lorroren.widgets.ui;

import app.di.container.ComponentScope;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import functions.BindingFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.AutomationHost;

import widgetdefs.Widget;

/**
 * Registration of the widgets a collection can show.
 */
public final class WidgetRegistrations {
    private WidgetRegistrations() {
    }

    /**
     * Binds the widget the factory builds under its key, where the widget provider looks it up.
     */
    public static void registerWidget(AutomationHost registrar, WidgetCollectionConfiguration.Instance.WidgetKey key, BindingFactory factory) {
        // The registrar is the receiver of a Kotlin extension, hence the "<this>" name in the
        // check; a null registrar or key throws before anything is bound.
        Intrinsics.checkNotNullParameter(registrar, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The binding is made in PROVIDER scope against the Widget class, with the key as
        // qualifier, so a lookup must use the same class and key to find this factory.
        registrar.bind(Reflection.getOrCreateKotlinClass(Widget.class), ComponentScope.PROVIDER, key, factory);
    }
}
