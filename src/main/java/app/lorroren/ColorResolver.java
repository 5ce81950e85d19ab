/*
 * Turns a list of color values into an ARGB int. resolveColor fetches the ColorRepository from the
 * given ComponentContext, asks it to parse the list, and falls back to the default color when
 * parsing gives null. resolve forwards to resolveColor unchanged, and Theme exposes
 * theme.Theme.INSTANCE as a static field.
 */
package app.lorroren;

import app.color.ColorRepository;
import registry.FactoryDefinition;
import scope.ComponentContext;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.Color;

import java.util.ArrayList;

import kotlin.Unit;

public final class ColorResolver {
    public static final int resolveColor(ComponentContext resolver, ArrayList colors, Color defaultColor) {
        Intrinsics.checkNotNullParameter(defaultColor, "defaultColor");
        Integer resolvedColor = ((ColorRepository) e0_2.g(resolver.get(Reflection.getOrCreateKotlinClass(ColorRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])))).parseColor(colors);
        // Only a null from parseColor selects defaultColor.toArgb(); any non-null Integer is
        // returned unchanged.
        return resolvedColor != null ? resolvedColor.intValue() : defaultColor.toArgb();
    }

    // the name the tickets list calls resolveColor by
    public static final int resolve(ComponentContext resolver, ArrayList colors, Color defaultColor) {
        return resolveColor(resolver, colors, defaultColor);
    }

    // the name the reminders selector reads the theme's screen colours by
    public static final class Theme {
        public static final theme.Theme current = theme.Theme.INSTANCE;

        /**
         * Private, so Theme serves only as a holder for its static field.
         */
        private Theme() {
        }
    }
}
