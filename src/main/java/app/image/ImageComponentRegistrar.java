package app.image;

import registry.AutomationHost;

import scope.ComponentContext;

import app.bindings.DataBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.di.container.ComponentScope;
import app.di2.Assembly;
import app.di2.Assembly.Defaults;
import app.permissions.BindingFactory;

import kotlin.Unit;

/**
 * Registers the image service and the image client with the dependency container as
 * provider-scoped bindings, each built by its own factory object.
 */
public final class ImageComponentRegistrar implements Assembly {
	@Override
	public final void resolveDependencies(ComponentContext resolver) {
		// Leaves dependency resolution to the interface's default behaviour.
		Defaults.resolveDefault(resolver);
	}
	
	@Override
	public final void register(AutomationHost registrar) {
		Intrinsics.checkNotNullParameter(registrar, "registrar");
		// Both bindings use PROVIDER scope and pass Unit as the extra argument.
		registrar.bind(Reflection.getOrCreateKotlinClass(ImageService.class), ComponentScope.PROVIDER, Unit.INSTANCE, new DataBindings(2));
		registrar.bind(Reflection.getOrCreateKotlinClass(ImageClient.class), ComponentScope.PROVIDER, Unit.INSTANCE, new BindingFactory(2));
	}
}
