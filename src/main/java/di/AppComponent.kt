/*
 * A process-wide holder for the root graph. graph is set once, every accessor returns it, and the
 * inject helpers resolve from it on demand. inject defers resolution to the first read of its
 * Lazy, so it can be declared before graph is set as long as it is read afterwards.
 */
package di

import app.di.get
import locale.LocaleSettings
import registry.FactoryDefinition

/**
 * Holds the app's root graph, which KibaApplication sets once its modules are loaded.
 */
object AppComponent {
    /**
     * Because it is lateinit, reading it before it is set throws
     * UninitializedPropertyAccessException, so no accessor may run earlier.
     */
    @JvmStatic
    lateinit var graph: LocaleSettings

    /**
     * The root graph: resolves from the app's container and gives the app's logger and locale.
     */
    @JvmStatic
    fun get(): LocaleSettings = graph

    // the names callers use for get()
    @JvmStatic fun getComponentContext() = graph
    /**
     * Every alias reads graph at call time, so all return the same object and share the lateinit
     * rule.
     */
    @JvmStatic fun current() = graph
    @JvmStatic fun getContext() = graph
    @JvmStatic fun container() = graph
    @JvmStatic fun instance() = graph
    @JvmStatic fun context() = graph
    @JvmStatic fun scope() = graph
    @JvmStatic fun getInstance() = graph
    @JvmStatic fun component() = graph
    @JvmStatic fun koin() = graph
    @JvmStatic fun getContainer() = graph
    @JvmStatic fun getComponent() = graph
    @JvmStatic fun resolver() = graph
    @JvmStatic fun environment() = graph
    @JvmStatic fun rootContext() = graph
    @JvmStatic fun getDependencies() = graph
    @JvmStatic fun colorRepository() = graph
    @JvmStatic fun getScope() = graph
    @JvmStatic fun getLocaleSettings() = graph
    @JvmStatic fun componentContext() = graph
}

/**
 * Resolves T (under the tag) from the root graph on first use.
 */
inline fun <reified T : Any> inject(tag: Any = Unit): Lazy<T> = lazy { AppComponent.get().get<T>(tag) }

/**
 * The instance of T bound under the tag, or null when nothing is bound.
 */
inline fun <reified T : Any> injectOrNull(tag: Any = Unit): T? =
    AppComponent.get().resolve(T::class, tag, FactoryDefinition()).value
