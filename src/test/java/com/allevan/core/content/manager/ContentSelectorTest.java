/*
 * Checks how ContentRecipeResolver picks contents and project keys out of a set of Content
 * objects. Each test builds a resolver through a ServiceContainer that binds Json, an
 * AndroidFileStore on the Robolectric application, a RunConfiguration and the resolver factory.
 * Contents are made by helpers that prepend a Created state and append Opened, Processed or
 * Applied states. resolveContents is expected to filter by project, schema and processed recipe
 * and to order the result. resolveKeys is expected to list the other projects that were applied,
 * latest first.
 */
package com.allevan.core.content.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.content3.ContentRecipeResolver;
import app.contentfactories.RunConfigurationFactory;
import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.files.AndroidFileStore;
import app.files.FileStore;
import app.resolverfactories.ContentRecipeResolverFactory;

import com.allevan.core.content.archive.ContentArchive;
import com.allevan.core.content.initialcontent.RunConfiguration;
import com.allevan.core.content.recipe.ContentRecipeKey;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import logging.Logger;
import registry.FactoryDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentSelectorTest {
    private static final ContentRecipeKey CORE = new ContentRecipeKey("Core", 1);
    private static final ContentRecipeKey MAPS = new ContentRecipeKey("Maps", 2);

    /**
     * Resolves a new ContentRecipeResolver from a fresh container on each call. The FileStore and
     * RunConfiguration it may need are bound first, and the resolved object is read from the
     * result's value field.
     */
    private static ContentRecipeResolver resolver() {
        ServiceContainer container = new ServiceContainer();
        // A logger that drops every message, only there so AndroidFileStore can be built.
        Logger logger = (level, message, tag, throwable, args) -> { };
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        container.bind(Reflection.getOrCreateKotlinClass(FileStore.class), ComponentScope.PROVIDER, Unit.INSTANCE, (context, params) -> new AndroidFileStore(RuntimeEnvironment.getApplication(), logger));
        container.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.class), ComponentScope.PROVIDER, Unit.INSTANCE, new RunConfigurationFactory(9));
        container.bind(Reflection.getOrCreateKotlinClass(ContentRecipeResolver.class), ComponentScope.PROVIDER, Unit.INSTANCE, new ContentRecipeResolverFactory(7));
        return (ContentRecipeResolver) container.resolve(Reflection.getOrCreateKotlinClass(ContentRecipeResolver.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])).value;
    }

    /**
     * Every history starts with Created at Instant.EPOCH, followed by the given states in order.
     * The project name also names the archive file and is passed as the Content's fourth argument,
     * after version and schema.
     */
    private static Content content(String project, int version, int schema, State... states) {
        List<State> history = new ArrayList<>(List.of(new State.Created(Instant.EPOCH)));
        history.addAll(List.of(states));
        return new Content(new ContentArchive(new File(project + ".zip"), "example-content-secret"), version, schema, project, new StateHistory(history));
    }

    /**
     * Opened holds the ContentRecipeInfo of each key via getInfo, while processed below keeps the
     * keys themselves. LinkedHashSet keeps the given order in both.
     */
    private static State opened(ContentRecipeKey... keys) {
        Set<com.allevan.core.content.recipe.ContentRecipeInfo> infos = new LinkedHashSet<>();
        for (ContentRecipeKey key : keys) {
            infos.add(key.getInfo());
        }
        return new State.Opened(Instant.EPOCH, infos);
    }

    private static State processed(ContentRecipeKey... keys) {
        return new State.Processed(Instant.EPOCH, new LinkedHashSet<>(List.of(keys)));
    }

    @Test
    public void theProjectsProcessedContentsOfTheRunConfigurationsSchemaAreFoundNewestFirst() {
        Content v2 = content("demo-2026", 2, 1, opened(CORE), processed(CORE));
        Content v3 = content("demo-2026", 3, 1, opened(CORE, MAPS), processed(CORE));
        // Each of the next four contents differs from v2 and v3 in one respect and is expected to
        // drop out. These are: schema 2 instead of 1, no Processed state, only MAPS processed
        // while only CORE is passed as registered, or another project.
        Content otherSchema = content("demo-2026", 4, 2, opened(CORE), processed(CORE));
        Content onlyOpened = content("demo-2026", 5, 1, opened(CORE));
        Content unregisteredRecipe = content("demo-2026", 6, 1, opened(MAPS), processed(MAPS));
        Content otherProject = content("demo-2027", 7, 1, opened(CORE), processed(CORE));
        Set<Content> contents = new LinkedHashSet<>(List.of(v2, v3, otherSchema, onlyOpened, unregisteredRecipe, otherProject));

        // All instants are Instant.EPOCH, so the expected order of v3 before v2 follows the
        // versions and reverses the insertion order. v3 stays although MAPS was opened and not
        // processed, since CORE was.
        assertEquals(List.of(v3, v2), new ArrayList<>(resolver().resolveContents(contents, Set.of(CORE), "demo-2026")));
    }

    @Test
    public void theProjectKeysAreTheOtherAppliedProjectsLatestFirst() {
        // Only other projects with an Applied state are expected, latest Applied first: newer,
        // then older. current is left out by its own project, and neverApplied by having no
        // Applied state.
        Content current = content("demo-2026", 2, 1, new State.Applied(Instant.parse("2026-03-01T00:00:00Z")));
        Content older = content("demo-2024", 2, 1, new State.Applied(Instant.parse("2024-03-01T00:00:00Z")));
        Content newer = content("demo-2025", 2, 1, new State.Applied(Instant.parse("2025-03-01T00:00:00Z")));
        Content neverApplied = content("demo-2023", 2, 1, processed(CORE));

        assertEquals(List.of("demo-2025", "demo-2024"),
                new ArrayList<>(resolver().resolveKeys("demo-2026", new LinkedHashSet<>(List.of(current, older, newer, neverApplied)))));
    }
}
