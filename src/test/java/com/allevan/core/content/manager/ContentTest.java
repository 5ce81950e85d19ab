/*
 * Round-trips a Content through toJson and SerializableModel decode, then checks what came back:
 * the number of states, the current timestamp, the opened recipes and the archive file. Before any
 * of this, the app graph is set to a LocaleSettings proxy that forwards every call to a container
 * holding Json.Default as a singleton.
 */
package com.allevan.core.content.manager;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.recipe.ContentRecipeInfo;

import di.AppComponent;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import model.SerializableModel;

import org.junit.Test;

public class ContentTest {
    @Test
    public void aContentsHistoryKeepsOneOpenedStateAndIsReadBackWithItsArchiveAndInstants() {
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        // The history starts from the no-argument StateHistory, and only the two Opened states are
        // added to it.
        Content content = new Content(new ContentArchive(new File("contents/festival-2026.zip"), "s3cret"), 3, 1, "festival", new StateHistory());
        Set<ContentRecipeInfo> recipes = Set.of(new ContentRecipeInfo("schedule", 2));
        content.addState(new State.Opened(Instant.ofEpochMilli(1_000_000), recipes));
        // a second Opened in a row does not add a state
        content.addState(new State.Opened(Instant.ofEpochMilli(2_000_000), Set.of()));

        Content back = SerializableModel.Companion.decode(Content.Companion.serializer(), content.toJson());

        // Two states: the one the new StateHistory starts with and the first Opened. Had the
        // second Opened been appended, the count would be three.
        assertEquals(2, StateHistoryKt.getStates(back.stateHistory).size());
        // The current timestamp is the first Opened's 1_000_000 ms, so the repeated Opened neither
        // appended nor replaced it.
        assertEquals(Instant.ofEpochMilli(1_000_000), back.stateHistory.getCurrent().getTimestamp());
        // The recipes likewise come from the first Opened, not from the empty set the second one
        // carried.
        assertEquals(recipes, back.getOpenedRecipes());
        // the archive's path is kept as given, relative
        assertEquals(new File("contents/festival-2026.zip"), back.getArchive().getFile());
    }
}
