package Ob

import di.AppComponent
import I6.TextTranslator
import app.installation.LocalStorageResolver
import registry.FactoryDefinition
import scope.ComponentContext
import di.ComponentProvider as Provider
import S7.EventConfigHolder
import T7.ScheduleRemindersStep
import V7.Presenter
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.telephony.TelephonyManager
import app.device.AndroidDeviceInfo
import app.device.DeviceInfo
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.core.conditions.CarrierCondition
import notifications2.NotificationPermissionProvider

// The kinds R8 merged into BindingFactory that nothing in the tree constructs (2 the reminders
// presenter, 3 the carrier condition); moved here, out of the build, until their owners come in.
// BindingFactory keeps kind 0 (di2.AppModule's DeviceInfo), kind 1 (ModuleRegistrar's geofence
// client) and the command executor (CommandsModule's kind 4, the other kinds).
internal object BindingFactoryUnusedKinds {
    fun invoke(kind: Int, componentContext: ComponentContext, definition: FactoryDefinition): Any? {
        return when (kind) {
            2 -> {
                val em = arrayOf<Any?>()
                val unit = Unit
                Presenter(
                    e0_2.g(componentContext.get(EventConfigHolder::class, unit, FactoryDefinition(*em.copyOf(em.size)))) as EventConfigHolder,
                    Provider<LocalStorageResolver>(LocalStorageResolver::class, componentContext, unit),
                    e0_2.g(componentContext.get(ScheduleRemindersStep::class, unit, FactoryDefinition(*em.copyOf(em.size)))) as ScheduleRemindersStep,
                    e0_2.g(componentContext.get(DeviceInfo::class, unit, FactoryDefinition(*em.copyOf(em.size)))) as DeviceInfo,
                    e0_2.g(componentContext.get(NotificationPermissionProvider::class, unit, FactoryDefinition(*em.copyOf(em.size)))) as NotificationPermissionProvider,
                    e0_2.g(componentContext.get(TextTranslator::class, unit, FactoryDefinition(*em.copyOf(em.size)))) as TextTranslator
                )
            }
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
