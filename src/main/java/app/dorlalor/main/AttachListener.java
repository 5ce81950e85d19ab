/*
 * Handles a callback that carries a K1.E_2 and a fragment. It first removes the listener held in a
 * shared Ref.ObjectRef from that object's p collection. Then, only when the fragment is a
 * RootFragment and redirects are enabled, it publishes the fragment as SessionHolder.currentRoot,
 * replaces SessionHolder.storage with a fresh Storage and hides the activity's content root
 * layout.
 */
package app.dorlalor.main;

import app.ui.viewbinding.ConstraintLayoutBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import root.RootFragment;

import app.di.bindings.SessionHolder;

import app.result.Storage;

public final class AttachListener implements K1.I_2 {
    public final KibaMainActivity activity;
    public final boolean isRedirectEnabled;
    public final Ref.ObjectRef onAttachListener;

    public AttachListener(Ref.ObjectRef objectRef, boolean z, KibaMainActivity kibaMainActivity) {
        this.onAttachListener = objectRef;
        this.isRedirectEnabled = z;
        this.activity = kibaMainActivity;
    }

    @Override
    public final void c(K1.E_2 fragmentManager, K1.l_2 fragment) {
        Ref.ObjectRef objectRef = this.onAttachListener;
        Intrinsics.checkNotNullParameter(objectRef, "$onAttachListener");
        KibaMainActivity kibaMainActivity = this.activity;
        Intrinsics.checkNotNullParameter(kibaMainActivity, "this$0");
        // The ref is read at call time, so whatever was stored in it after construction is what
        // gets removed; a null element skips the removal.
        K1.I_2 listener = (K1.I_2) objectRef.element;
        if (listener != null) {
            fragmentManager.p.remove(listener);
        }
        if ((fragment instanceof RootFragment) && this.isRedirectEnabled) {
            kibaMainActivity.appState.getValue();
            K1.j_2 rootFragment = (K1.j_2) fragment;
            SessionHolder.currentRoot.setValue(rootFragment);
            SessionHolder.storage = new Storage(null);
            Object value = kibaMainActivity.contentBinding.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
            ((ConstraintLayoutBinding) value).rootLayout.setVisibility(8);
        }
    }
}
