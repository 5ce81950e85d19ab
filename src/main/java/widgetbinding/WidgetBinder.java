/*
 * Lets Java callers register a widget factory. bind checks its arguments, then binds the factory
 * for Widget under the key in provider scope.
 */
package widgetbinding;

import app.di.container.ComponentScope;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.AutomationHost;

import widgetdefs.Widget;

/**
 * Registration of a widget a collection can show, for modules whose widget factory is a plain
 * function (WidgetRegistrations.registerWidget takes a BindingFactory).
 */
public final class WidgetBinder {
    private WidgetBinder() {
    }

    /**
     * Binds the widget the factory builds under its key, where the widget provider looks it up.
     */
    public static void bind(AutomationHost registrar, WidgetCollectionConfiguration.Instance.WidgetKey key, Function2 factory) {
        // A null registrar or key throws here before anything is bound; the factory is not
        // checked.
        Intrinsics.checkNotNullParameter(registrar, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        // The binding type is Widget's Kotlin class, so lookups of Widget under this key find the
        // factory.
        registrar.bind(Reflection.getOrCreateKotlinClass(Widget.class), ComponentScope.PROVIDER, key, factory);
    }
}
