package app.di.container;

import functions.BindingFactory;

import injection.FactoryDefinition;

import resolution.ComponentContext;

/**
 * One registration: its lifetime, the factory and any cached instance.
 */
public final class Binding<T> {
	public final BindingFactory<ComponentContext, FactoryDefinition, T> factory;
	public final ComponentScope lifetime;
	/**
	 * Starts as Uninitialized. Only singleton resolution replaces it with Created, and that write
	 * happens while holding this binding's monitor.
	 */
	public State<T> state;

	public Binding(ComponentScope lifetime, BindingFactory<? super ComponentContext, ? super FactoryDefinition, ? extends T> factory) {
		super();
		this.lifetime = lifetime;
		this.factory = (BindingFactory)factory;
		this.state = (State)(new Uninitialized());
	}

	public static final class Uninitialized<T> implements State<T> {
   	}

	public static final class Created<T> implements State<T> {
		public final T value;

		public Created(T value) {
			super();
			this.value = value;
		}
	}

	public interface State<T> {
   	}
}
