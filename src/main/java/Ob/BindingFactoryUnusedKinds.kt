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
import W2.Settings
import W2.Sources
import kotlinx.coroutines.Dispatchers
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.device.AndroidDeviceInfo
import app.device.DeviceInfo
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.app.location.GeofenceBroadcastReceiver
import com.allevan.core.conditions.CarrierCondition
import notifications2.NotificationPermissionProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import geofence.FusedVendor
import p3.Flags

// The kinds R8 merged into BindingFactory that nothing in the tree constructs (1 the geofence
// vendor, 2 the reminders presenter, 3 the carrier condition); moved here, out of the build, until
// their owners come in. BindingFactory keeps kind 0 (di2.AppModule's DeviceInfo) and the command
// executor (CommandsModule's kind 4, the other kinds).
internal object BindingFactoryUnusedKinds {
    fun invoke(kind: Int, componentContext: ComponentContext, definition: FactoryDefinition): Any? {
        return when (kind) {
            1 -> {
                // This branch resolves Context from the application component instead of the
                // passed context.
                val ktx = AppComponent.componentContext()
                val none = arrayOf<Any?>()
                val unit = Unit
                val obj = e0_2.g(ktx.get(Context::class, unit, FactoryDefinition(*none.copyOf(none.size)))) as Context
                val flag = Flags.value
                val fusedSource = FusedLocationProviderClient(obj, GeofencingClient.defaults, Sources.Scope.defaultSpec, Settings.Source.fallback)
                // Geofence transitions are delivered to the broadcast receiver through this intent
                val intent = Intent(obj, GeofenceBroadcastReceiver::class.java)
                intent.action = "com.allevan.app.ACTION_GEOFENCE_EVENT"
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast for every call and
                // refreshes its intent. FLAG_IMMUTABLE is required when targeting Android 12 or
                // later.
                val broadcast = PendingIntent.getBroadcast(
                    obj,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val regionSource = GeofencingClient(obj, GeofencingClient.defaults, Sources.Scope.defaultSpec, Settings.Source.fallback)
                FusedVendor(fusedSource, broadcast, regionSource)
            }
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
