package ui;

import java.util.ArrayList;

import app.lorroren.ColorResolver;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ColorPalette;

import scope.ComponentContext;

import di.AppComponent;

import analytics.AnalyticsEvent;

import theme.Theme;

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
        switch (this.kind) {
            case 0: {
                ColorNode root = ColorPalette.root;
                ComponentContext colorContext = AppComponent.instance();
                ArrayList path = root.buildPath("navigationBar");
                // Falls back to the default bar background when the "navigationBar" path resolves
                // to nothing.
                return ColorResolver.resolveColor(colorContext, path, ColorNode.ColorNodeCompanion.defaultColors().bars.background);
            }
            case 1:
                return new AnalyticsEvent("fan_scan/checkin_success");
            case 2:
                return Theme.instance.style;

            default:
                return ColorNode.ColorNodeCompanion.defaultColors().bars.tint;

        }

    }
}
