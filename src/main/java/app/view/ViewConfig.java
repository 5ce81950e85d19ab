/*
 * Holds drawing and animation settings with defaults set in the constructor. It also has a generic
 * builder base whose instances each start from their own fresh ViewConfig.
 */
package app.view;

import android.graphics.RectF;

public final class ViewConfig {

    public final boolean clipEnabled;
    public float radius;
    public final int[] padding;
    public final float[] cornerRadii;
    public final float scaleX;
    public final float scaleY;
    public float pivot;
    public boolean animating;
    public boolean visible;
    public final int gravity;
    public final int repeatCount;
    public long durationMillis;
    public long startTime;
    public int flags;

    public static final ViewConfig.ConfigCompanion Companion = new ViewConfig.ConfigCompanion();

    /**
     * T is bound to the builder's own subclass, as Builder does with Builder, and each builder
     * instance creates its own config.
     */
    public abstract static class ConfigBuilder<T extends ViewConfig.ConfigBuilder<T>> {

        public final ViewConfig config = new ViewConfig();

        public static final ViewConfig.ConfigBuilder.BuilderCompanion Companion = new ViewConfig.ConfigBuilder.BuilderCompanion();

        public static final class BuilderCompanion {
        }
    }

    public static final class ConfigCompanion {
    }

    public static final class Builder extends ViewConfig.ConfigBuilder<Builder> {
    }

    public ViewConfig() {
        new RectF();
        // Both arrays hold four entries, and each starts at zero.
        this.cornerRadii = new float[4];
        this.padding = new int[4];
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.pivot = 0.5F;
        this.radius = 20.0F;
        this.clipEnabled = true;
        this.animating = true;
        this.visible = true;
        this.gravity = -1;
        this.repeatCount = 1;
        // startTime and flags are never set here, so they stay 0 until a caller assigns them.
        // Besides those two, radius, pivot, animating, visible and durationMillis are the only
        // mutable fields.
        this.durationMillis = 1000L;
    }
}
