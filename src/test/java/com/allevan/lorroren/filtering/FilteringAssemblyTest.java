/*
 * Registers FilteringAssembly in a fresh container and resolves a FilteringHandler with a
 * FactoryDefinition holding a mode and filtering info per mode. It then checks the handler's mode,
 * the first predicate it computes, and that resolving again gives another instance. Written in
 * Java, the test reaches the Kotlin APIs through their Java-facing forms: a KClass via Reflection,
 * Unit.INSTANCE, and runBlocking and first via BuildersKt and FlowKt.
 */
package com.allevan.lorroren.filtering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.di.container.ServiceContainer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import registry.FactoryDefinition;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilteringAssemblyTest {
    /**
     * One checkbox filter, day, with a single friday tag option marked active; the top-level
     * predicate refers to that filter by id.
     */
    private static final String RESPONSE = "{\"predicate\":{\"type\":\"filter\",\"id\":\"day\"},\"filters\":{\"day\":{"
            + "\"type\":\"checkbox\",\"label\":\"Day\",\"operator\":\"OR\",\"index\":0,\"options\":["
            + "{\"label\":\"Friday\",\"value\":{\"type\":\"tag\",\"tag\":\"friday\"},\"isActive\":true}]}}}";

    @Test
    public void eachListGetsItsOwnHandlerForTheModeAndFiltersItIsResolvedWith() throws InterruptedException {
        ServiceContainer container = new ServiceContainer();
        container.registerAssemblies(new FilteringAssembly());
        FilteringInfo favorites = new FilteringInfo(Json.Default.decodeFromString(FilteringInfoResponse.Companion.serializer(), RESPONSE));
        // Only MY_FAVORITES has filtering info, and it is also the mode asked for.
        FactoryDefinition params = new FactoryDefinition(FilteringHandler.Mode.MY_FAVORITES, Map.of(FilteringHandler.Mode.MY_FAVORITES, favorites));

        FilteringHandler handler = (FilteringHandler) container.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, params).value;
        assertEquals(FilteringHandler.Mode.MY_FAVORITES, handler.getMode());
        // Blocks until the handler's predicate flow gives its first value, built from the active
        // option.
        FilteringPredicate.FilteringPredicateComputed computed = (FilteringPredicate.FilteringPredicateComputed) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(handler.computedPredicate(), continuation));
        // With friday active, an item tagged friday passes and one tagged only saturday does not.
        assertTrue(computed.predicate().test(List.of("friday")));
        assertFalse(computed.predicate().test(List.of("saturday")));
        // Same parameters, yet another instance, so each list that resolves a handler gets its
        // own.
        assertNotSame(handler, container.resolve(Reflection.getOrCreateKotlinClass(FilteringHandler.class), Unit.INSTANCE, params).value);
    }
}
