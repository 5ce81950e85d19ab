package Ob

import di.AppComponent
import registry.FactoryDefinition
import scope.ComponentContext
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.telephony.TelephonyManager
import app.device.AndroidDeviceInfo
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.core.conditions.CarrierCondition

// The kind R8 merged into BindingFactory that nothing in the tree constructs (3 the carrier
// condition); moved here, out of the build, until its owner comes in. BindingFactory keeps kind 0
// (di2.AppModule's DeviceInfo), kind 1 (ModuleRegistrar's geofence client), kind 2 (EventModule's
// reminders presenter) and the command executor (CommandsModule's kind 4, the other kinds).
internal object BindingFactoryUnusedKinds {
    fun invoke(kind: Int, componentContext: ComponentContext, definition: FactoryDefinition): Any? {
        return when (kind) {
            3 -> {
                val componentContextKey = Context::class
                val unit = Unit
                val uj = arrayOf<Any?>()
                val obj = e0_2.g(componentContext.get(componentContextKey, unit, FactoryDefinition(*uj.copyOf(uj.size)))) as Context
                // simOperatorName can be empty or null when no SIM is present.
                val simOperatorName = (obj.getSystemService("phone") as TelephonyManager).simOperatorName
                // A null operator name becomes an empty string, so the condition never receives
                // null.
                CarrierCondition(simOperatorName ?: "")
            }
        }
    }
}
