/*
 * Defines instance lookup for the container: resolve finds the binding for a type and tag and
 * returns its key with the instance built from a FactoryDefinition, and filterKeys lists the
 * binding keys a predicate accepts. Every other method forwards to one of these two, so
 * implementers supply just them.
 */
package scope;

import app.di.container.BindingKey;

import base.Tuple;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import registry.FactoryDefinition;

/**
 * Resolves bound instances by type and tag; the receiver of every binding factory.
 */
public interface ComponentContext {
    /**
     * Looks up the binding of the type under the tag (Unit.INSTANCE for none) and builds or returns
     * its instance with the given parameters. The result's value is null when nothing is bound.
     */
    <T> Tuple<BindingKey, T> resolve(KClass<T> createdType, Object tag, FactoryDefinition definition);

    /**
     * Keys of every binding the predicate accepts.
     */
    List<BindingKey> filterKeys(Function1<? super BindingKey, Boolean> predicate);

    // the names callers use for resolve and filterKeys
    default <T> Tuple<BindingKey, T> get(KClass<T> type, Object tag, FactoryDefinition definition) { return resolve(type, tag, definition); }
    /**
     * get, _get, getInstance and h only forward to resolve, so all four give the same null value
     * when nothing is bound.
     */
    default <T> Tuple<BindingKey, T> _get(KClass<T> type, Object tag, FactoryDefinition definition) { return resolve(type, tag, definition); }
    default <T> Tuple<BindingKey, T> getInstance(KClass<T> type, Object tag, FactoryDefinition definition) { return resolve(type, tag, definition); }
    default <T> Tuple<BindingKey, T> h(KClass<T> type, Object tag, FactoryDefinition definition) { return resolve(type, tag, definition); }
    /**
     * findBindings, keysMatching, findAll and c pass the predicate to filterKeys unchanged.
     */
    default List<BindingKey> findBindings(Function1<? super BindingKey, Boolean> predicate) { return filterKeys(predicate); }
    default List<BindingKey> keysMatching(Function1<? super BindingKey, Boolean> predicate) { return filterKeys(predicate); }
    default List<BindingKey> findAll(Function1<? super BindingKey, Boolean> predicate) { return filterKeys(predicate); }
    default List<BindingKey> c(Function1<? super BindingKey, Boolean> predicate) { return filterKeys(predicate); }
}
