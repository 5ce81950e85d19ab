/*
 * Feature that opens an editorial page named by a file name. It decodes its JSON parameters into
 * EditorialPageData, asks the repository for the file's Uri, and wraps that URL in an
 * EditorialPageFragment. The layout data and getRedirectionHash both build the redirection hash
 * from the same feature key and file name. createLayout and getRedirectionHash cast their params
 * to EditorialPageData, the type decodeParams returns, so any other object fails with
 * ClassCastException.
 */
package com.allevan.lorroren.editorial;

import android.net.Uri;

import di.AppComponent;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.editorial.repository.EditorialPageRepository;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.SerializationException;

import registry.FactoryDefinition;

import app.editorial.EditorialPageFragment;

import featurekit.FeatureErrors;
import feature.Feature;

import androidx.fragment.app.Fragment;

import kotlinx.serialization.json.Json;

import jsoncoding.JsonConverter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.collections.Messages;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import logging.Logger;

import scope.ComponentContext;

import java.util.Arrays;

public final class EditorialPageFeature extends Feature {
    public static final Companion Companion = new Companion();
    /**
     * Shared key with identifier LorroRen.EditorialPage, used for registration in EditorialModule
     * and in every RedirectionHash built here.
     */
    public static final FeatureKey featureKey = new FeatureKey("LorroRen.EditorialPage", 1);
    public final EditorialPageRepository repository;
    public final FeatureKey key;

    public EditorialPageFeature(EditorialPageRepository repository) {
        super();
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.key = EditorialPageFeature.featureKey;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return this.key;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonConverter.Companion converter = JsonConverter.Companion;
        ComponentContext context = AppComponent.get();
        Object[] args = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // The Json instance is looked up from the app-wide component on every call, with the Unit
        // qualifier and no parameters.
        Json json = (Json) e0_2.g(context.resolve(
                Reflection.getOrCreateKotlinClass(Json.class),
                qualifier,
                new FactoryDefinition(Arrays.copyOf(args, 0))
        ));
        Object decoded;
        try {
            decoded = json.decodeFromJsonElement(EditorialPageData.Companion.serializer(), params);
        } catch (SerializationException e) {
            // Only SerializationException is logged here, with the converter companion's class and
            // the exception message in the text, and then rethrown unchanged; other exceptions
            // from decoding propagate without logging.
            Logger.log(
                    AppComponent.get().getLogger(),
                    Messages.concat("JsonElement decoding of ", converter.getClass(), " went wrong: ", e.getMessage()),
                    null,
                    new Object[0],
                    6
            );
            throw e;
        }
        return (EditorialPageData) decoded;
    }

    @Override
    public final Fragment createLayout(Object params) throws NoSuchMethodException, FeatureErrors.FeatureException {
        EditorialPageData data = (EditorialPageData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        String fileName = data.fileName;
        Uri uri = this.repository.resolveUri(fileName);
        // If the repository cannot resolve the file name, the method throws a FeatureException
        // carrying the params encoded back to JSON.
        if (uri == null) {
            JsonElement element = JsonConverter.Encoder.toJsonElement(data);
            throw new FeatureErrors.FeatureException(element);
        }
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // Built from the feature key and file name only, the same two values getRedirectionHash
        // uses, so analytics play no part in it.
        RedirectionHash hash = new RedirectionHash(EditorialPageFeature.featureKey, fileName);
        EditorialPageLayoutData layoutData = new EditorialPageLayoutData(
                url,
                data.analytics,
                hash
        );
        return new EditorialPageFragment(layoutData);
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object params) {
        EditorialPageData data = (EditorialPageData) params;
        Intrinsics.checkNotNullParameter(data, "params");
        return new RedirectionHash(EditorialPageFeature.featureKey, data.fileName);
    }

    public static final class Companion {}
}
