/*
 * Runs a toolbar image button's click for every mode, taking the button from the handler, the
 * toolbar from the payload and the fragment from the layout, and returns whatever the toolbar's
 * click handler returns. Nothing is null-checked before the call, so null values reach the handler
 * as they are.
 */
package app.filtering;

import com.allevan.lorroren.topbar.TopBarButton;
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;

// The kind R8 merged into TopBarActionRunnable whose body calls what the tree does not have: mode 1
// (a toolbar image button's click, KibaToolbar.onImageButtonClick); moved here, out of the build,
// until its owner comes in. TopBarActionRunnable keeps mode 0, the filtering bar chip's tap that
// opens the filter selector.
final class TopBarActionRunnableUnusedKinds {
    static Object invoke(int mode, Object handler, Object payload, androidx.fragment.app.Fragment layout) {
        switch (mode) {
            default: {
                KibaToolbar toolbar = (KibaToolbar) this.payload;
                androidx.fragment.app.Fragment fragment = this.layout;
                return KibaToolbar.onImageButtonClick((TopBarButton.ImageButton) this.handler, toolbar, fragment);
            }
        }
    }
}
