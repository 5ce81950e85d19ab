/*
 * Provides the onboarding page for the Calrerel login, turning raw JSON parameters into a
 * fragment. parseParams decodes the JSON element into CalrerelLoginOnboardingData with a Json
 * instance resolved from the current app component. createLayout then takes that decoded model and
 * a page id and builds a CalrerelLoginFragment from them. createLayout casts its input to
 * CalrerelLoginOnboardingData, so it expects the model that parseParams returned. The page also
 * declares that it needs login.
 */
package app.calrerel.login;

import di.AppComponent;
import scope.ComponentContext;
import registry.FactoryDefinition;
import logging.Logger;
import model.SerializableModel;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;
import app.onboarding.CalrerelLoginFragment;
import app.pageid.PageIdProvider;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingData;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginOnboardingLayoutData;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import onboarding.layout.AbstractLayoutProvider;

/**
 * Onboarding page for Calrerel login, decoding JSON params into CalrerelLoginOnboardingData.
 */
public final class CalrerelLoginPage extends AbstractLayoutProvider {

    public static final Companion Companion = new Companion();

    /**
     * Static key that identifies this page; it pairs the name string with the number passed
     * alongside it.
     */
    public static final OnboardingPageKey pageKey = new OnboardingPageKey("Ticketing.Calrerel.Login", 1);

    public static final class Companion {
    }

    /**
     * Resolves the decoder from the current component on every call. A decoding failure is logged
     * and then rethrown, so callers still receive the SerializationException.
     */
    @Override
    public final SerializableModel parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.Companion modelCompanion = SerializableModel.Companion;
        ComponentContext context = AppComponent.current();
        Object[] parameters = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The Json decoder is looked up with an empty parameter array and Unit as the qualifier,
        // so each call returns whatever Json binding the current component holds.
        Json decoder = (Json) e0_2.g(context.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object decoded;
        try {
            decoded = decoder.decodeFromJsonElement(CalrerelLoginOnboardingData.Companion.serializer(), params);
        } catch (SerializationException e) {
            // The log line joins the class of modelCompanion with the exception message before the
            // exception is rethrown.
            Logger.log(AppComponent.current().getLogger(), Messages.concat("JsonElement decoding of ", modelCompanion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (CalrerelLoginOnboardingData) decoded;
    }

    @Override
    public final PageIdProvider createLayout(SerializableModel params, String pageId) throws NoSuchMethodException {
        // The cast runs before the null check, so a model of another type fails here with
        // ClassCastException, while null passes the cast and is then rejected by the check.
        CalrerelLoginOnboardingData params2 = (CalrerelLoginOnboardingData)params;
        Intrinsics.checkNotNullParameter(params2, "params");
        Intrinsics.checkNotNullParameter(pageId, "pageId");

        Object layoutCompanion = CalrerelLoginFragment.Companion;
        // The page id and analytics go into the shared page layout data; the Calrerel fields are
        // copied straight from the decoded params.
        return new CalrerelLoginFragment(new CalrerelLoginOnboardingLayoutData(params2.getApiUrl(), params2.getMagicLink(), params2.getImages(), new OnboardingPageLayoutData(pageId, params2.getAnalytics())));
    }

    @Override
    public final boolean isLoginRequired() {
        // Always true, so this page is only shown to a signed-in user.
        return true;
    }
}
