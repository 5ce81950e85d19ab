package app.lorroren;

import app.color.ColorRepository;
import registry.FactoryDefinition;
import scope.ComponentContext;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.color.ScreenColors;

import java.util.ArrayList;

import kotlin.Unit;

public final class ColorResolver {
    /**
     * Takes the first colour the repository can parse from the candidate list and falls back to
     * defaultColor when it returns null.
     */
    public static final int resolveColor(ComponentContext resolver, ArrayList colors, Color defaultColor) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        Integer resolvedColor = ((ColorRepository) e0_2.g(resolver.get(Reflection.getOrCreateKotlinClass(ColorRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).parseColor(colors);
        return resolvedColor != null ? resolvedColor.intValue() : defaultColor.toArgb();
    }

    // the name the tickets list calls resolveColor by
    public static final int resolve(ComponentContext resolver, ArrayList colors, Color defaultColor) {
        return resolveColor(resolver, colors, defaultColor);
    }

    /**
     * The current theme's screen colours: its background, and the lookup path of a named colour
     * under "screen" (such as ["screen", "title"]).
     */
    public static final class Theme extends ScreenColors {
        public static final Theme current = new Theme();

        private Theme() {
            super(null);
        }

        @Override
        public String getPathSegment() {
            return "screen";
        }

        public int getBackground() {
            return getBackgroundArgb();
        }

        public ArrayList<String> colorKeys(String name) {
            return buildPath(name);
        }
    }
}
