/*
 * Connects a layout-data screen to the bottom sheet it is shown in. decodeData hands the encoded
 * text to the subclass's inflate and casts the result to T. The sheet is looked up on every use as
 * the parent fragment, and isCancelable and dismiss act only when that parent is a
 * BottomSheetContainerFragment.
 */
package base

import model.SerializableModel
import ui.BottomSheetContainerFragment
import ui.ScreenMetrics

/**
 * A layout-data screen presented in a bottom sheet over the activity (the router presents a
 * [ScreenMetrics] screen so): its data decoded by [inflate], and the sheet it sits in closed by
 * [dismiss] or kept from closing on back and outside taps by [isCancelable].
 */
abstract class LayoutDataFragment<T : SerializableModel<T>>(data: T?) : ui.LayoutDataFragment<T>(data), ScreenMetrics {
    /** The screen's layout data decoded from the JSON the layout data store keeps. */
    abstract fun inflate(encodedData: String): layout.LayoutData

    /**
     * The cast to T is erased at run time, so if inflate returns something that is not a T, the
     * ClassCastException appears where the caller uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun decodeData(encodedData: String): T = inflate(encodedData) as T

    /**
     * Computed on each read, so it follows the current parent; it is null when the screen is not
     * inside a BottomSheetContainerFragment.
     */
    private val sheet: BottomSheetContainerFragment? get() = parentFragment as? BottomSheetContainerFragment

    /** Whether the sheet closes on back and on a tap outside it. */
    var isCancelable: Boolean
        get() = sheet?.isCancelable ?: true
        set(value) {
            // Without a sheet the value is dropped, and the getter keeps returning true.
            sheet?.isCancelable = value
        }

    /** Closes the sheet the screen is presented in. */
    fun dismiss() {
        // Allowing state loss lets this be called after the activity has saved its state without
        // throwing.
        sheet?.dismissAllowingStateLoss()
    }
}
