package permissions;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import androidx.lifecycle.LifecycleObserver;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

/**
 * Permission checks and requests; Companion exposes a shared state holder and its wrapped flow.
 */
public interface PermissionManager extends LifecycleObserver {

    public static final Defaults Companion = Defaults.INSTANCE;

    boolean hasPermissions(String... permissions);

    /**
     * The granted permissions, as the background jobs that re-register on a change read them.
     */
    StateFlow<Set<String>> optedInTopics = Defaults.flowWrapper;

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        public static final MutableStateFlow stateRef;

        public static final StateFlow flowWrapper;
        static {
            // The state holder starts from the empty set and is created once, when Defaults is first
            // loaded.
            stateRef = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
            flowWrapper = FlowKt.asStateFlow(stateRef);
        }

        // the names callers use for the granted permissions' state (written) and its flow (read)
        public static final MutableStateFlow grantedPermissionsFlow = stateRef;
        public static final SharedFlow permissionUpdates = flowWrapper;
    }

    kotlinx.coroutines.flow.Flow requestPermissions(SettingsPanelConfig settingsPanelConfig, String... strArr);

    Set<String> getGrantedPermissions();

    void updatePermissions(List<String> list);

    kotlinx.coroutines.flow.Flow requestWithRationale(androidx.fragment.app.FragmentActivity requester, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... strArr);

    // the name the web view's download asks for the storage permission by: whether it was granted
    default kotlinx.coroutines.flow.Flow<Boolean> request(androidx.fragment.app.FragmentActivity requester, RationalePanelConfig rationalePanelConfig, SettingsPanelConfig settingsPanelConfig, String... strArr) {
        return requestWithRationale(requester, rationalePanelConfig, settingsPanelConfig, strArr);
    }
}
