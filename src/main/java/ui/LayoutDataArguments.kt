package ui

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlinx.serialization.KSerializer
import model.SerializableModel

/**
 * A screen's layout data kept in its arguments as JSON, so that the screen the system creates again
 * through its empty constructor (after a rotation, or once the process was stopped) reads it back.
 */
private const val LAYOUT_DATA = "layoutData"

fun <T : SerializableModel<T>> Fragment.keepLayoutData(layoutData: T) {
    arguments = bundleOf(LAYOUT_DATA to layoutData.toJson())
}

fun <T> Fragment.keptLayoutData(serializer: KSerializer<T>): Lazy<T> =
    lazy { SerializableModel.decode(serializer, requireArguments().getString(LAYOUT_DATA)!!) }
