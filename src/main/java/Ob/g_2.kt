package Ob

import android.content.Context
import android.telephony.TelephonyManager
import com.google.android.gms.internal.measurement.e0_2
import com.allevan.core.conditions.CarrierCondition
import registry.FactoryDefinition
import scope.ComponentContext

/**
 * The kind picks which object this block builds; the tree constructs kind 3, the carrier condition
 * ConditionsComponent binds, built over the SIM operator of the device.
 */
class g_2(val kind: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        val componentContext: ComponentContext = a as ComponentContext
        val definition: FactoryDefinition = b as FactoryDefinition
        return when (this.kind) {
            else -> {
                val none = arrayOf<Any?>()
                val context = e0_2.g(componentContext.get(Context::class, Unit, FactoryDefinition(*none.copyOf(none.size)))) as Context
                // simOperatorName can be empty or null when no SIM is present; null becomes an
                // empty string, so the condition never receives null.
                val simOperatorName = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperatorName
                CarrierCondition(simOperatorName ?: "")
            }
        }
    }
}
