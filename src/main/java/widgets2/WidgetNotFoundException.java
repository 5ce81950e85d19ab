/*
 * Reports that no widget is bound for a key. It extends Throwable directly, so it is checked and
 * is not an Exception. Its message is built once from the key's string form.
 */
package widgets2;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetNotFoundException extends Throwable {
    public final String errorMessage;

    public WidgetNotFoundException(WidgetCollectionConfiguration.Instance.WidgetKey widgetKey) {
        Intrinsics.checkNotNullParameter(widgetKey, "widgetKey");
        // The message ends with the key's toString followed by a trailing space.
        this.errorMessage = "Widget couldn't be resolved for key " + widgetKey + " ";
    }

    @Override
    public final String getMessage() {
        return this.errorMessage;
    }
}
