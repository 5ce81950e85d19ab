/*
 * Base for screen colour nodes: it resolves the screen's background colour and status bar styles
 * from paths under this node, falling back to the theme defaults from ColorNode.Companion.
 * Subclasses supply the path segment and may override the default background. Each call rebuilds
 * the path and re-reads the defaults.
 */
package com.allevan.lorroren.color;

import di.AppComponent;


import registry.FactoryDefinition;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.lorroren.ColorResolver;


import kotlin.Unit;

import app.color.ColorsProvider;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ScreenColors extends ColorNode {
    public ScreenColors(ColorNode parent) {
        super(parent);
    }

    /**
     * The path is the parent segments, then this node's segment, then "background"; for a screen
     * with segment S and no parent that gives [S, background].
     */
    public final int getBackgroundArgb() {
        return ColorResolver.resolveColor(
                AppComponent.get(),
                buildPath("background"),
                getDefaultBackgroundColor()
        );
    }

    public Color getDefaultBackgroundColor() {
        return ColorNode.Companion.getDefault().screen.background;
    }

    public final DefaultColors.StatusBar getStatusBar() {
        ComponentContext context = AppComponent.get();
        ArrayList path = buildPath("statusBar");
        DefaultColors.StatusBar statusBar = ColorNode.Companion.getDefault().statusBar;
        Intrinsics.checkNotNullParameter(statusBar, "defaultStatusBarColor");
        Object[] params = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        OverrideStatusBar override = ((ColorsProvider) e0_2.g(context.resolve(
                Reflection.getOrCreateKotlinClass(ColorsProvider.class),
                qualifier,
                new FactoryDefinition(Arrays.copyOf(params, 0))
        ))).getStatusBarOverride(path);
        // Each style left unset by the override falls back to the default one.
        DefaultColors.StatusBar.Style style;
        DefaultColors.StatusBar.Style secondaryStyle;
        // A null override returns the default object itself, while a non-null one always yields a
        // new StatusBar; for example, an override with style set and secondaryStyle null gives
        // (override.style, default secondaryStyle).
        return override != null
                ? new DefaultColors.StatusBar(
                        (style = override.style) == null ? statusBar.style : style,
                        (secondaryStyle = override.secondaryStyle) == null ? statusBar.secondaryStyle : secondaryStyle)
                : statusBar;
    }

    /**
     * A new instance on each call, parented to this screen so its lookups sit under this screen's
     * path.
     */
    public final TopBarColors getTopBarColors() {
        return new TopBarColors(this);
    }
}
