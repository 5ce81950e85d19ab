package app.lorroren;

import Cc.H_2;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;

/**
 * Runs block once on the first attach callback. It unregisters the listener held in
 * onAttachListener.v before running block, so later attaches do nothing.
 */
public final class OneShotFragmentListener implements FragmentOnAttachListener {
    public final H_2 onAttachListener;
    public final kotlin.jvm.functions.Function0 block;

    public OneShotFragmentListener(H_2 onAttachListener, kotlin.jvm.functions.Function0 block) {
        this.onAttachListener = onAttachListener;
        this.block = block;
    }

    @Override
    public final void c(FragmentManager fragmentManager, Fragment fragment) {
        H_2 onAttachListener = this.onAttachListener;
        Intrinsics.checkNotNullParameter(onAttachListener, "$onAttachListener");
        kotlin.jvm.functions.Function0 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        FragmentOnAttachListener listener = (FragmentOnAttachListener) onAttachListener.v;
        // The holder may still be null if an attach fires before the listener was stored, and in
        // that case it cannot be removed.
        if (listener != null) {
            fragmentManager.p.remove(listener);
        }
        block.invoke();
    }
}
