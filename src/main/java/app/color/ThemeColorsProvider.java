/*
 * Serves colours from the default theme of a ColorsConfiguration. setConfiguration must run first:
 * while theme is unset, getColors, parseColor, parseStatusBar and findJsonObject throw an
 * uninitialized-property error. Both parse methods walk the theme's override JSON by a list of
 * keys via findJsonObject and decode the object they find. They return null when the path is
 * missing or decoding fails, and log the failure.
 */
package app.color;

import di.AppComponent;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import util.DatabaseFactory;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.color.OverrideColor;
import com.allevan.lorroren.color.OverrideStatusBar;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

public final class ThemeColorsProvider implements ColorsProvider {
	public ColorTheme theme;

	@Override
	public final DefaultColors getColors() {
		ColorTheme colorTheme = this.theme;
		if (colorTheme != null) {
			return colorTheme.defaultColors;
		}
		Intrinsics.throwUninitializedPropertyAccessException("theme");
		throw null;
	}

	@Override
	public final OverrideStatusBar parseStatusBar(ArrayList arrayList) {
		JsonObject findJsonObject = findJsonObject(arrayList);
		if (findJsonObject == null) {
			return null;
		}
		try {
			// Any decoding error is caught and logged, so bad override JSON yields null instead of
			// an exception.
			return (OverrideStatusBar) Json.Default.decodeFromJsonElement(OverrideStatusBar.Companion.serializer(), findJsonObject);
		} catch (Throwable unused) {
			Logger.log(AppComponent.getContainer().getLogger(), "Couldn't extract color style from JsonElement " + findJsonObject, (Throwable) null, new Object[0], 6);
			return null;
		}
	}

	@Override
	public final void setConfiguration(ColorsConfiguration colorsConfiguration) {
		Intrinsics.checkNotNullParameter(colorsConfiguration, "configuration");
		this.theme = colorsConfiguration.defaultTheme;
	}

	@Override
	public final Integer parseColor(List<String> list) {
		OverrideColor overrideColor;
		Intrinsics.checkNotNullParameter(list, "levels");
		JsonObject findJsonObject = findJsonObject(list);
		Integer num = null;
		if (findJsonObject == null) {
			return null;
		}
		try {
			overrideColor = (OverrideColor) Json.Default.decodeFromJsonElement(OverrideColor.Companion.serializer(), findJsonObject);
		} catch (Throwable unused) {
			Logger.log(AppComponent.getContainer().getLogger(), "Couldn't extract color from JsonElement " + findJsonObject, (Throwable) null, new Object[0], 6);
			overrideColor = null;
		}
		if (overrideColor == null) {
			return null;
		}
		// In night mode the dark variant wins and the light one is the fallback
		if (SharedHelpers.isNightMode()) {
			String dark = overrideColor.dark;
			if (dark != null) {
				num = Integer.valueOf(DatabaseFactory.parseColor(dark));
			} else {
				String light = overrideColor.light;
				if (light != null) {
					num = Integer.valueOf(DatabaseFactory.parseColor(light));
				}
			}
		} else {
			// Outside night mode only the light value is used, so a colour that has only a dark
			// value gives null.
			String light2 = overrideColor.light;
			if (light2 != null) {
				num = Integer.valueOf(DatabaseFactory.parseColor(light2));
			}
		}
		return num;
	}

	/**
	 * Each key steps one level deeper into the overrides object; for example, the levels toolbar,
	 * title read overrides[toolbar][title]. An empty list returns the overrides object itself, and
	 * a missing key or missing overrides gives null.
	 */
	public final JsonObject findJsonObject(List<String> list) {
		ColorTheme colorTheme = this.theme;
		if (colorTheme != null) {
			JsonObject overrides = colorTheme.overrides;
			if (overrides == null) {
				return null;
			}
			JsonObject jsonObject = overrides;
			for (String name : list) {
				JsonElement jsonElement = (JsonElement) jsonObject.get(name);
				if (jsonElement == null) {
					return null;
				}
				// getJsonObject throws if the element at a key is not a JSON object, such as a
				// string or a number.
				jsonObject = JsonElementKt.getJsonObject(jsonElement);
			}
			return jsonObject;
		}
		Intrinsics.throwUninitializedPropertyAccessException("theme");
		throw null;
	}
}
