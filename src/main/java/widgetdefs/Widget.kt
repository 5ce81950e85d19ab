/*
 * Base of a widget kind. A subclass supplies the key, the view factory and the decoding of params
 * into its details, and createViewModel decodes the params and pairs them with the key and screen
 * name for one slot. Decoding runs on each createViewModel call, so bad params throw there.
 * decodeDetails turns both serialization and argument errors into a ParseFailure naming the key,
 * so callers handle one error type.
 */
package widgetdefs

import android.content.Context
import androidx.fragment.app.Fragment
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import widgetkit.WidgetErrors
import widgetkit.WidgetView
import widgetmodel.IndexedViewModel

/**
 * A kind of widget a widget collection can show, bound in DI under its key (see
 * WidgetRegistrations): it decodes the params a collection gives it into its details and makes the
 * view that shows them.
 */
abstract class Widget<T : SerializableModel<T>> {
    /**
     * The key both selects this widget in a collection and names it in ParseFailure messages.
     */
    abstract val key: WidgetCollectionConfiguration.Instance.WidgetKey

    abstract fun createView(context: Context): WidgetView<T>

    /** The widget's details decoded from its params. */
    abstract fun createDetails(params: JsonElement): T

    /**
     * The model of one slot showing this widget with the given params on the screen.
     */
    fun createViewModel(params: JsonElement, screenName: String, origin: Fragment): IndexedViewModel =
        WidgetViewModel(key, createDetails(params), screenName)

    /** Params that do not decode with the serializer fail as a ParseFailure. */
    protected fun decodeDetails(serializer: KSerializer<T>, params: JsonElement): T =
        try {
            // Only SerializationException and IllegalArgumentException are wrapped, each kept as
            // the cause. Any other exception passes through unchanged.
            SerializableModel.decode(serializer, params)
        } catch (e: SerializationException) {
            throw WidgetErrors.ParseFailure("Invalid params for widget $key", e)
        } catch (e: IllegalArgumentException) {
            throw WidgetErrors.ParseFailure("Invalid params for widget $key", e)
        }

    /** The widget of one slot: its key, its details and the screen it is shown on. */
    data class WidgetViewModel<T>(
        val key: WidgetCollectionConfiguration.Instance.WidgetKey,
        val details: T,
        val screenName: String,
    ) : IndexedViewModel
}
