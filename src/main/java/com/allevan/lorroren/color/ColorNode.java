package com.allevan.lorroren.color;

import di.AppComponent;


import registry.FactoryDefinition;



import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.color.ColorsProvider;

import scope.ComponentContext;


import com.google.android.gms.internal.measurement.e0_2;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Node in a tree of color groups; each node contributes one segment to the lookup path.
 */
public abstract class ColorNode {
    public static final Companion Companion = new Companion();
    /** The project picker's colours (its node "projectSwitcher"). */
    public static final NorriTiaColors norriTia = new NorriTiaColors();
    public final ColorNode parent;

    public ColorNode(ColorNode parent) {
        this.parent = parent;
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

    /** The lookup path of a named colour under this node (the search rows' name). */
    public final ArrayList<String> keysFor(String name) {
        return buildPath(name);
    }

    /** The theme's default colours (Companion.getDefault), under the name the list screens call. */
    public static DefaultColors defaultColors() {
        return Companion.getDefault();
    }

    /** The theme's default colours, under the name the date pickers read them by. */
    public static DefaultColors defaults() {
        return Companion.getDefault();
    }

    /**
     * The theme's default colours, under the name the badges screen's tint reads them by; the
     * companion's other spelling (Companion, which the filter options hold under this one) extends
     * it, and the Java callers of Companion.defaultColors() (the tag pills) reach this one.
     */
    public static class ColorNodeCompanion {
        public static DefaultColors defaultColors() {
            return Companion.getDefault();
        }

        ColorNodeCompanion() {
        }
    }

    public static final class Companion extends ColorNodeCompanion {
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

        /** The theme's default colours, under the name the search results' rows call. */
        public DefaultColors getDefaultColors() {
            return getDefault();
        }
    }
}
