/*
 * Widget definition under LorroRen.Widget.Ad whose params list weighted ads. createDetails decodes
 * them, draws one at random by weight and maps it into CardAdWidgetLayoutParameters for
 * CardAdWidget views. The draw happens in createDetails, so the chosen ad is fixed in the details
 * it returns.
 */
package com.allevan.lorroren.widgets.ui

import android.content.Context
import com.allevan.lorroren.widgets.WidgetCollectionConfiguration
import com.allevan.lorroren.widgets.initializer.CardAdWidgetLayoutParameters
import com.allevan.lorroren.widgets.initializer.CardAdWidgetParameters
import dorvanix.CardAdWidget
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import model.SerializableModel
import widgetdefs.Widget
import widgetkit.WidgetErrors
import widgetkit.WidgetView
import kotlin.random.Random

/**
 * The card ad widget "LorroRen.Widget.Ad": of the ads its params list (CardAdWidgetParameters), it
 * shows one, picked in proportion to its weight, in a card (dorvanix.CardAdWidget). With no ad to
 * show (none listed, or none with a weight) the widget is not shown.
 */
class AdWidget : Widget<CardAdWidgetLayoutParameters>() {
    override val key: WidgetCollectionConfiguration.Instance.WidgetKey get() = Companion.key

    override fun createDetails(params: JsonElement): CardAdWidgetLayoutParameters {
        // Either decoding failure becomes a ParseFailure naming the widget key, with the original
        // exception as its cause.
        val ads = try {
            SerializableModel.decode(CardAdWidgetParameters.serializer(), params).ads
        } catch (e: SerializationException) {
            throw WidgetErrors.ParseFailure("Invalid params for widget $key", e)
        } catch (e: IllegalArgumentException) {
            throw WidgetErrors.ParseFailure("Invalid params for widget $key", e)
        }
        // An empty list, or one whose weights are all zero or less, makes pick return null, which
        // is reported as a ConfigFailure rather than a parse error.
        val ad = pick(ads) ?: throw WidgetErrors.ConfigFailure("No ad to show in widget $key")
        return CardAdWidgetLayoutParameters(
            imageName = ad.image,
            onTapRouteLink = ad.onTapRouteLink,
            accessibilityLabel = ad.accessibilityLabel,
            analytics = CardAdWidgetLayoutParameters.Analytics(ad.analytics.itemName, ad.analytics.itemId),
        )
    }

    private fun pick(ads: List<CardAdWidgetParameters.Ad>): CardAdWidgetParameters.Ad? {
        // Negative weights count as zero, both here and when walking the list below.
        val total = ads.sumOf { it.weight.coerceAtLeast(0) }
        if (total == 0) return null
        // point is drawn from 0 up to total minus 1, so every unit of weight is equally likely.
        var point = Random.nextInt(total)
        // Walks the ads, subtracting each clamped weight until point drops below zero. With
        // weights 3, 0 and 1 the total is 4. For point 2, the first ad leaves -1 and is chosen.
        // For point 3, the steps leave 0, 0, then -1, so the third ad is chosen. The odds are
        // therefore 3 in 4 and 1 in 4.
        return ads.first { ad ->
            point -= ad.weight.coerceAtLeast(0)
            // Because point is below the sum of the weights, some ad always takes it below zero,
            // so first never runs out. A zero-weight ad subtracts nothing and so is never the one
            // chosen.
            point < 0
        }
    }

    /**
     * Unchecked because of erasure: only the fact that CardAdWidget is a WidgetView is checked at
     * runtime, not its parameter type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createView(context: Context): WidgetView<CardAdWidgetLayoutParameters> =
        CardAdWidget(context) as WidgetView<CardAdWidgetLayoutParameters>

    companion object {
        @JvmField
        val key = WidgetCollectionConfiguration.Instance.WidgetKey("LorroRen.Widget.Ad", 1)
    }
}
