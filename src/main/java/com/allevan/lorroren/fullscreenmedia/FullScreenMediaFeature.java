/*
 * Decodes and serves the parameters of the full-screen media screen. decodeParams turns a JSON
 * element into FullScreenMediaData, using a Json decoder it looks up from the app component, and
 * logs and rethrows decoding failures. createLayout and getRedirectionHash take that decoded data
 * back as an untyped Object. Both build a RedirectionHash from the fixed feature key and the
 * data's identifier, so they agree for the same params. createLayout also wraps the identifier,
 * analytics and hash in layout data for a FullScreenMediaFragment.
 */
package com.allevan.lorroren.fullscreenmedia;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.fragment.app.Fragment;

import app.image.ImageService;

import scope.ComponentContext;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import fullscreenui.FullScreenMediaFragment;

import kotlinx.serialization.json.Json;

import model.SerializableModel;

import logging.Logger;

import registry.FactoryDefinition;

public final class FullScreenMediaFeature extends Feature {

	public static final FullScreenMediaFeature.Companion Companion = new FullScreenMediaFeature.Companion();
	/**
	 * Every instance shares this key. The constructor copies it into featureKey, while
	 * createLayout and getRedirectionHash read the static directly, so all three give the same
	 * key.
	 */
	public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.FullScreenMedia", 1);

	public final ImageService imageService;
	public final FeatureKey featureKey;

	public FullScreenMediaFeature(ImageService imageService) {
		super();
		Intrinsics.checkNotNullParameter(imageService, "imageService");
		this.imageService = imageService;
		this.featureKey =FEATURE_KEY;
	}

	@Override
	public final FeatureKey getFeatureKey() {
		return this.featureKey;
	}

	@Override
	public final Object decodeParams(JsonElement params) {
		Intrinsics.checkNotNullParameter(params, "params");
		SerializableModel.LogCompanion modelCompanion = SerializableModel.Companion;
		ComponentContext componentContext = AppComponent.getComponentContext();
		KClass decoderClass = Reflection.getOrCreateKotlinClass(Json.class);
		Object[] arguments = new Object[0];
		Unit unit = Unit.INSTANCE;
		// The decoder is looked up from the app-wide component context on every call, with an
		// empty argument list, and is not cached in a field.
		Json decoder = (Json)e0_2.g(componentContext.resolve(decoderClass, unit, new FactoryDefinition(Arrays.copyOf(arguments, 0))));
		FullScreenMediaData data;
		try {
			// The result is returned as Object, and callers must pass this same
			// FullScreenMediaData to createLayout and getRedirectionHash. Those methods cast it
			// back and throw ClassCastException for anything else.
			data = (FullScreenMediaData)decoder.decodeFromJsonElement(FullScreenMediaData.Companion.serializer(), params);
		} catch (SerializationException e) {
			// Logs at level 6 and rethrows, so callers still see the SerializationException; the message
			// names the SerializableModel companion class, not FullScreenMediaData.
			Logger.log(AppComponent.getComponentContext().getLogger(), Messages.concat("JsonElement decoding of ", modelCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
			throw e;
		}
		return data;
	}

	@Override
	public final Fragment createLayout(Object params) throws NoSuchMethodException {
		FullScreenMediaData data = (FullScreenMediaData)params;
		Intrinsics.checkNotNullParameter(data, "params");
		FeatureKey key = FEATURE_KEY;
		String identifier = data.identifier;
		// Same key and identifier as getRedirectionHash uses, so the hash stored in the layout
		// equals the one that method returns for the same params.
		RedirectionHash hash = new RedirectionHash(key, identifier);
		FullScreenMediaData.Analytics analytics = data.analytics;
		FullScreenMediaLayoutData layoutData = new FullScreenMediaLayoutData(identifier, analytics, hash);
		return new FullScreenMediaFragment(layoutData);
	}

	@Override
	public final RedirectionHash getRedirectionHash(Object params) {
		FullScreenMediaData data = (FullScreenMediaData)params;
		Intrinsics.checkNotNullParameter(data, "params");
		return new RedirectionHash(FEATURE_KEY, data.identifier);
	}

	public static final class Companion {
		public Companion() { }
	}
}
