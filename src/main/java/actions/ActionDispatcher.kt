/*
 * Static forwarders for callers that need a fixed entry point. dispatch passes the event to the
 * context's dispatch extension. The translator is looked up from the context on every call, and
 * translator simply calls getTranslator. applyTextStyle hands the style's fonts to
 * util.ActionDispatcher.
 */
package actions

import analytics.EventPayload
import app.di.get
import app.translation.TextTranslator
import dispatch.dispatch
import scope.ComponentContext

/**
 * The entry point Kotlin callers name for dispatching an event: it goes to the app's metrics
 * service, which passes it on to every analytics provider.
 */
object ActionDispatcher {
    /**
     * JvmStatic lets Java call these as static methods; dispatch returns whatever the context's
     * dispatch returns.
     */
    @JvmStatic
    fun dispatch(context: ComponentContext, event: EventPayload) = context.dispatch(event)

    /** The translator of the content's texts, for the view bindings' localized texts. */
    @JvmStatic
    fun getTranslator(context: ComponentContext): TextTranslator = context.get()

    /** The view takes the text style's font (util.ActionDispatcher), under the name the filter options call. */
    @JvmStatic
    fun applyTextStyle(view: android.widget.TextView, style: com.allevan.lorroren.textstyle.subsystem.TextStyle) =
        util.ActionDispatcher.applyTextStyle(view, style.fonts)

    // the name the view models use
    @JvmStatic
    fun translator(context: ComponentContext): TextTranslator = getTranslator(context)
}
