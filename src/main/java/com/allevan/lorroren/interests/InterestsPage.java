package com.allevan.lorroren.interests;

import logging.Logger;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import registry.FactoryDefinition;

import app.interests2.InterestsFragment;

import content.PageContent;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

import model.SerializableModel;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.json.Json;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import onboarding.layout.AbstractLayoutProvider;

public final class InterestsPage extends AbstractLayoutProvider {
    public static final PageCompanion Companion = new PageCompanion();
    /**
     * Uses the same identifier string as InterestsFeature's default key, so page and feature share
     * one name.
     */
    public static final OnboardingPageKey pageKey = new OnboardingPageKey("LorroRen.InterestsPicker", 1);

    @Override
    public final SerializableModel parseParams(JsonElement jsonElement) {
        Object decoded;
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        Object[] objArr = new Object[0];
        // The decoder is resolved from the application component on every call, not cached.
        Json decoder = (Json) e0_2.g(AppComponent.component().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
        try {
            decoded = decoder.decode(InterestsData.Companion.serializer(), jsonElement);
        } catch (SerializationException e) {
            // The failure is logged and then rethrown, so callers still receive the
            // SerializationException.
            Logger.log(AppComponent.component().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (InterestsData) decoded;
    }

    @Override
    public final PageContent createLayout(SerializableModel params, String pageId) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        // The params must be InterestsData, as returned by parseParams, or the cast throws.
        InterestsData interestsData = (InterestsData) params;
        // The page id is carried in the layout data so the fragment knows its onboarding page; no
        // further data is passed.
        OnboardingPageLayoutData pageLayoutData = new OnboardingPageLayoutData(pageId, null);
        return new InterestsFragment(new InterestsLayoutData(interestsData.title, interestsData.subtitle, interestsData.analytics, pageLayoutData));
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    public static final class PageCompanion {
    }
}
