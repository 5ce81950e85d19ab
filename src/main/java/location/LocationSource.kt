package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * The device's location as the map screen reads it: whether the app may show where the user is.
 */
class LocationSource(private val context: Context) {

    /** True while the app holds a location permission (fine or coarse). */
    fun isPermissionGranted(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
