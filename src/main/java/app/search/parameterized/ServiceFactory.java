package app.search.parameterized;

import com.google.android.gms.internal.measurement.e0_2;

import di.AppComponent;

import registry.FactoryDefinition;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import app.device.DeviceInfo;

import com.allevan.app.location.GeofenceBroadcastReceiver;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lazily produces unrelated values picked by caseIndex; kinds 2 and 4 run here, the other kinds wait in
 * ServiceFactoryUnusedKinds until their owners come in.
 */
public final class ServiceFactory implements Function0 {
    public final int caseIndex;

    public ServiceFactory(int i) {
        this.caseIndex = i;
    }

    // Each index stands for one lazily produced value.
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 4: {
                GeofenceBroadcastReceiver.Companion companion = GeofenceBroadcastReceiver.Companion;
                // Looks up the coroutine scope registered under the name "singleThreadScope", not
                // the default unnamed one.
                return (CoroutineScope) e0_2.g(AppComponent.scope().get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new FactoryDefinition(new Object[0])));
            }
            default:
                return (DeviceInfo) e0_2.g(AppComponent.scope().get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), Unit.INSTANCE, new FactoryDefinition(new Object[0])));
        }
    }
}
