package app.modules;

import app.accounts.AccountProviderModule;

import app.badges.BadgesModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;
import registry.AutomationHost;

import app.di.container.ComponentScope;

import scope.ComponentContext;

import app.di2.Assembly;

import app.installation.LocalStorageResolver;

import app.integration.IntegrationModule;

import kotlin.Unit;

import deferredcommand.DeferredCommandService;

import app.storage.Logger;

import app.tracking.TrackingModule;

import attendee.AttendeeService;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.pelvalia.conditions.ConditionsModule;
import com.allevan.pelvalia.elvetix.ElvetixModule;
import com.allevan.pelvalia.microsite.MicrositeModule;
import com.allevan.pelvalia.models.DeviceSession;
import com.allevan.pelvalia.registration.PelvaliaRegistrationModule;
import com.allevan.pelvalia.survey.SurveyModule;

import pelvalia.accountdeletion.AccountDeletionModule;

/**
 * Top level assembly that pulls in the feature modules and prepares the device session at startup.
 */
public final class AppModule implements Assembly {
    public static final Companion Companion = new Companion();

    @Override
    public final void resolveDependencies(ComponentContext resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        Unit unit = Unit.INSTANCE;
        // Storage must be resolved first because both the session check and the new session depend
        // on it.
        LocalStorageResolver localStorageResolver = (LocalStorageResolver) e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), unit, new FactoryDefinition(new Object[0])));
        // Stores a new session when none is saved yet.
        if (Logger.of(localStorageResolver.storage).sessionStore().session.getValue() == null) {
            // A new session takes the installation identifier with a counter of 0; an existing
            // session is never overwritten.
            Logger.of(localStorageResolver.storage).sessionStore().save(new DeviceSession(localStorageResolver.installation.get().identifier.getValue(), 0));
        }
        // Resolving the deferred command service here forces it to be built, which starts it, once
        // the session exists; the returned value is not used.
        e0_2.g(resolver.resolve(Reflection.getOrCreateKotlinClass(DeferredCommandService.class), unit, new FactoryDefinition(new Object[0])));
    }

    @Override
    public final void register(AutomationHost registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // Each included module adds its own bindings to this registrar before the PelvaliaApi
        // binding below.
        registrar.include(new PelvaliaRegistrationModule());
        registrar.include(new MicrositeModule());
        registrar.include(new ElvetixModule());
        registrar.include(new BadgesModule());
        registrar.include(new IntegrationModule());
        registrar.include(new TrackingModule());
        registrar.include(new ConditionsModule());
        registrar.include(new SurveyModule());
        registrar.include(new AccountDeletionModule());
        registrar.include(new AccountProviderModule());
        // Registered as a singleton, so the Retrofit backed object is created once and shared.
        registrar.bind(Reflection.getOrCreateKotlinClass(PelvaliaApi.class), ComponentScope.SINGLETON, Unit.INSTANCE, new BindingFactory(0));
        // The attendee's state, which the survey, the Pelvalia conditions and the registration
        // fetch and read, over that API.
        registrar.bind(Reflection.getOrCreateKotlinClass(AttendeeService.class), ComponentScope.SINGLETON, Unit.INSTANCE, new AttendeeServiceProvider());
    }

    public static final class Companion {
    }
}
