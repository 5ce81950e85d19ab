package com.allevan.lorroren.editorial;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import app.di.container.ComponentScope;
import app.di.container.ServiceContainer;
import app.translation.TextTranslator;

import com.allevan.lorroren.editorial.repository.EditorialPageRepository;
import com.google.android.gms.internal.measurement.e0_2;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalizationServiceResolverTest {
    @Test
    public void theBoundRepositoryFindsTheStoredPageInTheTranslatedName() throws Exception {
        File directory = Files.createTempDirectory("content").toFile();
        File page = new File(directory, "about_de.html");
        Files.writeString(page.toPath(), "<h1>Über uns</h1>");
        Map<String, String> texts = Map.of("about.html", "about_de.html");
        ServiceContainer container = new ServiceContainer();
        container.bind(Reflection.getOrCreateKotlinClass(TextTranslator.class), ComponentScope.SINGLETON, Unit.INSTANCE, (context, params) -> new TextTranslator() {
            @Override
            public String translate(String key) {
                return texts.get(key);
            }

            @Override
            public String translateOrKey(String key) {
                return texts.getOrDefault(key, key);
            }
        });
        container.bind(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), ComponentScope.SINGLETON, Unit.INSTANCE, new LocalizationServiceResolver());

        EditorialPageRepository repository = (EditorialPageRepository) e0_2.g(container.resolve(Reflection.getOrCreateKotlinClass(EditorialPageRepository.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        repository.setDirectory(directory.getPath());

        Uri uri = repository.resolveUri("about.html");
        assertEquals(Uri.fromFile(page), uri);
        assertEquals("<h1>Über uns</h1>", Files.readString(new File(uri.getPath()).toPath()));
    }
}
