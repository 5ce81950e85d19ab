/*
 * Top bar colour node under a screen: it captures the theme's default top bar colours when built
 * and resolves the item colour from a path ending in topBar, item.
 */
package com.allevan.lorroren.color;

import di.AppComponent;

import app.lorroren.ColorResolver;

import kotlin.jvm.internal.Intrinsics;

public final class TopBarColors extends ColorNode {
    public final String segment = "topBar";
    public final Color background;
    public final Color title;
    public final Color item;

    public TopBarColors(ScreenColors parent) {
        super(parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.background = ColorNode.Companion.getDefault().topBar.background;
        this.title = ColorNode.Companion.getDefault().topBar.title;
        this.item = ColorNode.Companion.getDefault().topBar.item;
    }

    @Override
    public final String getPathSegment() {
        return this.segment;
    }

    /**
     * For a screen with segment S and no parent the path is [S, topBar, item]; the item colour
     * captured at construction is the fallback.
     */
    public final int getItemColor() {
        return ColorResolver.resolveColor(
                AppComponent.get(),
                buildPath("item"),
                this.item
        );
    }
}
