/*
 * Captures every argument of one ImageWidgetKt.renderImage call so the call can be run again.
 * renderImage stores a fresh instance on its recompose scope at the end of each call. When p is
 * invoked it repeats that call with the composer it is given. All fields are set once in the
 * constructor.
 */
package unnamed;

import Bc.p_2;

import Cc.n_2;

import K.j_2;

import oc.E_2;

import u0.F_2;

public final class CardAdWidgetRecomposer implements p_2 {
    public final String imageLight;
    public final String imageDark;
    public final String accessibilityLabel;
    public final boolean crossfade;
    public final boolean allowCache;
    public final long borderColor;
    public final long shadowColor;
    public final Bc.a_2 onClick;
    public final W.f_2 modifier;
    public final int changed;

    public CardAdWidgetRecomposer(String imageLight, String imageDark, String accessibilityLabel, boolean crossfade, boolean allowCache, long borderColor, long shadowColor, Bc.a_2 onClick, W.f_2 modifier, int changed) {
        this.imageLight = imageLight;
        this.imageDark = imageDark;
        this.accessibilityLabel = accessibilityLabel;
        this.crossfade = crossfade;
        this.allowCache = allowCache;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object p(Object composerArg, Object changedArg) {
        j_2 composer = (j_2)composerArg;
        ((Integer)changedArg).intValue();
        n_2.e(this.imageLight, "$imageLight");
        n_2.e(this.modifier, "$modifier");
        // The original changed flags are reused rather than the ones passed to p, with bit 1 or-ed
        // in before they are handed to F_2.J.
        ImageWidgetKt.renderImage(this.imageLight, this.imageDark, this.accessibilityLabel, this.crossfade, this.allowCache, this.borderColor, this.shadowColor, this.onClick, this.modifier, composer, F_2.J(this.changed | 1));
        return E_2.a;
    }
}
