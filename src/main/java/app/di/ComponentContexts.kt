package app.di

import com.google.android.gms.internal.measurement.e0_2
import registry.FactoryDefinition
import scope.ComponentContext

/**
 * The instance of T bound under the tag, built with the given parameters; fails naming the key when
 * nothing is bound.
 */
inline fun <reified T : Any> ComponentContext.get(tag: Any = Unit, vararg args: Any?): T =
    e0_2.g(resolve(T::class, tag, FactoryDefinition(*args))) as T
