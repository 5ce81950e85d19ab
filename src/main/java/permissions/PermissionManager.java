package permissions;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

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

        public static final MutableStateFlow stateRef;

        public static final ReadonlyStateFlow flowWrapper;
        static {
            // The state holder starts from z_2.v and is created once, when Defaults is first
            // loaded.
            stateRef = StateFlowKt.MutableStateFlow(z_2.v);
            flowWrapper = new ReadonlyStateFlow<>(stateRef, null);
        }
    }

    kotlinx.coroutines.flow.Flow requestPermissions(SettingsPanelConfig settingsPanelConfig, String... strArr);

    Set<String> getGrantedPermissions();

    void updatePermissions(List<String> list);

    kotlinx.coroutines.flow.Flow requestWithRationale(PermissionHost requester, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... strArr);
}
