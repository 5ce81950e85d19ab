package di

import app.di.get
import scope.ComponentContext

/** Resolves a [T] from this graph (app.di's get under the name the project picker calls). */
inline fun <reified T : Any> ComponentContext.resolve(): T = get()
