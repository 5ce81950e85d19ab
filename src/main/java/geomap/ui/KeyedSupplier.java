/*
 * Produces one of four values on demand, chosen by the kind fixed at construction; Defaults uses
 * kind 0 for its spacing.
 */
package geomap.ui;

import app.lazy.LazyValues;
import app.ui.binding.ViewUtils;
import com.allevan.core.location.recipe.Accuracy;
import com.allevan.lorroren.color.ColorNode;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

public final class KeyedSupplier implements Function0 {

    public final int kind;

    public KeyedSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 converts 20 dp to pixels. Kind 1 passes the Accuracy values, named "coarse"
            // and "fine", to Xd.F_2.f.
            case 0:
                return ViewUtils.dpToPx(20);
            case 1:
                return Xd.F_2.f("com.allevan.core.location.recipe.Accuracy", Accuracy.values(), new String[]{"coarse", "fine"}, new Annotation[][]{null, null});
            case 2:
                return LazyValues.create();
            // Any kind other than 0, 1 or 2 falls back to the neutral tint of the default colors.
            default:
                ColorNode.Companion.getClass();
                return ColorNode.Companion.defaultColors().neutral.tint;
        }
    }
}
