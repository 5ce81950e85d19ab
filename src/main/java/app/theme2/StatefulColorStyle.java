/*
 * Builds colour state lists for a ColorNode from colours that subclasses supply through the
 * abstract getters. Each colour is resolved through ColorResolver with the current AppComponent
 * and a path from buildPath that names the state, such as "normal", "pressed" or "selected".
 * getColorStateList picks the pair of states by variant. getColorList and colorKey forward to
 * getColorStateList and buildPath. Nothing is cached, so every call resolves its colours again.
 */
package app.theme2;

import di.AppComponent;

import android.content.res.ColorStateList;

import app.lorroren.ColorResolver;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.color.ColorNode;

public abstract class StatefulColorStyle extends ColorNode {
    // 0 builds a normal/pressed state list, any other value a normal/selected one.
    public final int variant;

    public abstract Color getNormalColor();

    public abstract Function0 getNormalColorAnimation();

    public abstract Color getPressedColor();

    public abstract Function0 getSelectedColorAnimation();

    public abstract Color getSelectedColor();

    public StatefulColorStyle(ColorNode path, int variant) {
        super(path);
        this.variant = variant;
    }

    public ColorStateList getColorStateList() {
        switch (this.variant) {
            case 0:
                int normalColor = ColorResolver.resolveColor(AppComponent.current(), buildPath("normal"), getNormalColor());
                int pressedColor = ColorResolver.resolveColor(AppComponent.current(), buildPath("pressed"), getPressedColor());
                int[] colors = new int[2];
                colors[0] = normalColor;
                colors[1] = pressedColor;
                int[][] states = new int[2][];
                // The first entry holds the negated id of the second; ColorStateList reads a
                // negative id as that state being absent, so normalColor applies when the state is
                // off and pressedColor when it is on.
                states[0] = new int[]{-16842919};
                states[1] = new int[]{16842919};
                return new ColorStateList(states, colors);
            default:
                // The pressed colour is not read on this branch; the resolved normal and selected
                // ints go to e0_2.f.
                return e0_2.f(getNormalColorInt(), getSelectedColorInt());
        }
    }

    // the names TimelineViewHolder reads the state list and a state's colour path by
    public ColorStateList getColorList() {
        return getColorStateList();
    }

    public java.util.ArrayList<String> colorKey(String state) {
        return buildPath(state);
    }

    public int getNormalColorInt() {
        return ColorResolver.resolveColor(AppComponent.current(), buildPath("normal"), getNormalColor());
    }

    public int getSelectedColorInt() {
        return ColorResolver.resolveColor(AppComponent.current(), buildPath("selected"), getSelectedColor());
    }
}
