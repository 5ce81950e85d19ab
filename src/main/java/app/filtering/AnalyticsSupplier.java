/*
 * Returns one of several unrelated values chosen by the mode fixed at construction: the predicate
 * operator serializer, a lazily created Firebase Analytics instance, an analytics key for the
 * current tab bar tab, a string provider, or the current theme's primary accent colour. Any mode
 * other than 0 to 3 falls to the accent colour.
 */
package app.filtering;

import analytics.AnalyticsKey;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.filtering.FilteringPredicate;

import app.norritia.ProjectSwitchingFragment;

public final class AnalyticsSupplier implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public AnalyticsSupplier(int i2) {
        this.mode = i2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return FilteringPredicate.OperatorSerializer.INSTANCE;
            case 1: {
                // Double-checked creation: the unlocked test skips the lock once the instance
                // exists, and the recheck under the lock stops two callers of this path that both
                // saw null from each creating one.
                if (y4.a_2.a == null) {
                    synchronized (y4.a_2.b) {
                        if (y4.a_2.a == null) {
                            s4.e_2 firebaseApp = s4.e_2.c();
                            firebaseApp.a();
                            y4.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                        }
                    }
                }
                FirebaseAnalytics analytics = y4.a_2.a;
                kotlin.jvm.internal.Intrinsics.checkNotNull(analytics);
                return analytics;
            }
            case 2:
                return new AnalyticsKey("LorroRen_TabBar_currentTab ");
            case 3:
                return ProjectSwitchingFragment.getStringProvider();
            default:
                ColorNode.Companion.getClass();
                return ColorNode.Companion.current().accent.primary;
        }
    }
}
