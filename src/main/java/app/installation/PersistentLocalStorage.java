/*
 * Stores string items by key, passing every read and write to the storage given as preferences,
 * and also holds the context, content and service providers that its setup needs. There are two
 * constructors for two wirings: one fills the observer and logger and leaves the push registrar
 * and clock null, and the other does the reverse. Only preferences, context and content are
 * null-checked, so every other field may be null in either form. No item is cached here, so each
 * call reflects the delegate's current state.
 */
package app.installation;

import android.content.Context;

import app.content3.ContentRepository;
import app.observers.StorageObserver;

import com.allevan.core.content.initialcontent.RunConfiguration;

import di.ComponentProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import logging.Logger;

import notification.PushRegistrar;

import java.time.Clock;

/**
 * The local storage kept across restarts: every item is read from and written to the encrypted
 * preferences storage it is given. The content of the run configuration, the content repository
 * and the observer (both looked up only when used), the logger and the "localStorage" codec are
 * kept for the storage's setup at start.
 */
public final class PersistentLocalStorage implements LocalStorage {
    public final LocalStorage preferences;
    public final Context context;
    public final RunConfiguration.Content content;
    public final ComponentProvider<ContentRepository> contentRepository;
    public final ComponentProvider<StorageObserver> observer;
    public final Logger logger;
    public final Json json;
    public final ComponentProvider<PushRegistrar> pushRegistrar;
    public final Clock clock;

    /**
     * The PreferencesStorage argument is assigned to a LocalStorage field, so it is itself a
     * LocalStorage; in this form pushRegistrar and clock stay null.
     */
    public PersistentLocalStorage(PreferencesStorage preferences, Context context, RunConfiguration.Content content, ComponentProvider<ContentRepository> contentRepository, ComponentProvider<StorageObserver> observer, Logger logger, Json json) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        this.preferences = preferences;
        this.context = context;
        this.content = content;
        this.contentRepository = contentRepository;
        this.observer = observer;
        this.logger = logger;
        this.json = json;
        this.pushRegistrar = null;
        this.clock = null;
    }

    /**
     * The form the layout-data storage container is built in (GarriRixRegistrar): its items kept in
     * the settings data store, with the push registrar (looked up only when used) and the clock in
     * place of the observer and the logger.
     */
    public PersistentLocalStorage(LocalStorage preferences, Context context, RunConfiguration.Content content, ComponentProvider<ContentRepository> contentRepository, ComponentProvider<PushRegistrar> pushRegistrar, Clock clock, Json json) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(content, "content");
        this.preferences = preferences;
        this.context = context;
        this.content = content;
        this.contentRepository = contentRepository;
        this.observer = null;
        this.logger = null;
        this.json = json;
        this.pushRegistrar = pushRegistrar;
        this.clock = clock;
    }

    /**
     * Each call goes straight to the delegate, so the delegate alone decides what a missing key
     * returns and how setItem persists.
     */
    @Override
    public final boolean hasItem(LocalStorageKey key) {
        return this.preferences.hasItem(key);
    }

    @Override
    public final String getItem(LocalStorageKey key) {
        return this.preferences.getItem(key);
    }

    @Override
    public final void setItem(LocalStorageKey key, String value) {
        this.preferences.setItem(key, value);
    }
}
