package com.allevan.lorroren.color;

import di.AppComponent;

import compose.Composer;

import registry.FactoryDefinition;

import functions.BindingFactory;
import kotlin.jvm.functions.Function0;

import graphics.ComposeColor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.color.ColorsProvider;

import scope.ComponentContext;

import app.theme.ProvidedValues;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Node in a tree of color groups; each node contributes one segment to the lookup path.
 */
public abstract class ColorNode {
    public static final Companion Companion = new Companion();
    public final ColorNode parent;

    public ColorNode(ColorNode parent) {
        this.parent = parent;
    }

    /**
     * Must run inside composition; resolves the color through the provider found in the current
     * composition locals, using the default when nothing is set for the path.
     */
    public final long resolveColor(
            String name,
            Function0 defaultColor,
            Composer composer
    ) {
        Intrinsics.checkNotNullParameter(defaultColor, "color");
        // Start and end group calls must stay paired around the consume call.
        composer.startReplaceGroup(663471328);
        long argb = ((ComposeColor) ((BindingFactory) composer
                .consume(ProvidedValues.localsProviderA))
                .create(buildPath(name), defaultColor))
                .value;
        composer.endReplaceGroup();
        return argb;
    }

    public abstract String getPathSegment();

    // Parent segments come first, then this node's segment and the optional child name.
    public final ArrayList<String> buildPath(String childName) {
        ArrayList<String> path = new ArrayList<>();
        ColorNode parent = this.parent;
        if (parent != null) {
            // Parents are asked with a null child so that only their own segments are added, for
            // example a screen "home" with a top bar child gives ["home", "topBar", "item"].
            path.addAll(parent.buildPath(null));
        }
        path.add(getPathSegment());
        if (childName != null) {
            path.add(childName);
        }
        return path;
    }

    public static final class Companion {
        /**
         * Resolves the ColorsProvider from the app component on each call, so nothing is cached
         * here.
         */
        public static DefaultColors getDefault() {
            ComponentContext context = AppComponent.get();
            Object[] params = new Object[0];
            Unit qualifier = Unit.INSTANCE;
            return ((ColorsProvider) e0_2.g(context.resolve(
                    Reflection.getOrCreateKotlinClass(ColorsProvider.class),
                    qualifier,
                    new FactoryDefinition(Arrays.copyOf(params, 0))
            ))).getColors();
        }
    }
}
