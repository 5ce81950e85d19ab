@file:JvmName("ServiceContainer")

package services

import di.AppComponent
import locale.LocaleSettings

/** The app's container, which screens resolve their services from. */
fun serviceContainer(): LocaleSettings = AppComponent.get()
