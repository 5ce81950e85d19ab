package app.filtering;

import K6.F_2;

import ae.k0_2;

import android.content.Context;

import com.allevan.lorroren.filtering.FilterSelectorHandler;
import com.allevan.lorroren.topbar.TopBarButton;
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;

import app.filter.FilterSelectorData;

import filterselector.FilterSelectorDialog;

import java.util.List;

import oc.E_2;

/**
 * Zero-argument action whose fields mean different things per constructor; mode 0 opens a filter
 * selector, mode 1 forwards an image button click.
 */
public final class TopBarActionRunnable implements Bc.a_2 {

    public final int mode;

    public final K1.j_2 layout;

    public final Object handler;

    public final Object payload;

    public TopBarActionRunnable(K1.j_2 fragment, FilterSelectorHandler selectorHandler, String str) {
        this.mode = 0;
        this.layout = fragment;
        this.handler = selectorHandler;
        this.payload = str;
    }

    public TopBarActionRunnable(TopBarButton.ImageButton imageButton, KibaToolbar kibaToolbar, K1.j_2 fragment) {
        this.mode = 1;
        this.handler = imageButton;
        this.payload = kibaToolbar;
        this.layout = fragment;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                K1.l_2 this_setup = this.layout;
                Cc.n_2.e(this_setup, "$layout");
                FilterSelectorHandler selectorHandler = (FilterSelectorHandler) this.handler;
                Cc.n_2.e(selectorHandler, "$handler");
                String id = (String) this.payload;
                Cc.n_2.e(id, "$id");
                Context contextB = this_setup.B();
                // With no context attached the dialog is skipped and the call still returns unit.
                if (contextB != null) {
                    FilterSelectorDialog filterSelectorDialog = new FilterSelectorDialog(contextB);
                    k0_2<FilterSelectorData> selectorDataState = selectorHandler.getSelectorDataState();
                    List filterIds = F_2.j(id);
                    Cc.n_2.e(selectorDataState, "selectorDataState");
                    filterSelectorDialog.selectorDataState = selectorDataState;
                    // The dialog is limited to the single filter id passed in.
                    filterSelectorDialog.filterIds = filterIds;
                    filterSelectorDialog.show();
                }
                return E_2.a;
            }
            default: {
                KibaToolbar toolbar = (KibaToolbar) this.payload;
                K1.j_2 fragment = this.layout;
                return KibaToolbar.onImageButtonClick((TopBarButton.ImageButton) this.handler, toolbar, fragment);
            }
        }
    }
}
