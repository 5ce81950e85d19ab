/*
 * A two-argument factory for the dependency registry. invoke casts its arguments to the component
 * context and the factory definition, then returns a new MetadataConditionFactory whatever the
 * kind, because the when has only an else branch.
 */
package Ob

import app.conditions.MetadataConditionFactory
import registry.FactoryDefinition
import scope.ComponentContext

/**
 * The kind picks which object this block builds; the tree constructs kind 4, the condition
 * resolver ConditionsComponent binds: a factory that looks up the condition parser bound under a
 * condition key.
 */
class f_2(val kind: Int) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        // A first argument that is not a ComponentContext, or a second that is not a
        // FactoryDefinition, fails here with a ClassCastException.
        val componentContext: ComponentContext = a as ComponentContext
        val definition: FactoryDefinition = b as FactoryDefinition
        return when (this.kind) {
            // Provider scope: a new factory is made on every lookup.
            else -> MetadataConditionFactory()
        }
    }
}
