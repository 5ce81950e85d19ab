/*
 * Creates badge rows as views in code, one call per badge, sizing each image by the screen
 * density.
 */
package app.badges3

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.badges.BadgeViewData

/**
 * Builds the badges screen's rows: each badge's image, name and description, earned badges opaque
 * and locked ones faded; a tapped row hands its badge to [onBadgeClick].
 */
class BadgeAdapter(@JvmField val onBadgeClick: (BadgeViewData) -> Unit) {
    /** The side of a row's badge image, in pixels. */
    fun imageSize(context: Context): Int = (64 * context.resources.displayMetrics.density).toInt()

    fun row(context: Context, badge: BadgeViewData): View {
        // Example: density 2.0 gives 128 px and 1.5 gives 96; toInt drops any fraction.
        val size = imageSize(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            // The row carries the badge id as its tag.
            tag = badge.id
            alpha = if (badge.isEarned) 1f else 0.5f
            // The image is a square of that size.
            addView(ImageView(context).apply { setImageDrawable(badge.image) }, LinearLayout.LayoutParams(size, size))
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = badge.name })
                addView(TextView(context).apply { text = badge.description })
            })
            // One listener is built per row from this adapter and the row's badge; each tap passes
            // the tapped view to it.
            val listener = BadgeClickListener(this@BadgeAdapter, badge)
            setOnClickListener { listener.invoke(it) }
        }
    }
}
