package app.di

import di.ComponentProvider

/**
 * The instance the provider stands for, resolved now (with no parameters).
 */
fun <T> ComponentProvider<T>.resolve(): T = get()
