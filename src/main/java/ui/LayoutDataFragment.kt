/*
 * Connects a screen's model to DataFragment's storage. loadData passes the stored JSON to the
 * subclass's decodeData, while getViewBinding and getStatusBarColor hand over binding and
 * backgroundColor. get and inject resolve types from the app graph, and viewBinding passes on to
 * app.ui.binding.
 */
package ui

import android.graphics.Color
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import analytics.EventPayload
import app.di.get
import dispatch.dispatch
import di.AppComponent
import logging.error
import model.SerializableModel
import scope.ComponentContext
import kotlin.properties.ReadOnlyProperty

/**
 * A screen built from its layout data (a [DataFragment], which keeps the data in the layout data
 * store) and shown through its view binding, with the app's graph at hand: [get] and [inject]
 * resolve from it, [scopes] sends analytics and logs.
 */
abstract class LayoutDataFragment<T : SerializableModel<T>>(initialData: T?) : DataFragment<T>(initialData) {
    abstract val binding: ViewBinding

    /** The screen's model decoded from the JSON the layout data store keeps. */
    abstract fun decodeData(encodedData: String): T

    /**
     * Sends loading straight to the subclass's decoder, so a subclass only has to decode.
     */
    override fun loadData(encodedData: String): T = decodeData(encodedData)

    override fun getViewBinding(): ViewBinding = binding

    /** The app's graph, as the screen sends its events and logs through it. */
    val scopes: Scopes get() = Scopes(AppComponent.get())

    /** The screen's background colour, which its status bar takes (none by default). */
    open val backgroundColor: Int get() = Color.TRANSPARENT

    /**
     * Ties the status bar to the background, so a subclass sets one colour for both.
     */
    override fun getStatusBarColor(): Int = backgroundColor

    /** The view binding [inflate] makes, kept for the view's lifetime. */
    fun <B> viewBinding(inflate: (LayoutInflater) -> B): ReadOnlyProperty<Fragment, B> = app.ui.binding.viewBinding(inflate, this)

    /**
     * Resolves again on every call; the reified type lets a caller write get<Foo>() without
     * passing a class.
     */
    inline fun <reified R : Any> get(): R = AppComponent.get().get()

    /**
     * Resolves once, on the first read of the Lazy, and then keeps that instance.
     */
    inline fun <reified R : Any> inject(): Lazy<R> = lazy { get<R>() }

    /** The screen's height in pixels (0 before its view is laid out). */
    fun getHeight(): Int = view?.height ?: 0

    /**
     * Passes every ComponentContext member to the wrapped context, so it can stand in wherever a
     * context is expected.
     */
    class Scopes(private val context: ComponentContext) : ComponentContext by context {
        val logger: Log = Log()

        fun dispatch(event: EventPayload) = context.dispatch(event)

        inner class Log {
            // Logs through the logger that AppComponent.get returns at the time of the call, not
            // through the wrapped context.
            fun error(message: String) = AppComponent.get().logger().error(message)
        }
    }
}
