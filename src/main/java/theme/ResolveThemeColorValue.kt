package theme

import com.allevan.lorroren.color.Color
import scope.ComponentContext

/** The theme's colour at [path], else [defaultColor], under the name the project switching screen calls. */
fun ComponentContext.resolveThemeColorValue(path: ArrayList<String>, defaultColor: Color): Int =
    app.lorroren.ColorResolver.resolveColor(this, path, defaultColor)
