/*
 * Declares how assemblies feed the dependency container: bindings keyed by created type and tag,
 * each with a scope and a factory that receives the resolving ComponentContext and the call's
 * FactoryDefinition, plus nested assemblies to register. Implementers supply only bind and
 * registerAssemblies; every other method forwards to one of them, so those two carry all
 * behaviour.
 */
package registry;

import app.di.container.BindingKey;
import app.di.container.ComponentScope;
import app.di2.Assembly;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import scope.ComponentContext;

/**
 * Receives the bindings and sub-assemblies of each assembly.
 */
public interface AutomationHost {
    /**
     * Binds the factory under the type and tag; a later bind with the same type and tag replaces it.
     */
    <T> BindingKey bind(KClass<T> createdType, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory);

    /**
     * Registers each assembly not registered yet.
     */
    void registerAssemblies(Assembly... assemblies);

    // the names callers use for bind and registerAssemblies
    default <T> BindingKey define(KClass<T> type, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) { return bind(type, scope, tag, factory); }
    /**
     * Like define above, provide and the four aliases after it pass their arguments to bind
     * unchanged, so overriding bind changes all seven.
     */
    default <T> BindingKey provide(KClass<T> type, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) { return bind(type, scope, tag, factory); }
    default <T> BindingKey bindProvider(KClass<T> type, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) { return bind(type, scope, tag, factory); }
    default <T> BindingKey declare(KClass<T> type, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) { return bind(type, scope, tag, factory); }
    default <T> BindingKey register(KClass<T> type, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) { return bind(type, scope, tag, factory); }
    default <T> BindingKey bindFactory(KClass<T> type, ComponentScope scope, Object tag, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) { return bind(type, scope, tag, factory); }
    /**
     * include and install hand the same vararg array to registerAssemblies, so they behave exactly
     * as it does.
     */
    default void include(Assembly... assemblies) { registerAssemblies(assemblies); }
    default void install(Assembly... assemblies) { registerAssemblies(assemblies); }
}
