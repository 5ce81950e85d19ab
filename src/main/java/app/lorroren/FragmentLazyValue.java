package app.lorroren;

import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

import v.j0_2;

/**
 * Two lambdas share this class, and classId selects one. 0 reads from a fragment, and any other
 * value reads a float from the j0_2 state.
 */
public final class FragmentLazyValue extends Lambda implements kotlin.jvm.functions.Function0 {
    public final int classId;
    public final Object $this_lazyValue;

    public FragmentLazyValue(Object obj, int i) {
        super(0);
        this.classId = i;
        this.$this_lazyValue = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ((Fragment) this.$this_lazyValue).f0().f();
            default:
                return (float) ((j0_2) this.$this_lazyValue).I.d.i();
        }
    }
}
