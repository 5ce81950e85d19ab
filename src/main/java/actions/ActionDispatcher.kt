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
    @JvmStatic
    fun dispatch(context: ComponentContext, event: EventPayload) = context.dispatch(event)

    /** The translator of the content's texts, for the view bindings' localized texts. */
    @JvmStatic
    fun getTranslator(context: ComponentContext): TextTranslator = context.get()

    // the name the view models use
    @JvmStatic
    fun translator(context: ComponentContext): TextTranslator = getTranslator(context)
}
