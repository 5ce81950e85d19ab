/*
 * Posted from a pre-draw, run asks the changed view and then its owner for a new layout, so the
 * next pass measures both under the new rule.
 */
package layout

import android.view.View

/**
 * The layout pass a widget posts after changing a view's size rule inside a pre-draw (the frame
 * being drawn keeps the old layout): the text-on-image widget posts it (kind 1) once its title's
 * max lines fit its container of [height] px, so the title and the widget are laid out again.
 */
class PostedLayoutAction(val height: Int, val kind: Int, val owner: View, val view: View) : Runnable {
    override fun run() {
        view.requestLayout()
        owner.requestLayout()
    }
}
