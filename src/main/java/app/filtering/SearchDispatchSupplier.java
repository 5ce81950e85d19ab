/*
 * Returns a value built from the captured target and picked by mode. The options are the filtering
 * manager's current selection state, the search fragment's layout content passed through F_2.j, a
 * one-line description of the installed app version, or schedule list content. Any mode of 3 or
 * above builds the schedule content.
 */
package app.filtering;

import K6.F_2;

import ae.V_2;

import appinfo.AppVersion;

import com.allevan.lorroren.filtering.FilteringManager;
import com.allevan.lorroren.search.SearchLayoutData;

import installation.InstallationState;

import app.schedule.collect.ScheduleListFragment;

import screens.LayoutDataFragment;

import search.SearchFragment;

public final class SearchDispatchSupplier implements Bc.a_2 {

    public final int mode;

    public final Object target;

    public SearchDispatchSupplier(Object obj, int i2) {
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
                // The state is read at call time, so each call sees the latest selection, not one
                // taken at construction.
                return (V_2) this$0.selectionState.getValue();

            case 1:
                Jc.k_2<Object>[] jVarArr = SearchFragment.delegatedProperties;
                LayoutDataFragment this$02 = (SearchFragment) obj;
                Cc.n_2.e(this$02, "this$0");
                return F_2.j(((SearchLayoutData) this$02.getData()).content);

            case 2:
                InstallationState this$03 = (InstallationState) obj;
                Cc.n_2.e(this$03, "this$0");
                AppVersion appVersion = this$03.appVersion;
                // Example: name "App", version name "2.1", code 57 and API 33 give "App 2.1 (v57
                // api 33)".
                return appVersion.getAppName() + " " + appVersion.getVersionName() + " (v" + appVersion.getVersionCode() + " api " + appVersion.getApiLevel() + ")";

            default:
                return ScheduleListFragment.createContent((ScheduleListFragment) obj);
        }
    }
}
