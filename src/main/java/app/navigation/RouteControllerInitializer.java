/*
 * Supplies the RouteController for a lazy property. invoke asks the component context for an
 * instance by RouteController's Kotlin class, the stored unit value and a FactoryDefinition built
 * from the stored arguments. It returns that result after passing it through e0_2.g.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;

import registry.FactoryDefinition;

import scope.ComponentContext;

import scope.ComponentContext;

import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.route.RouteController;

import java.util.Arrays;

import kotlin.Unit;

public final class RouteControllerInitializer implements Function0 {
	public final ComponentContext component;
	public final Object unit;
	public final Object[] args;

	public RouteControllerInitializer(ComponentContext dependencyContainer, Unit unit, Object[] objArr) {
		this.component = dependencyContainer;
		this.unit = unit;
		this.args = objArr;
	}

	@Override
	public final Object invoke() {
		KClass kotlinClass = Reflection.getOrCreateKotlinClass(RouteController.class);
		// Copies args so that the definition does not share the array this initializer holds.
		FactoryDefinition factoryDefinition = new FactoryDefinition((Object[]) Arrays.copyOf(this.args, this.args.length));
		return e0_2.g(this.component.get(kotlinClass, this.unit, factoryDefinition));
	}
}
