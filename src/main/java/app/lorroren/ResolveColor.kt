@file:JvmName("ResolveColor")

package app.lorroren

import com.allevan.lorroren.color.Color
import scope.ComponentContext

/** ColorResolver.resolveColor under the name the reminders selector imports it by. */
fun resolveColor(resolver: ComponentContext, path: ArrayList<String>, defaultColor: Color): Int =
    ColorResolver.resolveColor(resolver, path, defaultColor)
