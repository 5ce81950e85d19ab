/*
 * A fragment-manager listener that runs its block once. On callback c it takes the listener stored
 * in the holder's v field, removes it from the manager's p collection if present, and then runs
 * the block.
 */
package app.lorroren;

import Cc.H_2;
import Cc.n_2;

import K1.E_2;
import K1.I_2;
import K1.l_2;

public final class OneShotFragmentListener implements I_2 {
    public final H_2 onAttachListener;
    public final Bc.a_2 block;

    public OneShotFragmentListener(H_2 onAttachListener, Bc.a_2 block) {
        this.onAttachListener = onAttachListener;
        this.block = block;
    }

    @Override
    public final void c(E_2 fragmentManager, l_2 fragment) {
        H_2 onAttachListener = this.onAttachListener;
        n_2.e(onAttachListener, "$onAttachListener");
        Bc.a_2 block = this.block;
        n_2.e(block, "$block");
        I_2 listener = (I_2) onAttachListener.v;
        if (listener != null) {
            // Removal happens before the block, so the block runs after this listener has been
            // taken out of p.
            fragmentManager.p.remove(listener);
        }
        block.a();
    }
}
