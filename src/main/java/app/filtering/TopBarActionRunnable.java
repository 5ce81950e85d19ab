/*
 * Opens a filter selector dialog for one filter id, fed by the handler's live selector data state.
 * The two constructors put different types into the same three fields, so invoke casts handler and
 * payload by mode. Its only branch, shared by default and case 0, is the selector path.
 */
package app.filtering;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;

import com.allevan.lorroren.filtering.FilterSelectorHandler;
import com.allevan.lorroren.topbar.TopBarButton;
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;

import app.filter.FilterSelectorData;

import filterselector.FragmentDelegate;

import java.util.List;

import kotlin.Unit;

/**
 * Zero-argument action whose fields mean different things per constructor; mode 0 opens a filter
 * selector, mode 1 forwards an image button click.
 * Mode 1's body waits in TopBarActionRunnableUnusedKinds (the toolbar has no onImageButtonClick).
 */
public final class TopBarActionRunnable implements kotlin.jvm.functions.Function0 {

    public final int mode;

    public final androidx.fragment.app.Fragment layout;

    public final Object handler;

    public final Object payload;

    /**
     * Selector form: layout supplies the context, handler is the selector handler and payload is
     * the filter id.
     */
    public TopBarActionRunnable(androidx.fragment.app.Fragment fragment, FilterSelectorHandler selectorHandler, String str) {
        this.mode = 0;
        this.layout = fragment;
        this.handler = selectorHandler;
        this.payload = str;
    }

    /**
     * Image button form: handler holds the button and payload the toolbar, so in this mode the
     * field names do not match their contents.
     */
    public TopBarActionRunnable(TopBarButton.ImageButton imageButton, KibaToolbar kibaToolbar, androidx.fragment.app.Fragment fragment) {
        this.mode = 1;
        this.handler = imageButton;
        this.payload = kibaToolbar;
        this.layout = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
            case 0: {
                androidx.fragment.app.Fragment this_setup = this.layout;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_setup, "$layout");
                FilterSelectorHandler selectorHandler = (FilterSelectorHandler) this.handler;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectorHandler, "$handler");
                String id = (String) this.payload;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "$id");
                Context contextB = this_setup.getContext();
                // A fragment that is not attached returns null from getContext. Nothing is shown
                // then, and the call still returns Unit.
                if (contextB != null) {
                    FragmentDelegate filterSelectorDialog = new FragmentDelegate(contextB);
                    StateFlow<FilterSelectorData> selectorDataState = selectorHandler.getSelectorDataState();
                    // The dialog's state flow and its one-element id list are set before show is
                    // called, so the dialog has both when it opens.
                    List filterIds = CollectionsKt.listOf(id);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectorDataState, "selectorDataState");
                    filterSelectorDialog.selectorDataState = selectorDataState;
                    filterSelectorDialog.ids = filterIds;
                    filterSelectorDialog.show();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
