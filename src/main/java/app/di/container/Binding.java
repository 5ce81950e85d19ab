/*
 * Holds one registration in the container: a factory given the context and a FactoryDefinition,
 * its lifetime, and a state that starts Uninitialized and becomes Created once a singleton is
 * built and cached.
 */
package app.di.container;

import kotlin.jvm.functions.Function2;

import registry.FactoryDefinition;

import scope.ComponentContext;

public final class Binding<T> {
	public final Function2<ComponentContext, FactoryDefinition, T> factory;
	public final ComponentScope lifetime;
	public State<T> state;

	public Binding(ComponentScope lifetime, Function2<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) {
		super();
		this.lifetime = lifetime;
		this.factory = (Function2)factory;
		this.state = (State)(new Uninitialized());
	}

	public static final class Uninitialized<T> implements State<T> {
   	}

	public static final class Created<T> implements State<T> {
		public final T value;

		/**
		 * A null value still counts as created, so the factory is not called again for that
		 * Binding.
		 */
		public Created(T value) {
			super();
			this.value = value;
		}
	}

	public interface State<T> {
   	}
}
