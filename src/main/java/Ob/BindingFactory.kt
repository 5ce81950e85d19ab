/*
 * Builds dependency objects by number: a Function2 that receives a ComponentContext and a
 * FactoryDefinition and, by its kind, constructs device info, a geofence client, a presenter, a
 * carrier condition or a command executor. Kinds 2 and 3 resolve their dependencies from the
 * context passed in, while kind 1 and the fallback branch resolve from
 * AppComponent.componentContext() instead. Each lookup passes a fresh FactoryDefinition built from
 * an empty array.
 */
package Ob

import registry.FactoryDefinition
import scope.ComponentContext
import app.device.AndroidDeviceInfo
import di.AppComponent
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import com.google.android.gms.internal.measurement.e0_2
import com.google.android.gms.location.LocationServices
import com.allevan.app.location.GeofenceBroadcastReceiver
import geofence.GeofenceClient as FusedVendor
import com.allevan.lorroren.commands.CommandResolver
import com.allevan.lorroren.commands.ConcreteCommandExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import I6.TextTranslator
import app.installation.LocalStorageResolver
import di.ComponentProvider as Provider
import S7.EventConfigHolder
import T7.ScheduleRemindersStep
import V7.Presenter
import app.device.DeviceInfo
import com.allevan.core.conditions.CarrierCondition
import notifications2.NotificationPermissionProvider

/**
 * kind picks the branch; any value other than 0 to 3, including a negative one, builds a command
 * executor.
 */
class BindingFactory(val kind: Int): kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        // Both arguments are cast before the switch, so a wrong argument type throws
        // ClassCastException for every kind, even for kinds that never use that argument.
        val componentContext: ComponentContext = a as ComponentContext
        val definition: FactoryDefinition = b as FactoryDefinition
        return when (this.kind) {
            0 -> AndroidDeviceInfo()
            1 -> {
                // Context comes from the app-wide component context here, not from
                // componentContext.
                val ktx = AppComponent.componentContext()
                val none = arrayOf<Any?>()
                val unit = Unit
                val obj = e0_2.g(ktx.get(Context::class, unit, FactoryDefinition(*none.copyOf(none.size)))) as Context
                val fusedSource = LocationServices.getFusedLocationProviderClient(obj)
                // Geofence transitions are delivered to the broadcast receiver through this intent
                val intent = Intent(obj, GeofenceBroadcastReceiver::class.java)
                intent.action = "com.allevan.app.ACTION_GEOFENCE_EVENT"
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one broadcast for every call and
                // refreshes its intent. FLAG_MUTABLE lets the system add geofence transition extras
                // when targeting Android 12 or later.
                val broadcast = PendingIntent.getBroadcast(
                    obj,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
                // The fused location client, the pending intent and the geofencing client go to
                // the geofence client in that order.
                val regionSource = LocationServices.getGeofencingClient(obj)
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
                // "phone" is the TELEPHONY_SERVICE name, so the cast to TelephonyManager matches
                // what the system returns.
                val simOperatorName = (obj.getSystemService("phone") as TelephonyManager).simOperatorName
                // A null operator name becomes the empty string, so CarrierCondition always gets a
                // non-null value.
                CarrierCondition(simOperatorName ?: "")
            }
            else -> {
                val ktx = AppComponent.componentContext()
                val none = arrayOf<Any?>()
                ConcreteCommandExecutor(
                    e0_2.g(ktx.get(CommandResolver::class, Unit, FactoryDefinition(*none.copyOf(none.size)))) as CommandResolver,
                    CoroutineScope(Dispatchers.Main)
                )
            }
        }
    }
}
