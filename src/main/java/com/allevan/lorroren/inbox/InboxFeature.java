/*
 * Decodes and serves the inbox screen's parameters. decodeParams turns JSON into InboxData with a
 * Json decoder looked up from the app component, and logs and rethrows decoding failures.
 * createLayout and getRedirectionHash receive that InboxData as Object. Both key their
 * RedirectionHash on the analytics screen name, so they give the same hash for the same data.
 * createLayout also copies the API URL, empty-state image, status bar colour, top bar, time zone
 * and analytics into InboxLayoutData for an InboxFragment.
 */
package com.allevan.lorroren.inbox;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;
import app.collections.Messages;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.topbar.TopBarData;

import kotlinx.serialization.SerializationException;

import java.util.Arrays;

import feature.Feature;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;

import kotlinx.serialization.json.Json;

import model.SerializableModel;

import logging.Logger;

import scope.ComponentContext;

import registry.FactoryDefinition;

import inboxui.InboxFragment;

public final class InboxFeature extends Feature {

	public final FeatureKey featureKey;
	public static final InboxFeature.Companion Companion = new InboxFeature.Companion();

	public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.Inbox", 1);

	public InboxFeature() {
		super();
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
		// The decoder is resolved from the app-wide context on every call, with an empty argument
		// list.
		Json decoder = (Json)e0_2.g(componentContext.resolve(decoderClass, unit, new FactoryDefinition(Arrays.copyOf(arguments, 0))));
		InboxData data;
		try {
			data = (InboxData)decoder.decodeFromJsonElement(InboxData.Companion.serializer(), params);
		} catch (SerializationException e) {
			// The failure is logged with the exception's message and then rethrown unchanged, so
			// decodeParams never returns a partial InboxData.
			Logger.log(AppComponent.getComponentContext().getLogger(), Messages.concat("JsonElement decoding of ", modelCompanion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
			throw e;
		}
		return data;
	}

	@Override
	public final Fragment createLayout(Object params) throws NoSuchMethodException {
		InboxData data = (InboxData)params;
		Intrinsics.checkNotNullParameter(data, "params");
		Object defaultArguments = InboxFragment.DEFAULT_ARGUMENTS;
		// data.analytics must be non-null here or this throws NullPointerException. The screen
		// name, not an identifier, becomes the hash's second part.
		String screenName = data.analytics.screenName;
		// The instance featureKey was set to FEATURE_KEY in the constructor, so this hash matches
		// what getRedirectionHash returns for the same data.
		FeatureKey key = this.featureKey;
		RedirectionHash hash = new RedirectionHash(key, screenName);
		String inboxApiUrl = data.inboxApiUrl;
		String emptyStateImage = data.emptyStateImage;
		DefaultColors.StatusBar statusBarColor = data.statusBarColor;
		TopBarData topBar = data.topBar;
		String timezone = data.timezone;
		InboxData.Analytics analytics = data.analytics;
		InboxLayoutData layoutData = new InboxLayoutData(statusBarColor, topBar, inboxApiUrl, emptyStateImage, timezone, analytics, hash);
		return new InboxFragment(layoutData);
	}

	@Override
	public final RedirectionHash getRedirectionHash(Object params) {
		InboxData data = (InboxData)params;
		Intrinsics.checkNotNullParameter(data, "params");
		String screenName = data.analytics.screenName;
		FeatureKey key = this.featureKey;
		return new RedirectionHash(key, screenName);
	}

	public static final class Companion {

		public Companion() { }
	}
}
