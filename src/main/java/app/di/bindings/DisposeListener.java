package app.di.bindings;

import Cc.H_2;

import K1.E_2;
import K1.I_2;
import K1.j_2;
import K1.l_2;

import ui.fragment.ChildHostFragment;

public final class DisposeListener implements I_2 {
    public final ChildHostFragment target;
    public final H_2 holder;
    public final j_2 key;

    public DisposeListener(ChildHostFragment target, H_2 holder, j_2 key) {
        this.target = target;
        this.holder = holder;
        this.key = key;
    }

    // When the event concerns the target, unregisters the held listener and resets the key on the target.
    @Override // K1.I_2
    public final void c(E_2 context, l_2 entry) {
        ChildHostFragment host = this.target;
        // Identity check: events for any other entry are ignored.
        if (entry == host) {
            // The holder's value may be unset, in which case nothing is removed.
            I_2 listener = (I_2) this.holder.v;
            if (listener != null) {
                context.p.remove(listener);
            }
            // The key's tag on the host is cleared even when no listener was removed.
            host.onTagSet(this.key, null);
        }
    }
}
