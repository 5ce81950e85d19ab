/*
 * Builds a new FirebasePerformance on each get call from seven injected providers held as fields.
 * They supply the FirebaseApp, a provider of the remote config component, the installations API, a
 * provider of the transport factory, the remote config manager, the config resolver and the
 * session manager. Each get call asks every provider once, in constructor order.
 */
package app.perf;

import app.appprovider.FirebaseAppProvider;
import app.components.ComponentProvider;
import app.configmanagerprovider.RemoteConfigManagerProvider;
import app.firebase.FirebaseApp;
import app.inject.InstanceProvider;
import app.installations.InstallationsApi;
import app.installationsprovider.InstallationsProvider;
import app.perfproviders.SessionManagerProvider;
import app.perfproviders.TransportFactoryProvider;
import app.prefs.ConfigResolver;
import app.remoteconfig.RemoteConfigComponent;
import app.remoteconfigprovider.RemoteConfigComponentProvider;
import app.resolverprovider.ConfigResolverProvider;
import app.transport.TransportFactory;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class PerfComponentProvider implements InstanceProvider {

    public final InstanceProvider<FirebaseApp> appProvider;

    /**
     * Supplies a ComponentProvider, so FirebasePerformance receives the provider itself and not a
     * resolved RemoteConfigComponent.
     */
    public final InstanceProvider<ComponentProvider<RemoteConfigComponent>> remoteConfigComponentProvider;

    public final InstanceProvider<InstallationsApi> installationsProvider;

    /**
     * Like the remote config entry, hands over a ComponentProvider of the TransportFactory, not
     * the factory itself.
     */
    public final InstanceProvider<ComponentProvider<TransportFactory>> transportFactoryProvider;

    public final InstanceProvider<RemoteConfigManager> remoteConfigManagerProvider;

    public final InstanceProvider<ConfigResolver> configResolverProvider;

    public final InstanceProvider<SessionManager> sessionManagerProvider;

    public PerfComponentProvider(FirebaseAppProvider appProvider, RemoteConfigComponentProvider remoteConfigComponentProvider, InstallationsProvider installationsProvider, TransportFactoryProvider transportFactoryProvider, RemoteConfigManagerProvider remoteConfigManagerProvider, ConfigResolverProvider configResolverProvider, SessionManagerProvider sessionManagerProvider) {
        this.appProvider = appProvider;
        this.remoteConfigComponentProvider = remoteConfigComponentProvider;
        this.installationsProvider = installationsProvider;
        this.transportFactoryProvider = transportFactoryProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: two get calls yield two FirebasePerformance objects, and whether
        // their dependencies are shared depends only on the injected providers.
        return new FirebasePerformance(this.appProvider.get(), this.remoteConfigComponentProvider.get(), this.installationsProvider.get(), this.transportFactoryProvider.get(), this.remoteConfigManagerProvider.get(), this.configResolverProvider.get(), this.sessionManagerProvider.get());
    }
}
