/*
 * Computes a value per mode from the captured target. The five results are: the filtering
 * manager's selections passed through m0_2.a; a comma-joined summary of location permissions; the
 * difference between two dimension resources; a registration analytics event; or an onboarding
 * helper resolved from the app container for the host's onboarding context. Any mode of 4 or above
 * takes the onboarding path. Each call recomputes its result, so nothing is cached between calls.
 */
package app.filtering;

import Ud.s_2;

import ae.m0_2;

import android.content.Context;

import com.google.android.gms.internal.measurement.e0_2;
import com.allevan.lorroren.filtering.FilteringManager;
import com.allevan.lorroren.onboarding.OnboardingContext;

import component.AppComponent;

import injection.ComponentContext;

import installation.InstallationState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import oc.E_2;

import onboarding.OnboardingHost;

import onboardingflow.OnboardingHelper;

import parameters.FactoryDefinition;

import pc.o_2;
import pc.p_2;
import pc.v_2;

import registration.RegistrationFragment;

public final class PermissionDispatchSupplier implements Bc.a_2 {

    public final int mode;

    public final Object target;

    public PermissionDispatchSupplier(Object obj, int i2) {
        this.mode = i2;
        this.target = obj;
    }

    @Override
    public final Object a() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                FilteringManager this$0 = (FilteringManager) obj;
                Cc.n_2.e(this$0, "this$0");
                return m0_2.a(this$0.getSelections());
            case 1:
                InstallationState this$02 = (InstallationState) obj;
                Cc.n_2.e(this$02, "this$0");
                ArrayList permissions = o_2.p(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                // Fine and coarse location are always checked. Background location is added only
                // at API level 29 or higher, the level where Android introduced that permission.
                if (this$02.appVersion.getApiLevel() >= 29) {
                    permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                ArrayList granted = new ArrayList();
                for (Object next : permissions) {
                    // Only names for which this check returns 0 are kept, in the order they were
                    // added.
                    if (b1.a_2.a(this$02.context, (String) next) == 0) {
                        granted.add(next);
                    }
                }
                ArrayList arrayList = new ArrayList(p_2.t(granted, 10));
                Iterator it = granted.iterator();
                while (it.hasNext()) {
                    arrayList.add((String) v_2.T(s_2.l0((String) it.next(), new char[]{'.'})));
                }
                // When the joined text is empty, "none" is returned, so callers never receive an
                // empty string.
                String strR = v_2.R(arrayList, ",", null, null, null, 62);
                return strR.length() == 0 ? "none" : strR;
            case 2:
                Context this_apply = (Context) obj;
                Cc.n_2.e(this_apply, "$context");
                // This is the first dimension minus the second, in pixels. It is zero when they
                // are equal and negative when the second is larger.
                return this_apply.getResources().getDimensionPixelSize(2131099824) - this_apply.getResources().getDimensionPixelSize(2131100469);
            case 3:
                return RegistrationFragment.buildAnalyticsEvent((RegistrationFragment) obj);
            default:
                OnboardingHost this$04 = (OnboardingHost) obj;
                Cc.n_2.e(this$04, "this$0");
                ComponentContext componentContextR = AppComponent.getContainer();
                OnboardingContext onboardingContext = this$04.onboardingContext;
                // A null onboarding context ends here with a throw, so resolution never runs with
                // a missing parameter.
                if (onboardingContext == null) {
                    Cc.n_2.h("onboardingContext");
                    throw null;
                }
                // The onboarding context is the one factory parameter, so the helper that comes
                // back is built for this host. The resolved value goes through e0_2.g before the
                // cast.
                return (OnboardingHelper) e0_2.g(componentContextR.resolve(Cc.I_2.a.b(OnboardingHelper.class), E_2.a, new FactoryDefinition(Arrays.copyOf(new Object[]{onboardingContext}, 1))));
        }
    }
}
