package theming

import com.allevan.lorroren.color.Color
import scope.ComponentContext

/** The theme's colour at [path], else [defaultColor] (app.lorroren's ColorResolver). */
fun resolveColor(resolver: ComponentContext, path: ArrayList<String>, defaultColor: Color): Int =
    app.lorroren.ColorResolver.resolveColor(resolver, path, defaultColor)
