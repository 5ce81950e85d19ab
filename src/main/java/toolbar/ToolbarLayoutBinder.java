/*
 * Serves as one Loader for two deferred toolbar actions, chosen by the kind set in each
 * constructor. Kind 0 forwards a text button press to KibaToolbar.onTextButtonClick. Kind 1
 * replaces the host's feature container with the fragment under a tag. The target and toolbar
 * fields change meaning with kind, so they are typed Object and cast back in load.
 */
package toolbar;

import app.collections.Intrinsics;
import app.lorroren.FragmentTransactions;

import functions.Loader;

import fragments.Fragment;

import com.allevan.lorroren.topbar.TopBarButton;
import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;

import core.Unit;

import features.FeatureHost;

public final class ToolbarLayoutBinder implements Loader {
    public final int kind;
    public final Object target;
    public final Object toolbar;
    public final Fragment layout;

    public ToolbarLayoutBinder(TopBarButton.TextButton textButton, KibaToolbar kibaToolbar, Fragment fragment) {
        this.kind = 0;
        this.target = textButton;
        this.toolbar = kibaToolbar;
        this.layout = fragment;
    }

    public ToolbarLayoutBinder(FeatureHost host, Fragment fragment, String tag) {
        this.kind = 1;
        this.target = host;
        this.layout = fragment;
        // Here the toolbar field holds the fragment tag, not a toolbar.
        this.toolbar = tag;
    }

    @Override
    public final Object load() {
        switch (this.kind) {
            case 0: {
                KibaToolbar kibaToolbar = (KibaToolbar) this.toolbar;
                Fragment fragment = this.layout;
                return KibaToolbar.onTextButtonClick((TopBarButton.TextButton) this.target, kibaToolbar, fragment);
            }
            // Every kind other than 0 takes this path, which returns Unit after the replace.
            default: {
                FeatureHost host = (FeatureHost) this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                Fragment fragment = this.layout;
                Intrinsics.checkNotNullParameter(fragment, "$layout");
                FragmentTransactions.replaceFeature(host.getHost(), host.getContainerId(), fragment, (String) this.toolbar);
                return Unit.INSTANCE;
            }
        }
    }
}
