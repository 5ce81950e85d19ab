/*
 * Renders one image as an outlined card. It picks the dark or light URL by night mode, builds a
 * painter and wraps the caller's modifier with shadow and accessibility semantics. It then emits a
 * layout node whose child card draws the image. Slots in changed mark the arguments the caller
 * already compared; the rest are compared here and gathered in dirty, so a call whose arguments
 * all compare equal can be skipped. At the end the recompose scope gets a CardAdWidgetRecomposer
 * holding the same arguments.
 */
package unnamed;

import Cc.n_2;

import app.filtering.FilterFoldFunction;

import app.onboarding.SemanticsActionHandler;
import app.onboarding.ThunkSupplier;

import app.theme.ImagePainters;
import app.theme.ProvidedValues;

import strings.LocalizedStrings;

import A4.A_2;

import Bc.q_2;

import I.m_2;

import app.translation.TextTranslator;

import K.D0_2;
import K.j_2;
import K.j_2$a_2$a;
import K.k_2;
import K.x0_2;

import android.content.res.Configuration;

import androidx.compose.ui.semantics.AppendedSemanticsElement;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import d0.X_2;

import oc.E_2;

import r0.H_2;
import r0.i$a_2$b;

import t0.A_2$a;
import t0.g_2$a_2$a;

import u0.F_2;
import u0.G_2;

import v.P_2;
import v.s_2;

import y.l_2;

public final class ImageWidgetKt {

