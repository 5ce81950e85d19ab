/*
 * A lazy value with two results, chosen by classId: 0 reads f() from an l_2's f0(), and any other
 * id reads a j0_2's I.d.i() as a float.
 */
package app.lorroren;

import Cc.p_2;

import K1.l_2;

import v.j0_2;

public final class FragmentLazyValue extends p_2 implements Bc.a_2 {
    public final int classId;
    public final Object $this_lazyValue;

    public FragmentLazyValue(Object obj, int i) {
        super(0);
        this.classId = i;
        this.$this_lazyValue = obj;
    }

    @Override
    public final Object a() {
        switch (this.classId) {
            case 0:
                return ((l_2) this.$this_lazyValue).f0().f();
            default:
                // The float is boxed as a Float when returned as Object.
                return (float) ((j0_2) this.$this_lazyValue).I.d.i();
        }
    }
}
