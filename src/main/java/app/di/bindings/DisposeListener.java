package app.di.bindings;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import ui.fragment.ChildHostFragment;

public final class DisposeListener implements FragmentOnAttachListener {
    public final ChildHostFragment target;
    public final Function0 holder;
    public final Fragment key;

    public DisposeListener(ChildHostFragment target, Function0 holder, Fragment key) {
        this.target = target;
        this.holder = holder;
        this.key = key;
    }

    // When the event concerns the target, unregisters the held listener and shows the key in the target.
    @Override // K1.I_2
    public final void onAttachFragment(FragmentManager context, Fragment entry) {
        ChildHostFragment host = this.target;
        // Identity check: events for any other entry are ignored.
        if (entry == host) {
            // The holder's value may be unset, in which case nothing is removed.
            FragmentOnAttachListener listener = (FragmentOnAttachListener) this.holder.invoke();
            if (listener != null) {
                context.removeFragmentOnAttachListener(listener);
            }
            // The key is shown in the host (under no tag) even when no listener was removed.
            host.onTagSet(this.key, null);
        }
    }
}
