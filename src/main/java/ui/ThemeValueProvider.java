package ui;

import analytics.AnalyticsEvent;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of several theme or analytics values, chosen by kind: 0 navigation bar color, 1
 * check-in analytics event, 2 theme style, any other value the default bar tint.
 */
public final class ThemeValueProvider implements Function0 {
    public final int kind;

    public ThemeValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 (app.modules.ServiceHolder's first value); the kinds nothing in the tree
        // constructs wait in ThemeValueProviderUnusedKinds.
        switch (this.kind) {
            default:
                return new AnalyticsEvent("fan_scan/checkin_success");
        }

    }
}
