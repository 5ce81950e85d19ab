/*
 * Sets up a layout group from a measure policy, the composer's local map and a fill modifier.
 * Inside it, one image from ImagePainters.rememberImagePainter(title) is drawn, tinted with the
 * theme's "icon" colour. The group is skipped, with x() called instead, only when the third
 * argument's bits under 0x51 equal 16 and s() returns true. For example, 16 skips when s() allows
 * it, but 17 never skips.
 */
package app.list;

import Bc.q_2;
import K.d_2;
import K.j_2;
import K.x0_2;
import androidx.compose.foundation.layout.FillElement;
import app.config.values.ConfigValueFactory;
import app.theme.ImagePainters;
import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ColorProvider;
import oc.E_2;
import r0.H_2;
import t0.A_2$a;

public final class TitledCardContent implements q_2 {

    public final String title;

    public final Object e(Object o1, Object o2, Object o3) {
        // composes the content unless the composer may skip this group
        if ((((Number) o3).intValue() & 0x51) != 16 || !((j_2) o2).s()) {
            FillElement modifier = androidx.compose.foundation.layout.d_2.b;
            H_2 measurePolicy = z.f_2.e(W.a_2.a_3.e);
            int materialized = ((j_2) o2).D();
            x0_2 compositionLocalMap = ((j_2) o2).z();
            W.f_2 modifier2 = W.e_2.a((j_2) o2, modifier);
            t0.g_2.u.getClass();
            A_2$a factory = t0.g_2.a_2.b_5;
            // The object from w() must be a d_2; otherwise F0.a_2.v() is called and the method
            // throws.
            if (!(((j_2) o2).w() instanceof d_2)) {
                F0.a_2.v();
                throw null;
            }
            ((j_2) o2).r();
            // When l() is true the factory is passed to t; otherwise A() is called instead.
            if (((j_2) o2).l()) {
                ((j_2) o2).t(factory);
            } else {
                ((j_2) o2).A();
            }
            A3.j_2.C(t0.g_2.a_2.f, (j_2) o2, measurePolicy);
            A3.j_2.C(t0.g_2.a_2.e_4, (j_2) o2, compositionLocalMap);
            // The value is rewritten only when l() is true or f() no longer equals materialized,
            // so an unchanged value is left alone.
            if (((j_2) o2).l() || !Cc.n_2.a(((j_2) o2).f(), materialized)) {
                ((j_2) o2).C(materialized);
                ((j_2) o2).K(t0.g_2.a_2.g, materialized);
            }
            A3.j_2.C(t0.g_2.a_2.d_4, (j_2) o2, modifier2);
            i0.a_2 it = ImagePainters.rememberImagePainter(this.title, false, false, (j_2) o2, 0, 14);
            W.f_2.a_2 modifierCompanion = W.f_2.a_2.v;
            W.f_2 it2 = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 22);
            // The colour comes from the default theme palette, not from any argument.
            ColorProvider colorProvider = ColorNode.DEFAULT.theme.palette.provider;
            colorProvider.getClass();
            ((j_2) o2).J(-514049236);
            // The "icon" lookup sits between the composer's J and B calls, so those two calls must
            // stay paired around it.
            long iconColor = colorProvider.resolve("icon", new ConfigValueFactory(5), (j_2) o2);
            ((j_2) o2).B();
            // The painter, a null second argument, the modifier from d_2.e with 22, and the
            // resolved colour are passed together with the flags 440 and 0.
            I.s_2.a(it, null, it2, iconColor, (j_2) o2, 440, 0);
            ((j_2) o2).H();
        } else {
            ((j_2) o2).x();
        }
        return E_2.a;
    }

    public TitledCardContent(String title) {
        this.title = title;
    }

}
