/*
 * Supplies the onboarding main action card page: parseParams decodes raw JSON parameters into
 * MainActionCardData, and createLayout turns that decoded model plus a page id into a
 * MainActionCardView. The two calls must run in that order, because createLayout casts its model
 * argument to MainActionCardData.
 */
package app.onboarding.maincard;

import di.AppComponent;
import kotlinx.serialization.SerializationException;
import scope.ComponentContext;
import registry.FactoryDefinition;
import kotlinx.serialization.json.Json;
import logging.Logger;
import model.SerializableModel;
import onboardingui.MainActionCardView;
import app.pageid.PageIdProvider;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.onboarding.maincard.MainActionCardData;
import com.allevan.lorroren.onboarding.maincard.MainActionCardDataActionButton;
import com.allevan.lorroren.onboarding.maincard.MainActionCardLayoutData;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import onboarding.layout.AbstractLayoutProvider;

public final class MainActionCardPage extends AbstractLayoutProvider {
    public static final Companion Companion = new Companion();
    /**
     * Key naming this page type, built from a fixed string id and the number 1.
     */
    public static final OnboardingPageKey mainActionCardKey = new OnboardingPageKey("LorroRen.OnboardingPage.MainActionCard", 1);

    // Decodes the page parameters with the shared decoder; failures are logged and rethrown.
    @Override
    public final SerializableModel parseParams(JsonElement params) {
        SerializableModel.Companion companion = SerializableModel.Companion;
        ComponentContext context = AppComponent.context();
        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The Json instance is looked up in the application component context by its Kotlin class,
        // with an empty parameter array, and cast to Json before use.
        Json decoder = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new FactoryDefinition(Arrays.copyOf(parameters, 0))));
        Object result;
        try {
            // Decoding follows the MainActionCardData serializer, so JSON that does not fit it
            // throws SerializationException, which is handled below.
            result = decoder.decodeFromJsonElement(MainActionCardData.Companion.serializer(), params);
        } catch (SerializationException e) {
            Logger.logError(AppComponent.context().getLogger(), "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                    null, new Object[0], 6);
            // Rethrowing after logging makes the caller see the failure rather than receive a
            // model.
            throw e;
        }
        return (MainActionCardData) result;
    }

    @Override
    public final PageIdProvider createLayout(SerializableModel model, String pageId) throws NoSuchMethodException {
        // Any other SerializableModel here throws ClassCastException, so pass only what
        // parseParams returned.
        MainActionCardData data = (MainActionCardData) model;
        Object companion = MainActionCardView.Companion;
        OnboardingPageLayoutData.OnboardingAnalytics analytics = data.analytics;
        OnboardingPageLayoutData pageLayoutData = new OnboardingPageLayoutData(pageId, analytics);
        MainActionCardDataActionButton primaryButton = data.primaryButton;
        MainActionCardDataActionButton secondaryButton = data.secondaryButton;
        String title = data.title;
        String subtitle = data.subtitle;
        String image = data.image;
        // Text, image and both buttons are copied straight from the decoded data, next to the page
        // id and analytics; no field is checked or defaulted here.
        MainActionCardLayoutData layoutData = new MainActionCardLayoutData(title, subtitle, image, primaryButton, secondaryButton, pageLayoutData);
        return new MainActionCardView(layoutData);
    }

    @Override
    public final boolean isAvailable() {
        // Always true, so availability never excludes this page.
        return true;
    }

    public static final class Companion {}
}
