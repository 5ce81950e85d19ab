package Ob

import registry.FactoryDefinition
import scope.ComponentContext
import app.device.AndroidDeviceInfo

/**
 * The kind picks which object this block builds; the build has kind 0 (the device info), the
 * others are in BindingFactoryUnusedKinds.
 */
class BindingFactory(val kind: Int): kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        // Both arguments are cast unchecked, so a caller passing other types gets a
        // ClassCastException here.
        val componentContext: ComponentContext = a as ComponentContext
        val definition: FactoryDefinition = b as FactoryDefinition
        return when (this.kind) {
            else -> AndroidDeviceInfo()
        }
    }
}
