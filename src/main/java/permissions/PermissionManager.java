package permissions;

import ae.Y_2;
import ae.l0_2;
import ae.m0_2;

import androidx.lifecycle.q_2;

import host.PermissionHost;

import java.util.List;
import java.util.Set;

import pc.z_2;

/**
 * Permission checks and requests; Companion exposes a shared state holder and its wrapped flow.
 */
public interface PermissionManager extends q_2 {

    public static final Defaults Companion = Defaults.INSTANCE;

    boolean hasPermissions(String... permissions);

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        public static final l0_2 stateRef;

        public static final Y_2 flowWrapper;
        static {
            // The state holder starts from z_2.v and is created once, when Defaults is first
            // loaded.
            stateRef = m0_2.a(z_2.v);
            flowWrapper = new Y_2<>(stateRef, null);
        }
    }

    ae.b_2 requestPermissions(SettingsPanelConfig settingsPanelConfig, String... strArr);

    Set<String> getGrantedPermissions();

    void updatePermissions(List<String> list);

    ae.b_2 requestWithRationale(PermissionHost requester, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... strArr);
}
