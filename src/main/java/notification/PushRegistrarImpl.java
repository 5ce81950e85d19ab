/*
 * Implements PushRegistrar on top of NotificationRepository values kept in the installation's
 * local storage. The constructor caches the push-token flow and starts two watch coroutines, so
 * their work begins as soon as an instance exists. Every read or write builds a fresh
 * NotificationRepository over the storage that appProvider resolves at that moment. Static helpers
 * sign payloads with the registration secret, build installation-specific URLs and release the
 * shared mutex.
 */
package notification;

import logging.Logger;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import app.installation.LocalStorageResolver;
import app.installation.LocalStorageRoot;

import di.ComponentProvider;


import kotlinx.coroutines.CoroutineScope;

import app.signing.CoreApi;
import app.signing.SignatureGenerator;


import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import com.allevan.core.notification.repository.Registration;

import app.core.config.CoreConfigurationHolder;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import secrets.MissingSecretException;
import app.secrets.SecretsStore;


import app.content3.ProjectTagProvider;

public final class PushRegistrarImpl implements PushRegistrar {
    public final CoreConfigurationHolder localStorage;
    public final SignatureGenerator signer;
    public final SecretsStore secrets;
    public final ProjectTagProvider client;
    public final ComponentProvider<LocalStorageResolver> appProvider;
    public final Context context;
    public final Logger logger;
    public final CoreApi coreApi;
    /**
     * Created unlocked. unlockMutex releases it and tolerates finding it already unlocked.
     */
    public final Mutex mutex;
    public final CoroutineScope scope;
    /**
     * Starts at 1000 ms. In this class it is written only here and in onRegistrationCollected,
     * which sets it back to 1000.
     */
    public long retryDelayMillis;
    /**
     * Flow of the stored push token, taken once at construction from a repository built over the
     * storage resolved at that time.
     */
    public final StateFlow<String> tokenProperty;
    // the project tag provider whose changes ConfigWatchJob follows along with the configuration
    public final ProjectTagProvider configSource;

    public PushRegistrarImpl(CoreConfigurationHolder localStorage, CoreApi coreApi, SignatureGenerator signer, SecretsStore secrets, ProjectTagProvider client, ComponentProvider<LocalStorageResolver> appProvider, Context context, CoroutineScope parentScope, CoroutineScope scopeHolder, Logger logger) {
        Intrinsics.checkNotNullParameter(coreApi, "coreAPI");
        this.localStorage = localStorage;
        this.coreApi = coreApi;
        this.signer = signer;
        this.secrets = secrets;
        this.client = client;
        this.configSource = client;
        this.appProvider = appProvider;
        this.context = context;
        this.scope = scopeHolder;
        this.logger = logger;
        this.mutex = MutexKt.Mutex(false);
        this.retryDelayMillis = 1000L;
        // Storage is resolved here once, for the cached token flow; later calls resolve it again.
        LocalStorageRoot root = new LocalStorageRoot(((LocalStorageResolver) ComponentProvider.provide(appProvider, new Object[0])).storage);
        NotificationRepository holder = new NotificationRepository(root);
        this.tokenProperty = holder.currentPushToken.getValue(holder, NotificationRepository.$$delegatedProperties[1]).flow;
        // Neither job is awaited. ConfigWatchJob runs in parentScope, and TopicSetWatchJob runs in
        // scopeHolder, which is also kept as scope.
        BuildersKt.launch(parentScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfigWatchJob(this, null));
        BuildersKt.launch(scopeHolder, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopicSetWatchJob(this, null));
    }

    /**
     * Signs the payload with the secret stored under notificationRegistrationApi. A missing secret
     * throws MissingSecretException. That exception, and any failure from the signer, passes
     * through sneakyThrow unwrapped.
     */
    public static final String sign(PushRegistrarImpl registrar, String payload) {
        try {
            SecretsStore secrets = registrar.secrets;
            Intrinsics.checkNotNullParameter(secrets, "<this>");
            String secret = secrets.values.get("notificationRegistrationApi");
            if (secret == null) {
                throw new MissingSecretException("notificationRegistrationApi secret missing", null);
            }
            return registrar.signer.sign(payload, secret);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends the current installation id and a trailing slash. For example, base "registrations/"
     * with id "abc" gives "registrations/abc/". A null id state is rendered by String.valueOf as
     * "null".
     */
    public static final String appendInstallationPath(PushRegistrarImpl registrar, String baseUrl) {
        return baseUrl + String.valueOf(((LocalStorageResolver) ComponentProvider.provide(registrar.appProvider, new Object[0])).installationIdProvider.getInstallationId().state.getValue()) + "/";
    }

    /**
     * Releases the mutex without an owner. An IllegalStateException, which a kotlinx Mutex throws
     * when it is not locked, is ignored. Any other failure is logged and swallowed.
     */
    public static final void unlockMutex(PushRegistrarImpl registrar) {
        try {
            registrar.mutex.unlock(null);
        } catch (Throwable e) {
            if (!(e instanceof IllegalStateException)) {
                Logger.logError(registrar.logger, "Mutex couldn't be unlocked", e, new Object[0], 2);
            }
        }
    }

    /**
     * Called by the watch jobs once a registration has completed: the next registration's retries
     * start again from 1000 ms, even when this one succeeded after retries.
     */
    public final void onRegistrationCollected() {
        this.retryDelayMillis = 1000L;
    }

    @Override
    public void setToken(String newToken) {
        Intrinsics.checkNotNullParameter(newToken, "newToken");
        // Writes through a repository built now, so the value lands in whatever storage
        // appProvider returns at call time.
        LocalStorageRoot root = new LocalStorageRoot(((LocalStorageResolver) ComponentProvider.provide(this.appProvider, new Object[0])).storage);
        NotificationRepository holder = new NotificationRepository(root);
        holder.currentPushToken.getValue(holder, NotificationRepository.$$delegatedProperties[1]).set(newToken);
    }

    @Override
    public boolean isRegistered() {
        Registration value = (Registration) new NotificationRepository(new LocalStorageRoot(((LocalStorageResolver) ComponentProvider.provide(this.appProvider, new Object[0])).storage)).getLastRegistration().state.getValue();
        // Counts as registered only when a stored registration exists and has a non-empty push
        // token. A missing record, or a null or empty token, gives false.
        if (value == null || value.getPushToken() == null || value.getPushToken().length() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public Flow observeRegistration(String context) {
        // The returned flow is cold: RegisterNotificationsContinuation runs only when a caller
        // collects the flow, and it runs again for each collection.
        return FlowKt.flow(new RegisterNotificationsContinuation(this, context, null));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
