/*
 * A predicate over binding keys, usable wherever a function from key to Boolean is expected.
 */
package deferredcommand

import app.di.container.BindingKey
import kotlin.reflect.KClass

/**
 * Matches the binding keys whose type is [type] or a subtype of it, whatever their tag, so that
 * every binding of that kind can be resolved.
 */
class CollectionQuery(private val type: KClass<*>) : (BindingKey) -> Boolean {
    /**
     * True when key.klass is type itself, a subclass of it or a class implementing it.
     */
    override fun invoke(key: BindingKey): Boolean = type.java.isAssignableFrom(key.klass.java)
}
