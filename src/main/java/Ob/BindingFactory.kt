package Ob

import registry.FactoryDefinition
import scope.ComponentContext
import app.device.AndroidDeviceInfo
import com.allevan.lorroren.commands.CommandResolver
import com.allevan.lorroren.commands.ConcreteCommandExecutor
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The kind picks which object this block builds; the build has kind 0 (the device info) and the
 * command executor (CommandsModule's kind 4, any other kind); kinds 1 to 3 are in
 * BindingFactoryUnusedKinds.
 */
class BindingFactory(val kind: Int): kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        // Both arguments are cast unchecked, so a caller passing other types gets a
        // ClassCastException here.
        val componentContext: ComponentContext = a as ComponentContext
        val definition: FactoryDefinition = b as FactoryDefinition
        return when (this.kind) {
            0 -> AndroidDeviceInfo()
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
