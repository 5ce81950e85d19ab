/*
 * Checks the container's two-phase loading and its lookup by class and tag. A recording assembly
 * binds a shared List singleton and a StringBuilder provider. When asked to resolve dependencies,
 * it stores the context it was given and counts the keys bound at that moment. The tests load it
 * directly or nested in a parent assembly, then resolve through a helper that passes any arguments
 * to the factory. Singletons are built once per key, providers once per lookup, and an unbound key
 * fails with its class and tag in the message.
 */
package app.di.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.di2.Assembly;

import com.google.android.gms.internal.measurement.e0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;

import registry.AutomationHost;
import registry.FactoryDefinition;

import scope.ComponentContext;

public class ServiceContainerTest {
    /**
     * Its counters show how often register ran, how often the singleton factory ran and how many
     * keys existed when the resolve phase began.
     */
    private static final class ListModule implements Assembly {
        int registrations;
        int listsBuilt;
        ComponentContext resolvedWith;
        int keysSeen;

        @Override
        public void register(AutomationHost registrar) {
            registrations++;
            // listsBuilt stays at 1 across repeated lookups only because the scope is SINGLETON.
            // The tag "shared" is part of the key, so a lookup under Unit.INSTANCE does not find
            // this binding.
            registrar.bind(Reflection.getOrCreateKotlinClass(List.class), ComponentScope.SINGLETON, "shared", (context, params) -> {
                listsBuilt++;
                return new ArrayList<>();
            });
            // The factory reads args[0] as a String, so every lookup of this key must pass at
            // least one String argument. The PROVIDER scope makes each lookup build a new builder.
            registrar.bind(Reflection.getOrCreateKotlinClass(StringBuilder.class), ComponentScope.PROVIDER, Unit.INSTANCE,
                    (context, params) -> new StringBuilder((String) params.args[0]));
        }

        @Override
        public void resolveDependencies(ComponentContext resolver) {
            resolvedWith = resolver;
            // The always-true filter counts every key registered when this runs. Nested under a
            // parent it sees 3: the two bindings here plus the parent's later String binding,
            // which shows this phase waits for every registration.
            keysSeen = resolver.filterKeys(key -> true).size();
        }
    }

    /**
     * Wraps the arguments in a FactoryDefinition, which the factories read as params.args, and
     * hands resolve's result to e0_2.g before returning it.
     */
    private static Object get(ServiceContainer container, Class<?> type, Object tag, Object... args) {
        return e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(type), tag, new FactoryDefinition(args)));
    }

    @Test
    public void resolvesSingletonsOnceAndProvidersAnewUnderTheirTags() {
        ServiceContainer container = new ServiceContainer();
        ListModule module = new ListModule();
        container.loadAssemblies(Collections.singletonList(module));

        // The container passes itself as the context of the resolve phase.
        assertSame(container, module.resolvedWith);
        Object shared = get(container, List.class, "shared");
        assertSame(shared, get(container, List.class, "shared"));
        assertEquals(1, module.listsBuilt);
        // Calling resolve directly on this unbound key gives a result whose value is null rather
        // than an exception.
        assertNull(container.resolve(Reflection.getOrCreateKotlinClass(List.class), Unit.INSTANCE, new FactoryDefinition()).value);

        Object first = get(container, StringBuilder.class, Unit.INSTANCE, "a");
        Object second = get(container, StringBuilder.class, Unit.INSTANCE, "b");
        assertNotSame(first, second);
        assertEquals("a", first.toString());
        assertEquals("b", second.toString());
    }

    @Test
    public void subAssembliesRegisterOnceAndResolveAfterAllRegistrations() {
        ServiceContainer container = new ServiceContainer();
        ListModule child = new ListModule();
        Assembly parent = new Assembly() {
            @Override
            public void register(AutomationHost registrar) {
                registrar.registerAssemblies(child);
                // The same child instance is registered twice; its count of 1 below shows the
                // second registration is skipped.
                registrar.registerAssemblies(child);
                registrar.bind(Reflection.getOrCreateKotlinClass(String.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) -> "late");
            }

            @Override
            public void resolveDependencies(ComponentContext resolver) {
            }
        };
        container.loadAssemblies(Collections.singletonList(parent));

        assertEquals(1, child.registrations);
        assertSame(container, child.resolvedWith);
        assertEquals(3, child.keysSeen);
    }

    @Test
    public void anUnboundTypeFailsNamingItsKey() {
        ServiceContainer container = new ServiceContainer();
        container.loadAssemblies(Collections.singletonList(new ListModule()));

        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> get(container, UUID.class, "device"));
        // The message must carry the class name and the tag in the form tag=device.
        assertTrue(failure.getMessage(), failure.getMessage().contains("java.util.UUID"));
        assertTrue(failure.getMessage(), failure.getMessage().contains("tag=device"));
    }
}
