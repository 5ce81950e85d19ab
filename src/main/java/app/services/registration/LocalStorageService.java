/*
 * Implements a feature that displays one value from local storage. decodeParams turns the
 * feature's JSON params into a LocalStorageKey. createLayout reads the value under that key and
 * builds a fragment that shows it after the translated key name, and getRedirectionHash pairs the
 * feature key with the key name. The fragment receives its text only through its arguments bundle,
 * so the system can recreate it without this service.
 */
package app.services.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.installation.LocalStorage;
import app.installation.LocalStorageKey;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import feature.Feature;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import localization.LocalizationService;

/**
 * The local storage feature: its params name a key of the local storage ({"key": "@.name"}) and
 * its screen shows the key, translated, with the value stored under it.
 */
public final class LocalStorageService extends Feature {
    /**
     * Identifies the feature and is also the first part of every redirection hash this feature
     * builds.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.LocalStorage", 1);

    public final LocalizationService localizationService;
    public final LocalStorage localStorage;

    public LocalStorageService(LocalizationService localizationService, LocalStorage localStorage) {
        Intrinsics.checkNotNullParameter(localizationService, "localizationService");
        Intrinsics.checkNotNullParameter(localStorage, "localStorage");
        this.localizationService = localizationService;
        this.localStorage = localStorage;
    }

    @Override
    public FeatureKey getFeatureKey() {
        return FEATURE_KEY;
    }

    @Override
    public Object decodeParams(JsonElement params) {
        // Accepts an object holding "key" or a bare primitive, so {"key": "a.b"} and "a.b" both
        // give the key a.b. An object without "key" yields null, which the check below rejects.
        JsonElement key = params instanceof JsonObject ? ((JsonObject) params).get("key") : params;
        // Arrays, nested objects and a missing key all end here, and the whole params are put in
        // the message.
        if (!(key instanceof JsonPrimitive)) {
            throw new IllegalArgumentException("The local storage feature needs a key, got " + params);
        }
        // getContent gives the primitive's text without JSON quotes, so the number 5 becomes the
        // key named "5".
        return new LocalStorageKey(JsonElementKt.getJsonPrimitive(key).getContent());
    }

    @Override
    public Fragment createLayout(Object params) {
        // params must be the object decodeParams returned; any other type fails this cast.
        LocalStorageKey key = (LocalStorageKey) params;
        String value = localStorage.getItem(key);
        Bundle arguments = new Bundle();
        // A key with nothing stored shows its translated name followed by ": " and nothing else,
        // rather than the text null.
        arguments.putString(LocalStorageFragment.TEXT, localizationService.translateOrKey(key.name) + ": " + (value == null ? "" : value));
        LocalStorageFragment fragment = new LocalStorageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public RedirectionHash getRedirectionHash(Object params) {
        // The hash carries only the key's name, so two screens for the same key get equal hashes.
        return new RedirectionHash(FEATURE_KEY, ((LocalStorageKey) params).name);
    }

    /**
     * Shows the text the feature put in its arguments.
     */
    public static final class LocalStorageFragment extends Fragment {
        static final String TEXT = "text";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            // requireArguments throws when a fragment has no arguments; createLayout always sets
            // them before returning the fragment.
            text.setText(requireArguments().getString(TEXT));
            return text;
        }
    }
}
