package com.allevan.event.automation

import app.di.get
import scope.ComponentContext

/** The instance of T bound under [key], as the automation manager looks automations up. */
internal inline fun <reified T : Any> ComponentContext.get(key: Any): T = get<T>(tag = key)
