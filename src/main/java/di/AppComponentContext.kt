@file:JvmName("AppComponentContext")

package di

import scope.ComponentContext

/** The app's root graph, as the context screens resolve and dispatch through. */
fun appComponent(): ComponentContext = AppComponent.get()
