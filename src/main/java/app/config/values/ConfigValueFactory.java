/*
 * Zero-argument factory whose invoke resolves a RegionListener from the app-wide component context
 * and returns it, for every kind value.
 */
package app.config.values;

import kotlin.jvm.functions.Function0;

import di.AppComponent;

import kotlin.jvm.internal.Reflection;

import location2.RegionListener;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.app.location.GeofenceBroadcastReceiver;

import java.util.Arrays;

import kotlin.Unit;

import registry.FactoryDefinition;

public final class ConfigValueFactory implements Function0 {
    /**
     * Selects the branch in invoke; only the default branch exists, so the value does not change
     * the result.
     */
    public final int kind;

    public ConfigValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // kinds 0, 1, 2, 4 and the default one (the base colour) wait in ConfigValueFactoryUnusedKinds
        switch (i) {
            default:
                GeofenceBroadcastReceiver.Companion companion = GeofenceBroadcastReceiver.Companion;
                // Resolved with the Unit qualifier and an empty parameter list; the result passes
                // through e0_2.g before the cast.
                RegionListener regionListener = (RegionListener) e0_2.g(AppComponent.getComponentContext().resolve(Reflection.getOrCreateKotlinClass(RegionListener.class), Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                return regionListener;
        }
    }
}
