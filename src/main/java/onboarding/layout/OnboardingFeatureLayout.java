/*
 * Feature initializer that turns JSON parameters into an onboarding screen under one fixed feature
 * key. decodeParams produces OnboardingFeatureData, and createRoute and getRedirectionHash both
 * cast their argument to that type, so they expect its output. createRoute wraps the data's pages
 * and a redirection hash in an OnboardingContext. It passes that context to the injected resolver
 * to get an OnboardingScreenFactory, whose fragment becomes the route. JSON decoding goes through
 * the application-wide component, while the screen factory comes from the resolver given to the
 * constructor.
 */
package onboarding.layout;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.onboarding.OnboardingContext;
import com.allevan.lorroren.onboarding.initializers.OnboardingFeatureData;

import scope.ComponentContext;

import di.AppComponent;

import features.FeatureException;
import features.FeatureInitializer;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import logging.Logger;

import model.SerializableModel;

import registry.FactoryDefinition;

import kotlin.reflect.KClass;

import com.allevan.lorroren.navigation.route.Router;

import screens.OnboardingScreenFactory;

import kotlinx.serialization.SerializationException;

public final class OnboardingFeatureLayout extends FeatureInitializer {
    public static final Companion Companion = new Companion();
    /**
     * Shared by the instance key and every redirection hash built here, so routes and hashes from
     * this class all carry the same key.
     */
    public static final FeatureKey ONBOARDING_FEATURE_KEY = new FeatureKey("LorroRen.Onboarding", 1);
    public final ComponentContext resolver;
    public final FeatureKey featureKey;

    public OnboardingFeatureLayout(ComponentContext resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        this.resolver = resolver;
        this.featureKey = ONBOARDING_FEATURE_KEY;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.Companion companion = SerializableModel.Companion;
        ComponentContext context = AppComponent.current();
        Object[] arguments = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        Json decoder = (Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(arguments, 0))));
        Object decoded;
        try {
            // The whole element must match OnboardingFeatureData; a mismatch is logged with the
            // exception message and rethrown to the caller.
            decoded = decoder.decodeFromJsonElement(OnboardingFeatureData.Companion.serializer(), params);
        } catch (SerializationException exception) {
            Logger.logError(AppComponent.current().getLogger(), Messages.concat4("JsonElement decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()),
                    null, new Object[0], 6);
            throw exception;
        }
        return (OnboardingFeatureData) decoded;
    }

    @Override
    public final Fragment createRoute(Object value) throws FeatureException.RouteUnavailable, Router.RoutingException.NoRoute {
        // The screen factory receives exactly one argument, the OnboardingContext built below.
        Object[] arguments = new Object[1];
        OnboardingFeatureData params = (OnboardingFeatureData) value;
        Intrinsics.checkNotNullParameter(params, "params");
        RedirectionHash hash = new RedirectionHash(ONBOARDING_FEATURE_KEY, params.redirectionId);
        arguments[0] = new OnboardingContext(hash, params.pages, null, false);
        Unit qualifier = Unit.INSTANCE;
        KClass screenClass = Reflection.getOrCreateKotlinClass(OnboardingScreenFactory.class);
        FactoryDefinition definition = new FactoryDefinition(Arrays.copyOf(arguments, 1));
        OnboardingScreenFactory screenFactory = (OnboardingScreenFactory) resolver.resolve(screenClass, qualifier, definition).value;
        // A missing factory and a null fragment both end in RouteUnavailable, whose message is the
        // formatted parameters.
        if (screenFactory != null) {
            Fragment fragment = screenFactory.create();
            if (fragment != null) {
                return fragment;
            }
        }

        throw new FeatureException.RouteUnavailable(SerializableModel.Formatter.format(params));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object value) {
        OnboardingFeatureData params = (OnboardingFeatureData) value;
        Intrinsics.checkNotNullParameter(params, "params");
        // Built the same way as in createRoute, so for a given redirection id this hash carries
        // the same key and id the screen was given.
        return new RedirectionHash(ONBOARDING_FEATURE_KEY, params.redirectionId);
    }

    public static final class Companion {
    }
}
