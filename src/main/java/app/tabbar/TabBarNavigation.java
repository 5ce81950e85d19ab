/*
 * Layout feature for the tab bar, keyed "LorroRen.TabBar" with 1. decode turns the JSON params
 * into TabBarData using the Json instance from the app component. toLayoutData copies the items,
 * default tab index and tracking flag into TabBarLayoutData and wraps it in a new TabBarFragment.
 * redirectionHash returns the hash for that key, and no state is kept beyond the key.
 */
package app.tabbar;

import kotlin.Unit;
import di.AppComponent;
import registry.FactoryDefinition;
import app.features.LayoutFeature;
import kotlinx.serialization.json.Json;
import logging.Logger;
import model.SerializableModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.runtime.StringConcat;
import scope.ComponentContext;
import androidx.fragment.app.Fragment;
import kotlinx.serialization.SerializationException;
import app.tabbar2.TabBarFragment;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.tabBar.TabBarData;
import com.allevan.lorroren.tabBar.TabBarLayoutData;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/** Layout feature that decodes TabBarData and builds the tab bar fragment. */
public final class TabBarNavigation extends LayoutFeature {

    public static final Companion Companion = new Companion();
    public static final FeatureKey KEY = new FeatureKey("LorroRen.TabBar", 1);
    /**
     * Holds the same FeatureKey reference as KEY, so getFeatureKey and the static key are always
     * identical.
     */
    public final FeatureKey featureKey = TabBarNavigation.KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decode(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        SerializableModel.Companion companion = SerializableModel.Companion;
        ComponentContext context = AppComponent.context();
        Object[] noParams = new Object[0];
        Unit unit = Unit.INSTANCE;
        Json json = (Json) e0_2.g(context.get(Reflection.getOrCreateKotlinClass(Json.class), unit,
                new FactoryDefinition(Arrays.copyOf(noParams, 0))));
        Object decoded;
        try {
            // Decodes with the TabBarData serializer; malformed params raise SerializationException.
            decoded = json.decodeFromJsonElement(TabBarData.Companion.serializer(), params);
        } catch (SerializationException e) {
            // The failure is logged with the exception message and rethrown, so callers still get
            // the SerializationException. The logged class name is that of
            // SerializableModel.Companion.
            Logger.logError(AppComponent.context().getLogger(),
                    StringConcat.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
                    null, new Object[0], 6);
            throw e;
        }
        return (TabBarData) decoded;
    }

    @Override
    public final Fragment toLayoutData(Object o) throws NoSuchMethodException {
        // A non-TabBarData argument fails this cast with ClassCastException. A null passes the
        // cast and is rejected by the following check.
        TabBarData data = (TabBarData) o;
        Intrinsics.checkNotNullParameter(data, "params");
        Object layoutCompanion = TabBarLayoutData.Companion;
        FeatureKey featureKey = KEY;
        RedirectionHash hash = new RedirectionHash(featureKey, null);
        List<TabBarData.Item> items = data.items;
        int defaultTabIndex = data.defaultTabIndex;
        Boolean trackMetadata = data.trackMetadata;
        TabBarLayoutData data1 = new TabBarLayoutData(
            defaultTabIndex, trackMetadata, items, hash
        );
        return new TabBarFragment(data1);
    }

    @Override
    public final RedirectionHash redirectionHash(Object o) {
        Intrinsics.checkNotNullParameter((TabBarData) o, "params");
        // Builds the same hash from KEY and null that toLayoutData builds. Beyond the cast and
        // null check, the params have no effect on it.
        return new RedirectionHash(KEY, null);
    }

    public static final class Companion {}
}
