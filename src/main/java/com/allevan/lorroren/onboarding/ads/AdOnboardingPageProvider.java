/*
 * Turns onboarding-page parameters into an ad page fragment. parseParams decodes the page JSON
 * into AdOnboardingPageData using a decoder looked up from the app container. createLayout takes
 * that model, picks the first ad whose image the ImageService reports as available, and wraps that
 * ad's fields and the page id into layout data for an AdOnboardingFragment. When no ad qualifies,
 * createLayout throws RequirementsException instead of returning a page.
 */
package com.allevan.lorroren.onboarding.ads;

import Cc.I_2;

import app.onboarding3.AdOnboardingFragment;
import definition.FactoryDefinition;
import di.AppComponent;
import app.image.ImageService;
import iterables.CollectionUtils;
import json.Decoder2;
import onboarding.layout.AbstractLayoutProvider;
import logging.Logger;
import model.SerializableModel;
import oc.E_2;
import onboarding.OnboardingPage;
import serialization.DecodeException;
import util.ListUtils;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.lorroren.onboarding.pages.ui.OnboardingPageLayoutData;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

public final class AdOnboardingPageProvider extends AbstractLayoutProvider {
    public static final OnboardingPageKey key = new OnboardingPageKey("LorroRen.OnboardingPage.Ad", 1);
    public static final Companion Companion = new Companion();
    /**
     * findEnabledAd checks each ad's image against this service to decide which ads can be shown.
     */
    public final ImageService source;

    @Override
    public final OnboardingPage createLayout(SerializableModel params, String pageId) throws NoSuchMethodException, AbstractLayoutProvider.ProviderException.RequirementsException {

        // params must be the AdOnboardingPageData produced by parseParams; any other model fails
        // this cast with ClassCastException.
        AdOnboardingPageData pageData = (AdOnboardingPageData) params;

        // The analytics block is optional; without it, the feature name passed into the layout
        // analytics is null.
        String text = pageData.analytics != null ? pageData.analytics.featureName : null;

        AdOnboardingData data = findEnabledAd(pageData.ads);


        if (data != null) {

            AdOnboardingLayoutData.Analytics analytics = new AdOnboardingLayoutData.Analytics(data.analytics.itemName, data.analytics.itemId, text);

            AdOnboardingLayoutData layoutData = new AdOnboardingLayoutData(
                    analytics,
                    data.image,
                    data.accessibilityLabel,
                    data.autoCloseTimeout,
                    data.onTap,
                    new OnboardingPageLayoutData(pageId, (String)null)
            );

            return new AdOnboardingFragment(layoutData);
        }

        // Reached when the ad list is empty or when no ad's image is available.
        throw new AbstractLayoutProvider.ProviderException.RequirementsException();
    }

    @Override
    public final SerializableModel parseParams(JsonElement params) {
        SerializableModel.LogCompanion companion = SerializableModel.Companion;

        Decoder2 decoder = (Decoder2) e0_2.g(
                AppComponent.getContext().get(
                        I_2.a.b(Decoder2.class),
                        E_2.a,
                        new FactoryDefinition(
                                Arrays.copyOf(new Object[0], 0)
                        )
                )
        );
        try {
            return (AdOnboardingPageData) decoder.decode(AdOnboardingPageData.Companion.serializer(), params);
        } catch (DecodeException e) {
            // The failure is logged with its message and then rethrown, so the caller still
            // receives the DecodeException.
            Logger.log(AppComponent.getContext().getLogger(),
                    "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                    null, new Object[0], 6);
            throw e;
        }
    }

    // Picks an ad and drops it from the candidates until one with an available image is found
    public final AdOnboardingData findEnabledAd(List<AdOnboardingData> ads) {

        AdOnboardingData none = null;
        if (ads.isEmpty()) {
            return none;
        } else {
            AdOnboardingData data = (AdOnboardingData) ListUtils.first(ads);
            // Example: for [A, B, C] where only B's image is available, A is dropped, the call
            // recurses on the rest and returns B. If no image is available, the list shrinks to
            // empty and null is returned. Recursion depth grows with the number of unavailable
            // ads.
            return !this.source.isImageAvailable(data.image) ? this.findEnabledAd(CollectionUtils.minus(ads, data)) : data;
        }
    }

    public AdOnboardingPageProvider(ImageService source) {
        this.source = source;
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    public static final class Companion {
    }

}
