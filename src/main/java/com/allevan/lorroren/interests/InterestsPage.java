/*
 * Shows the interests picker as an onboarding page under pageKey. parseParams decodes the page
 * JSON into InterestsData, and createLayout casts its params back to InterestsData, so it must
 * receive what parseParams returned. Unlike InterestsFeature.createLayout, it hands
 * InterestsLayoutData onboarding layout data that carries the page id. isAvailable always returns
 * true.
 */
package com.allevan.lorroren.interests;

import logging.Logger;

import di.AppComponent;

import app.collections.Intrinsics;
import app.collections.Messages;
import app.collections.Reflection;

import registration.FactoryDefinition;

import app.interests2.InterestsFragment;

import content.PageContent;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

import models.SerializableModel;

import decoding.DecodeException;

import parsing.Decoder2;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import lang.Unit;

import onboarding.layout.AbstractLayoutProvider;

public final class InterestsPage extends AbstractLayoutProvider {
    public static final PageCompanion Companion = new PageCompanion();
    public static final OnboardingPageKey pageKey = new OnboardingPageKey("LorroRen.InterestsPicker", 1);

    @Override
    public final SerializableModel parseParams(JsonElement jsonElement) {
        Object decoded;
        Intrinsics.checkNotNullParameter(jsonElement, "params");
        SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
        Object[] objArr = new Object[0];
        // This is the same lookup InterestsFeature.decodeParams does: a Decoder2 fetched per call
        // with Unit and an empty parameter list.
        Decoder2 decoder = (Decoder2) e0_2.g(AppComponent.component().resolve(Reflection.INSTANCE.key(Decoder2.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(objArr, objArr.length))));
        try {
            decoded = decoder.decode(InterestsData.Companion.serializer(), jsonElement);
        } catch (DecodeException e) {
            // The error is logged and then rethrown, so a malformed page payload still fails the
            // caller with DecodeException.
            Logger.log(AppComponent.component().getLogger(), Messages.concat("JsonElement decoding of ", logCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (InterestsData) decoded;
    }

    @Override
    public final PageContent createLayout(SerializableModel params, String pageId) throws NoSuchMethodException {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        InterestsData interestsData = (InterestsData) params;
        // Only the page id is carried; the second constructor argument is left null.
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