    /**
     * imageLight and modifier must not be null; imageDark, accessibilityLabel and onClick may be
     * null, and each changes which branch runs below.
     */
    public static final void renderImage(String imageLight, String imageDark, String accessibilityLabel, boolean crossfade, boolean allowCache, long borderColor, long shadowColor, Bc.a_2<E_2> onClick, W.f_2 modifier, j_2 composer, int changed) {
        n_2.e(imageLight, "imageLight");
        n_2.e(modifier, "modifier");
        k_2 composerImpl = composer.p(1504990485);
        // Each argument owns a 3-bit slot, from bits 1–3 for imageLight up to bits 25–27 for
        // modifier. A zero slot means the argument is compared here, setting the slot's changed
        // bit (e.g. 4) or its unchanged bit (e.g. 2).
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composerImpl.I(imageLight) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.I(imageDark) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.I(accessibilityLabel) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.c(crossfade) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composerImpl.c(allowCache) ? 16384 : 8192;
        }
        if ((458752 & changed) == 0) {
            dirty |= composerImpl.i(borderColor) ? 131072 : 65536;
        }
        if ((3670016 & changed) == 0) {
            dirty |= composerImpl.i(shadowColor) ? 1048576 : 524288;
        }
        if ((29360128 & changed) == 0) {
            dirty |= composerImpl.k(onClick) ? 8388608 : 4194304;
        }
        if ((234881024 & changed) == 0) {
            dirty |= composerImpl.I(modifier) ? 67108864 : 33554432;
        }
        // 38347922 is the sum of all nine unchanged bits (2 + 16 + 128 + … + 33554432), and the
        // mask is five times that plus one. A match means every argument compared equal, so the
        // body may be skipped.
        if ((191739611 & dirty) == 38347922 && composerImpl.s()) {
            composerImpl.x();
        } else {
            // In night mode the dark image is shown when one is given
            String imageUrl = (((Configuration) composerImpl.v(G_2.a_6)).uiMode & 0x30) == 32 && imageDark != null ? imageDark : imageLight;
            // Shifting right by 6 moves the crossfade slot (bits 10–12) to 0x70 and the allowCache
            // slot (bits 13–15) to 0x380, the second and third slots of the painter call's flags.
            int shifted = dirty >> 6;
            final i0.a_2 painter = ImagePainters.rememberImagePainter(imageUrl, crossfade, allowCache, composerImpl, shifted & 0x70 | shifted & 0x380, 8);
            String label = LocalizedStrings.translate((TextTranslator) composerImpl.v(ProvidedValues.localsProviderC), accessibilityLabel);
            composerImpl.J(766146950);
            Object remembered = composerImpl.f();
            j_2$a_2$a empty = j_2.a_2.a;
            // No key is checked, so the interaction source is created once and then kept in its
            // slot.
            if (remembered == empty) {
                remembered = new l_2();
                composerImpl.C(remembered);
            }
            y.k_2 interactionSource = (y.k_2) remembered;
            composerImpl.T(false);
            composerImpl.J(766162726);
            W.f_2 shadowed = A_2.z(androidx.compose.foundation.layout.c_2.c(modifier, F_2.n(2131099823, composerImpl), 0), F_2.n(2131100487, composerImpl), D.f_2.a(F_2.n(2131099734, composerImpl)), shadowColor, shadowColor, 4);
            W.f_2 withSemantics;
            // A clickable image first gets its translated label through SemanticsActionHandler,
            // whose block is rebuilt only when the label is reported changed. The click wrapper is
            // then added.
            if (onClick != null) {
                composerImpl.J(1343502292);
                composerImpl.J(-1619227728);
                boolean labelChanged = composerImpl.I(label);
                Object semanticsBlock = composerImpl.f();
                if (labelChanged || semanticsBlock == empty) {
                    semanticsBlock = new SemanticsActionHandler(label, 1);
                    composerImpl.C(semanticsBlock);
                }
                composerImpl.T(false);
                W.f_2 labelled = z0.n_2.a(shadowed, ((Bc.l_2) semanticsBlock));
                composerImpl.J(-1619216572);
                // onClick's slot is bits 22–24 (0x1c00000) and 8388608 is its changed bit. The
                // ThunkSupplier is rebuilt only when that bit is set, reusing the comparison
                // already folded into dirty instead of comparing again.
                boolean clickChanged = (dirty & 0x1c00000) == 8388608;
                Object clickBlock = composerImpl.f();
                if (clickChanged || clickBlock == empty) {
                    clickBlock = new ThunkSupplier(onClick, 1);
                    composerImpl.C(clickBlock);
                }
                composerImpl.T(false);
                withSemantics = androidx.compose.foundation.c_2.a(labelled, interactionSource, null, false, ((Bc.a_2) clickBlock), 28);
                composerImpl.T(false);
            } else if (label != null) {
                composerImpl.J(1344025324);
                FilterFoldFunction appendedBlock = new FilterFoldFunction(1);
                W.f_2 merged = shadowed.e(new AppendedSemanticsElement(appendedBlock, true));
                composerImpl.J(-1619208194);
                boolean labelChanged = composerImpl.I(label);
                Object semanticsBlock = composerImpl.f();
                if (labelChanged || semanticsBlock == empty) {
                    semanticsBlock = new MultiActionLambda(label, 0);
                    composerImpl.C(semanticsBlock);
                }
                composerImpl.T(false);
                withSemantics = merged.e(new ClearAndSetSemanticsElement(((Bc.l_2) semanticsBlock)));
                composerImpl.T(false);
            } else {
                // No click action and no label: only the default semantics block is applied.
                composerImpl.J(1344273417);
                composerImpl.T(false);
                withSemantics = z0.n_2.a(shadowed, new DefaultSemanticsApplier());
            }
            composerImpl.T(false);
            H_2 measurePolicy = z.f_2.e(W.a_2.a_3.a);
            int compositeKeyHash = composerImpl.P;
            x0_2 localMap = composerImpl.P();
            W.f_2 materialized = W.e_2.a(composerImpl, withSemantics);
            t0.g_2.u.getClass();
            A_2$a nodeFactory = t0.g_2.a_2.b_5;
            // throw null raises a NullPointerException, so a composer whose field a is not a K.d_2
            // always ends the call here.
            if (!(composerImpl.a instanceof K.d_2)) {
                F0.a_2.v();
                throw null;
            }
            composerImpl.r();
            if (composerImpl.O) {
                composerImpl.t(nodeFactory);
            } else {
                composerImpl.A();
            }
            A3.j_2.C(t0.g_2.a_2.f, composerImpl, measurePolicy);
            A3.j_2.C(t0.g_2.a_2.e_4, composerImpl, localMap);
            g_2$a_2$a setCompositeKeyHash = t0.g_2.a_2.g;
            // The composite key hash is written again on the O path or when the stored slot value
            // no longer equals it.
            if (composerImpl.O || !n_2.a(composerImpl.f(), compositeKeyHash)) {
                composerImpl.C(compositeKeyHash);
                composerImpl.K(setCompositeKeyHash, compositeKeyHash);
            }
            A3.j_2.C(t0.g_2.a_2.d_4, composerImpl, materialized);
            // The card reuses the two resources read for the shadow and takes borderColor. Its
            // content lambda draws the painter, which was remembered before the node was emitted.
            m_2.d(z0.n_2.a(W.f_2.a_2.v, new DefaultSemanticsApplierAlt()), D.f_2.a(F_2.n(2131099734, composerImpl)), null, I.i.c(F_2.n(2131100487, composerImpl), composerImpl), new s_2(1, new X_2(borderColor)), S.b_2.c(-1590282661, new q_2() {
                @Override
                public final Object e(Object scopeArg, Object composerArg, Object changedArg) {
                    z.k_2 cardScope = (z.k_2) scopeArg;
                    j_2 innerComposer = (j_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    n_2.e(cardScope, "$this$OutlinedCard");
                    // 0x51 keeps bit 0 and bits 4 and 6; the image is drawn unless that equals 16
                    // and s returns true.
                    if ((intValue & 0x51) != 16 || !innerComposer.s()) {
                        W.f_2 fillWidth = androidx.compose.foundation.layout.d_2.c(W.f_2.a_2.v, 1.0F);
                        i$a_2$b contentScale = r0.i.a_2.c;
                        P_2.a(painter, null, fillWidth, null, contentScale, 0.0F, null, innerComposer, 25016, 0x68);
                    }
                    else {
                        innerComposer.x();
                    }
                    return E_2.a;
                }
            }, composerImpl), composerImpl, 0x30000, 4);
            composerImpl.T(true);
        }
        D0_2 recomposeScope = composerImpl.X();
        // The recomposer gets the original changed value, not dirty, so a replayed call compares
        // its arguments again.
        if (recomposeScope != null) {
            recomposeScope.d = new CardAdWidgetRecomposer(imageLight, imageDark, accessibilityLabel, crossfade, allowCache, borderColor, shadowColor, onClick, modifier, changed);
        }
    }
}
