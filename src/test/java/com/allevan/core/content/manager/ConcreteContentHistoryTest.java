/*
 * Checks that content history survives a new instance. A first ConcreteContentHistory activates
 * and selects a content under a temporary files folder. A second one, built over the same
 * FileStore, must then report the same content set and the same current tag. The app graph is a
 * LocaleSettings proxy over a container that holds Json.Default, and the FileStore is a proxy
 * whose only real answer is the temporary folder.
 */
package com.allevan.core.content.manager;

import static org.junit.Assert.assertEquals;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.files.FileStore;

import com.allevan.core.content.archive.ContentArchive;

import di.AppComponent;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import locale.LocaleSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConcreteContentHistoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anActivatedAndSelectedContentIsFoundAgainByTheNextHistoryOverTheSameFiles() {
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(Json.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> Json.Default);
        // Every call made on the LocaleSettings proxy is passed by reflection to the container,
        // with the same method and arguments.
        AppComponent.setGraph((LocaleSettings) Proxy.newProxyInstance(LocaleSettings.class.getClassLoader(),
                new Class<?>[]{LocaleSettings.class}, (proxy, method, args) -> method.invoke(container, args)));
        File filesDir = folder.getRoot();
        // getFilesDir returns the rule's temporary root and every other FileStore method returns
        // null, so that folder is all the two histories share through files.
        FileStore files = (FileStore) Proxy.newProxyInstance(FileStore.class.getClassLoader(), new Class<?>[]{FileStore.class},
                (proxy, method, args) -> method.getName().equals("getFilesDir") ? filesDir : null);
        // The fourth constructor argument, festival, is the tag expected back as current once
        // select has been called.
        Content content = new Content(new ContentArchive(new File("contents/festival.zip"), "s3cret"), 3, 1, "festival", new StateHistory());
        ConcreteContentHistory history = new ConcreteContentHistory(files);
        history.activate(content);
        history.select(content);

        // Built over the same FileStore only, so the assertions check what the first history left
        // under filesDir.
        ConcreteContentHistory next = new ConcreteContentHistory(files);

        assertEquals(Set.of(content), next.getContents());
        assertEquals("festival", next.getCurrentTag());
    }
}
