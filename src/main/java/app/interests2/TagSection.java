/*
 * Renders the interests screen and its selectable tags. renderSection builds a column holding a
 * scrollable, weighted area and then a card with an optional step strip and the confirm button.
 * The weighted area holds the title, an optional HTML subtitle converted into an annotated string,
 * and a spaced run of tags. renderTag draws each tag, picking selected or unselected colours and
 * text style and giving bindingFactory and the tag to a DispatchLambda used as the click handler.
 * Both functions read the shared ColorTheme.interestsScreen and TextStyles.interestsScreen, and
 * both store a restart lambda with their original arguments on the scope returned by X().
 */
package app.interests2;

import B0.A_2;
import B0.F_2;
import B0.G_2;
import B0.H_2;

import Bc.p_2;
import Bc.q_2;

import Cc.n_2;

import F0.o_2;

import G4.r_2;

import I.m_2;

import K.D0_2;
import K.j_2;
import K.k_2;
import K.x0_2;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.background.BackgroundColorDefault;
import app.interests3.InterestState;
import app.interests3.InterestsState;
import app.subtitle.SubtitleColorDefault;
import app.textstyles.TextStyles;
import app.title.TitleColorDefault;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.textstyle.subsystem.TextStyleOption;
import com.allevan.lorroren.textstyle.subsystem.TextStyleResolver;

import widgets.ActionButton;
import widgets.ItemStrip;

import d0.P_2;
import d0.X_2;
import d0.z_2;

import java.util.ArrayList;

import oc.E_2;

import p2.L_2;

import onboarding.OnboardingProgress;

import t0.A_2$a;
import t0.g_2$a_2$a;
import t0.g_2$a_2$b;
import t0.g_2$a_2$c;
import t0.g_2$a_2$d;

import u0.o0_2;

import v.g0_2;
import v.k0_2;
import v.s_2;

import z.a_2$i;

/**
 * Holds only static functions and no fields; anything kept between calls is cached in the composer
 * through f() and C().
 */
public final class TagSection {
    /**
     * Draws one interest as a clickable card with corner size 24. Its background, border colour
     * and text colour each switch on interest.selected. In changed, bits 0xe carry the caller's
     * flag for interest and bits 0x70 the flag for bindingFactory.
     */
    public static final void renderTag(final InterestState interest, final p_2<? super String, ? super Boolean, E_2> bindingFactory, j_2 parentComposer, int changed) {
        k_2 composer = parentComposer.p(-322358941);
        int dirty;
        // When the caller gives no flag for interest (bits 0xe clear), I(interest) decides it: 4
        // if it returns true, 2 otherwise, merged with changed.
        if ((changed & 0xe) == 0) {
            dirty = (composer.I(interest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // bindingFactory is handled the same way in bits 0x70: 32 when k returns true, 16
        // otherwise.
        if ((changed & 0x70) == 0) {
            dirty |= composer.k(bindingFactory) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.s()) {
            composer.x();
        } else {
            final ColorTheme.InterestsScreenColors.TagColors tagColors = ColorTheme.interestsScreen.tags;
            final TextStyles.InterestsScreenStyles.TagStyles tagStyles = TextStyles.interestsScreen.tags;
            D.e_2 shape = D.f_2.a(24);
            long containerColor;
            if (interest.selected) {
                // Each branch calls J with its own key before reading its colour, and the single
                // T(false) after the if follows whichever branch ran, so the J and T calls stay
                // balanced.
                composer.J(892526421);
                containerColor = tagColors.background.selected(composer);
            } else {
                composer.J(892527443);
                containerColor = tagColors.background.unselected(composer);
            }
            composer.T(false);
            I.h_2 cardColors = I.i.a(containerColor, composer);
            // The border is 1 wide in both states; only its colour follows the selection.
            float borderWidth = 1;
            long borderColor;
            if (interest.selected) {
                composer.J(892530357);
                borderColor = tagColors.border.selected(composer);
            } else {
                composer.J(892531251);
                borderColor = tagColors.border.unselected(composer);
            }
            composer.T(false);
            s_2 border = new s_2(borderWidth, new X_2(borderColor));
            composer.J(892532154);
            // invalid is 1 when interest is flagged 4 or bindingFactory 32 in dirty. For example,
            // dirty 20 gives 20 & 0xe = 4, so a new click handler is built and stored with C
            // instead of reusing the one from f().
            int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object onClick = composer.f();
            // A new handler is also built when f() yields j_2.a_2.a, so a handler exists even when
            // nothing was cached for this slot.
            if (invalid != 0 || onClick == j_2.a_2.a) {
                onClick = new DispatchLambda(0, bindingFactory, interest);
                composer.C(onClick);
            }
            Bc.a_2 onClickFunction = (Bc.a_2) onClick;
            composer.T(false);
            // m_2.a receives the cached click handler, the shape, the card colours and the border,
            // plus the text content wrapped by S.b_2.c under key -2062935976.
            m_2.a(onClickFunction, null, false, shape, cardColors, null, border, null, S.b_2.c(-2062935976, new q_2() {
                @Override
                public final Object e(Object scopeObject, Object composerObject, Object changedObject) {
                    j_2 innerComposer = (j_2) composerObject;
                    int innerChanged = ((Number) changedObject).intValue();
                    // The inner content skips itself when its flags masked with 0x51 equal 16 and
                    // s() returns true.
                    if ((innerChanged & 0x51) == 16 && innerComposer.s()) {
                        innerComposer.x();
                    } else {
                        InterestState tag = interest;
                        String title = tag.title;
                        boolean selected = tag.selected;
                        ColorTheme.InterestsScreenColors.TagColors colors = tagColors;
                        long textColor;
                        if (selected) {
                            innerComposer.J(919441204);
                            textColor = colors.text.selected(innerComposer);
                        } else {
                            innerComposer.J(919442066);
                            textColor = colors.text.unselected(innerComposer);
                        }
                        innerComposer.B();
                        TextStyleResolver resolver = tagStyles;
                        H_2 textStyle;
                        // Selected tags resolve the "selected" style key and other tags the
                        // "normal" key, both falling back to the headlineM preset. Each branch
                        // opens two J calls: the B right after the lookup follows the inner one
                        // and the shared B below follows the outer one.
                        if (selected) {
                            innerComposer.J(919443956);
                            innerComposer.J(290833466);
                            textStyle = resolver.textStyle("selected", TextStyleOption.Preset.headlineM,
                                    new TextStyleOption[0], innerComposer);
                            innerComposer.B();
                        } else {
                            innerComposer.J(919444754);
                            innerComposer.J(1317276602);
                            textStyle = resolver.textStyle("normal", TextStyleOption.Preset.headlineM,
                                    new TextStyleOption[0], innerComposer);
                            innerComposer.B();
                        }
                        innerComposer.B();
                        // The title gets padding values 18 and 10 from c_2.c on the empty
                        // modifier. It is drawn with the colour and style picked above.
                        I.E_2.a(title, androidx.compose.foundation.layout.c_2.c(W.f_2.a_2.v, 18, 10), textColor, 0L, null, null,
                                null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, innerComposer, 48, 3120, 55288);
                    }
                    return E_2.a;
                }
            }, composer), composer, 100663296, 166);
        }
        // When X() returns a scope, a ComposeDispatchLambda is stored in its d field. It carries
        // the original changed value (not dirty), the interest and bindingFactory. A null scope
        // stores nothing.
        D0_2 scope = composer.X();
        if (scope != null) {
            scope.d = new ComposeDispatchLambda(changed, 0, interest, bindingFactory);
        }
    }

    /**
     * Lays out the whole screen for one InterestsState. loader becomes the confirm button's
     * action, and progress, which may be null, controls the card's top corners and the step strip.
     * changed is only passed on to the restart lambda and no skip check is made, so the body runs
     * on every call.
     */
    public static final void renderSection(final InterestsState interests, final p_2<? super String, ? super Boolean, E_2> bindingFactory, final Bc.a_2<E_2> loader, final OnboardingProgress progress, j_2 parentComposer,
            int changed) {
        k_2 composer = parentComposer.p(677066738);
        final ColorTheme.InterestsScreenColors screenColors = ColorTheme.interestsScreen;
        final TextStyles.InterestsScreenStyles screenStyles = TextStyles.interestsScreen;
        W.f_2.a_2 modifierCompanion = W.f_2.a_2.v;
        // The outer column's modifier is built from screenColors.background and P_2.a on the empty
        // modifier.
        W.f_2 background = androidx.compose.foundation.a_2.b(modifierCompanion, screenColors.background(composer), P_2.a);
        a_2$i columnArrangement = ((z.a_2) null).a;
        z.j_2 columnMeasurePolicy = ((z.h_2) null).a(composer);
        int compositeKeyHash = composer.P;
        x0_2 localMap = composer.P();
        W.f_2 materializedModifier = W.e_2.a(composer, background);
        A_2$a nodeConstructor = t0.g_2.a_2.b_5;
        K.d_2 applier = composer.a;
        // A null composer.a fails this instanceof test, so F0.a_2.v() is called and, if it
        // returns, throw null raises a NullPointerException.
        if (!(applier instanceof K.d_2)) {
            F0.a_2.v();
            throw null;
        }
        composer.r();
        // When composer.O is true the node is made through t with nodeConstructor; otherwise A()
        // is called. In both cases the same setters follow.
        if (composer.O) {
            composer.t(nodeConstructor);
        } else {
            composer.A();
        }
        g_2$a_2$b measurePolicySetter = t0.g_2.a_2.f;
        A3.j_2.C(measurePolicySetter, composer, columnMeasurePolicy);
        g_2$a_2$d localMapSetter = t0.g_2.a_2.e_4;
        A3.j_2.C(localMapSetter, composer, localMap);
        g_2$a_2$a keyHashSetter = t0.g_2.a_2.g;
        // The key hash is written only when composer.O is true or n_2.a(f(), compositeKeyHash) is
        // false. In that case C stores the hash and K applies it through keyHashSetter.
        if (composer.O || !n_2.a(composer.f(), compositeKeyHash)) {
            composer.C(compositeKeyHash);
            composer.K(keyHashSetter, compositeKeyHash);
        }
        g_2$a_2$c modifierSetter = t0.g_2.a_2.d_4;
        A3.j_2.C(modifierSetter, composer, materializedModifier);
        Object[] inputs = new Object[0];
        r_2 scrollSaver = k0_2.i;
        // The initial scroll provider g0_2(0) is cached through f() and C(). It is rebuilt only
        // when h(0) is true or f() yields j_2.a_2.a.
        boolean keyChanged = composer.h(0);
        Object initialScroll = composer.f();
        if (keyChanged || initialScroll == j_2.a_2.a) {
            initialScroll = new g0_2(0);
            composer.C(initialScroll);
        }
        // B1.a_2.q gets no inputs, the k0_2.i saver and the cached provider, and returns the k0_2
        // state that scrollElement reads.
        k0_2 scrollState = (k0_2) B1.a_2.q(inputs, scrollSaver, (Bc.a_2) initialScroll, composer, 0, 4);
        o0_2 orientation = o0_2.w;
        androidx.compose.foundation.f_2 scrollElement = new androidx.compose.foundation.f_2(scrollState, false, null, true);
        W.d_2 scrollModifier = new W.d_2(orientation, scrollElement);
        float spacing = 24;
        // The scrolling area gets padding values 24, 64, 24 and 32 and then weight 1.0, passed
        // through Ic.f_2.c0 with Float.MAX_VALUE, with fill set to true.
        W.f_2 paddedModifier = androidx.compose.foundation.layout.c_2.d(scrollModifier, spacing, 64, spacing, 32);
        if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
        }
        W.f_2 weightedModifier = paddedModifier.e(new LayoutWeightElement(Ic.f_2.c0(1.0F, Float.MAX_VALUE), true));
        // The weighted content column repeats the outer column's node steps, reusing
        // nodeConstructor and the same setters. It uses its own measure policy, key hash and local
        // map, and the weighted modifier.
        z.j_2 contentMeasurePolicy = ((z.h_2) null).a(composer);
        int contentKeyHash = composer.P;
        x0_2 contentLocalMap = composer.P();
        W.f_2 contentModifier = W.e_2.a(composer, weightedModifier);
        if (!(applier instanceof K.d_2)) {
            F0.a_2.v();
            throw null;
        }
        composer.r();
        if (composer.O) {
            composer.t(nodeConstructor);
        } else {
            composer.A();
        }
        A3.j_2.C(measurePolicySetter, composer, contentMeasurePolicy);
        A3.j_2.C(localMapSetter, composer, contentLocalMap);
        if (composer.O || !n_2.a(composer.f(), contentKeyHash)) {
            composer.C(contentKeyHash);
            composer.K(keyHashSetter, contentKeyHash);
        }
        A3.j_2.C(modifierSetter, composer, contentModifier);
        composer.J(-684628654);
        // TitleColorDefault(2) is the fallback for the "title" colour key, and titleXL is the
        // fallback preset for the title style.
        long titleColor = screenColors.color("title", new TitleColorDefault(2), composer);
        composer.T(false);
        composer.J(-1253817456);
        H_2 titleStyle = screenStyles.textStyle("title", TextStyleOption.Preset.titleXL,
                new TextStyleOption[0], composer);
        composer.T(false);
        W.f_2 fullWidth = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
        L0.g_2 textAlign = new L0.g_2(3);
        // The title fills the width and is aligned with L0.g_2(3); the subtitle below uses the
        // same value.
        I.E_2.a(interests.title, fullWidth, titleColor, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016);
        composer.J(-1912147445);
        String subtitle = interests.subtitle;
        // A null subtitle skips the 24 spacer and the whole HTML conversion. The J call before
        // this test is followed by the T(false) after the block in either case.
        if (subtitle != null) {
            L_2.e(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, spacing));
            int annotatedStringConstant = B0.b_2.z;
            // The subtitle is HTML; its Android spans are converted into annotated string styles below.
            Spanned spanned = m1.b_2.b("<ContentHandlerReplacementTag />".concat(subtitle), 63, null, B0.h_2.a);
            B0.b_2.a_2 builder = new B0.b_2.a_2(spanned.length());
            // If the parse result is already a B0.b_2, builder.c receives it directly; otherwise
            // its plain text is appended. In both cases the span loop below still runs.
            boolean isAnnotated = (Object) spanned instanceof B0.b_2;
            StringBuilder builderText = builder.v;
            if (isAnnotated) {
                builder.c((B0.b_2) (Object) spanned);
            } else {
                builderText.append(spanned);
            }
            // Spans of every type are fetched over the whole built text, and types not matched
            // below add nothing.
            for (Object spanObject : spanned.getSpans(0, builderText.length(), Object.class)) {
                // The start and end are read back from the packed long: the upper 32 bits give the
                // start and the lower 32 bits the end. A span from 3 to 7 therefore yields start 3
                // and end 7.
                long range = G_2.e(spanned.getSpanStart(spanObject), spanned.getSpanEnd(spanObject));
                int rangeConstant = F_2.c;
                int start = (int) (range >> 32);
                int end = (int) (range & 0xffffffffL);
                // An AbsoluteSizeSpan adds no style, because the whole chain of cases sits under
                // this negated test.
                if (!(spanObject instanceof AbsoluteSizeSpan)) {
                    if (spanObject instanceof AlignmentSpan) {
                        Layout.Alignment alignment = ((AlignmentSpan) spanObject).getAlignment();
                        int switchIndex;
                        if (alignment == null) {
                            switchIndex = -1;
                        } else {
                            switchIndex = B0.h_2.b_2.$SwitchMap$android$text$Layout$Alignment[alignment.ordinal()];
                        }
                        // The alignment index maps 1 to 5, 2 to 3 and 3 to 6. A null alignment
                        // (index -1) or any other index gives Integer.MIN_VALUE. The result is
                        // passed to B0.s_2 and added with builder.a over the span.
                        int alignmentValue = switchIndex != 1 ? switchIndex != 2 ? switchIndex != 3 ? Integer.MIN_VALUE : 6 : 3 : 5;
                        builder.a(new B0.s_2(alignmentValue, 0, 0L, null, 510), start, end);
                    } else {
                        boolean isAnnotation = spanObject instanceof B0.e_2;
                        ArrayList annotations = builder.y;
                        // Annotation spans are kept as tagged ranges in builder.y, using field a
                        // as the tag and b as the value, not as styles.
                        if (isAnnotation) {
                            B0.e_2 annotationSpan = (B0.e_2) spanObject;
                            String annotationTag = annotationSpan.a;
                            annotations.add(new B0.b_2.a_2.a_3(annotationSpan.b, start, end, annotationTag));
                        } else if (spanObject instanceof BackgroundColorSpan) {
                            // Background and foreground colours are converted from Android int
                            // colours by A3.j_2.c and placed in different argument slots of A_2.
                            builder.b(new A_2(0L, 0L, null, null, null, null, null, 0L, null, null, null,
                                    A3.j_2.c(((BackgroundColorSpan) spanObject).getBackgroundColor()), null, null, 63487), start,
                                    end);
                        } else if (spanObject instanceof ForegroundColorSpan) {
                            builder.b(new A_2(A3.j_2.c(((ForegroundColorSpan) spanObject).getForegroundColor()), 0L, null, null,
                                    null, null, null, 0L, null, null, null, 0L, null, null, 65534), start, end);
                        } else if (spanObject instanceof RelativeSizeSpan) {
                            // The span's size factor is passed with the constant 8589934592L to
                            // F.m_2.t, and the result fills the size slot of A_2.
                            builder.b(new A_2(0L, F.m_2.t(8589934592L, ((RelativeSizeSpan) spanObject).getSizeChange()), null, null,
                                    null, null, null, 0L, null, null, null, 0L, null, null, 65533), start, end);
                        } else if (spanObject instanceof StrikethroughSpan) {
                            builder.b(new A_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, L0.h_2.d,
                                    null, 61439), start, end);
                        } else if (spanObject instanceof StyleSpan) {
                            // StyleSpan values follow android.graphics.Typeface: 1 (BOLD) sets the
                            // third argument and 2 (ITALIC) the fourth. 3 (BOLD_ITALIC) sets both,
                            // and any other value, such as 0, adds no style.
                            int style = ((StyleSpan) spanObject).getStyle();
                            A_2 spanStyle;
                            if (style != 1) {
                                if (style != 2) {
                                    if (style != 3) {
                                        spanStyle = null;
                                    } else {
                                        spanStyle = new A_2(0L, 0L, F0.n_2.z, new F0.l_2(1), null, null, null, 0L, null, null,
                                                null, 0L, null, null, 65523);
                                    }
                                } else {
                                    spanStyle = new A_2(0L, 0L, null, new F0.l_2(1), null, null, null, 0L, null, null, null,
                                            0L, null, null, 65527);
                                }
                            } else {
                                spanStyle = new A_2(0L, 0L, F0.n_2.z, null, null, null, null, 0L, null, null, null, 0L, null,
                                        null, 65531);
                            }
                            if (spanStyle != null) {
                                builder.b(spanStyle, start, end);
                            }
                        } else if (spanObject instanceof SubscriptSpan) {
                            // Subscript and superscript fill the same A_2 slot, with L0.a_2 values
                            // of -0.5 and 0.5.
                            builder.b(new A_2(0L, 0L, null, null, null, null, null, 0L, new L0.a_2(-0.5F), null, null, 0L,
                                    null, null, 65279), start, end);
                        } else if (spanObject instanceof SuperscriptSpan) {
                            builder.b(new A_2(0L, 0L, null, null, null, null, null, 0L, new L0.a_2(0.5F), null, null, 0L,
                                    null, null, 65279), start, end);
                        } else if (spanObject instanceof TypefaceSpan) {
                            TypefaceSpan typefaceSpan = (TypefaceSpan) spanObject;
                            String family = typefaceSpan.getFamily();
                            o_2 genericFamily = F0.e_2.z;
                            F0.e_2 fontFamily;
                            // The family is compared in turn with the A names of F0.e_2.z, y, w
                            // and x, and the first match is used as the font family.
                            if (!n_2.a(family, genericFamily.A)) {
                                genericFamily = F0.e_2.y;
                                if (!n_2.a(family, genericFamily.A)) {
                                    genericFamily = F0.e_2.w;
                                    if (!n_2.a(family, genericFamily.A)) {
                                        genericFamily = F0.e_2.x;
                                        if (!n_2.a(family, genericFamily.A)) {
                                            String familyName = typefaceSpan.getFamily();
                                            // An unmatched, non-empty name is looked up with
                                            // Typeface.create at style 0. If the result equals
                                            // Typeface.DEFAULT or its style-0 variant, the font
                                            // family is null, as it is for a null or empty name.
                                            // The A_2 is added even with a null family.
                                            if (familyName != null && familyName.length() != 0) {
                                                Typeface typeface = Typeface.create(familyName, 0);
                                                Typeface defaultTypeface = Typeface.DEFAULT;
                                                if (n_2.a(typeface, defaultTypeface)
                                                        || n_2.a(typeface, Typeface.create(defaultTypeface, 0))) {
                                                    typeface = null;
                                                }
                                                if (typeface != null) {
                                                    I0.g_2 typefaceWrapper = new I0.g_2(typeface);
                                                    fontFamily = new F0.p_2(typefaceWrapper);
                                                } else {
                                                    fontFamily = null;
                                                }
                                            } else {
                                                fontFamily = null;
                                            }
                                        } else {
                                            fontFamily = genericFamily;
                                        }
                                    } else {
                                        fontFamily = genericFamily;
                                    }
                                } else {
                                    fontFamily = genericFamily;
                                }
                            } else {
                                fontFamily = genericFamily;
                            }
                            builder.b(new A_2(0L, 0L, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null,
                                    65503), start, end);
                        } else if (spanObject instanceof UnderlineSpan) {
                            // Underline and strikethrough share one decoration slot, with L0.h_2.c
                            // and L0.h_2.d respectively.
                            builder.b(new A_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, L0.h_2.c,
                                    null, 61439), start, end);
                        } else if (spanObject instanceof URLSpan) {
                            String url = ((URLSpan) spanObject).getURL();
                            // A URLSpan with a null URL is dropped; any other becomes a link
                            // annotation in builder.y over the span range.
                            if (url != null) {
                                B0.i.b_2 link = new B0.i.b_2(url, null, null, null, null);
                                annotations.add(new B0.b_2.a_2.a_3(link, start, end));
                            }
                        }
                    }
                }
            }
            // builder.d() yields the annotated subtitle, drawn full width with
            // SubtitleColorDefault(2) and the bodyL preset as fallbacks.
            B0.b_2 annotatedSubtitle = builder.d();
            composer.J(660589974);
            long subtitleColor = screenColors.color("subtitle", new SubtitleColorDefault(2), composer);
            composer.T(false);
            composer.J(1922469494);
            H_2 subtitleStyle = screenStyles.textStyle("subtitle", TextStyleOption.Preset.bodyL,
                    new TextStyleOption[0], composer);
            composer.T(false);
            I.E_2.b(annotatedSubtitle, androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), subtitleColor, 0L, null, null, null, 0L, null,
                    new L0.g_2(3), 0L, 0, false, 0, 0, null, null, subtitleStyle, composer, 48, 0, 130552);
        }
        composer.T(false);
        // A 40 spacer separates the title block from the tags.
        L_2.e(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 40));
        a_2$i rowArrangement = ((z.a_2) null).a;
        // Tags are placed 12 apart along a row, and rows 16 apart.
        z.a_2.h_2 horizontalSpacing = new z.a_2.h_2(12, new z.c_2());
        z.a_2.h_2 verticalSpacing = new z.a_2.h_2(16, ((z.b_2) null).w);
        ((z.r_2) null)
                .a(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F), horizontalSpacing, verticalSpacing, 0, 0, null,
                S.b_2.c(-704830015, new q_2() {
            @Override
            public final Object e(Object scopeObject, Object composerObject, Object changedObject) {
                j_2 rowComposer = (j_2) composerObject;
                int rowChanged = ((Number) changedObject).intValue();
                if ((rowChanged & 0x51) == 16 && rowComposer.s()) {
                    rowComposer.x();
                } else {
                    for (InterestState tag : interests.interests) {
                        TagSection.renderTag(tag, bindingFactory, rowComposer, 0);
                    }
                }
                return E_2.a;
            }
        }, composer), composer, 1573302, 56);
        composer.T(true);
        // Top corners are only rounded when the progress indicator is present.
        D.e_2 cardShape;
        // With no progress, the card shape uses corner size 0. Otherwise the two top corners are
        // 10 and the bottom corners 0.
        if (progress == null) {
            cardShape = D.f_2.a(0);
        } else {
            float topCorner = 10;
            float bottomCorner = 0;
            D.e_2 defaultShape = D.f_2.a;
            cardShape = new D.e_2(new D.c_2(topCorner), new D.c_2(topCorner), new D.c_2(bottomCorner), new D.c_2(bottomCorner));
        }
        // The card has elevation 4 and uses the same screen background colour as the outer column.
        I.l_2 elevation = I.i.b(4, 0.0F, composer, 62);
        m_2.b(null, cardShape, I.i.a(ColorTheme.interestsScreen.background(composer), composer), elevation, null,
                S.b_2.c(128041226, new q_2() {
            @Override
            public final Object e(Object scopeObject, Object composerObject, Object changedObject) {
                j_2 cardComposer = (j_2) composerObject;
                int cardChanged = ((Number) changedObject).intValue();
                if ((cardChanged & 0x51) == 16 && cardComposer.s()) {
                    cardComposer.x();
                } else {
                    W.f_2.a_2 modifier = W.f_2.a_2.v;
                    a_2$i cardArrangement = ((z.a_2) null).a;
                    z.j_2 cardMeasurePolicy = ((z.h_2) null).a(cardComposer);
                    int cardKeyHash = cardComposer.D();
                    x0_2 cardLocalMap = cardComposer.z();
                    W.f_2 cardModifier = W.e_2.a(cardComposer, modifier);
                    A_2$a cardNodeConstructor = t0.g_2.a_2.b_5;
                    // Inside the card a column node is set up with the same steps as before, but
                    // through D(), z(), w() and l() on the card's composer. A null applier again
                    // ends in F0.a_2.v() and a thrown exception.
                    boolean hasApplier = cardComposer.w() instanceof K.d_2;
                    OnboardingProgress shownProgress = null;
                    if (!hasApplier) {
                        F0.a_2.v();
                        throw null;
                    }
                    cardComposer.r();
                    if (cardComposer.l()) {
                        cardComposer.t(cardNodeConstructor);
                    } else {
                        cardComposer.A();
                    }
                    A3.j_2.C(t0.g_2.a_2.f, cardComposer, cardMeasurePolicy);
                    A3.j_2.C(t0.g_2.a_2.e_4, cardComposer, cardLocalMap);
                    g_2$a_2$a cardKeyHashSetter = t0.g_2.a_2.g;
                    if (cardComposer.l() || !n_2.a(cardComposer.f(), cardKeyHash)) {
                        cardComposer.C(cardKeyHash);
                        cardComposer.K(cardKeyHashSetter, cardKeyHash);
                    }
                    A3.j_2.C(t0.g_2.a_2.d_4, cardComposer, cardModifier);
                    OnboardingProgress candidate = progress;
                    // The progress indicator is only shown for more than one step.
                    if (candidate != null && candidate.stepCount > 1) {
                        shownProgress = candidate;
                    }
                    cardComposer.J(1106205334);
                    ColorTheme.InterestsScreenColors colors = screenColors;
                    if (shownProgress != null) {
                        // The active and inactive colours come from colors.progress in its
                        // selected and unselected states. stepCount and currentStep go straight to
                        // ItemStrip.render, so stepCount 3 draws a strip while stepCount 1 shows
                        // none.
                        long activeColor = colors.progress.selected(cardComposer);
                        long inactiveColor = colors.progress.unselected(cardComposer);
                        W.f_2 progressWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
                        float progressPadding = 24;
                        W.f_2 progressModifier = androidx.compose.foundation.layout.c_2.d(progressWidth, progressPadding, 32, progressPadding, 16);
                        int currentStep = shownProgress.currentStep;
                        ItemStrip.render(shownProgress.stepCount, currentStep, activeColor, inactiveColor, progressModifier, cardComposer, 24576);
                    }
                    cardComposer.B();
                    z.L_2 defaultPadding = I.b_2.a;
                    ColorNode buttonColors = colors.confirmButton;
                    cardComposer.J(1187252040);
                    long buttonBackground = buttonColors.color("background", new BackgroundColorDefault(6), cardComposer);
                    cardComposer.B();
                    cardComposer.e(-339300779);
                    long unspecified = z_2.g;
                    I.a_2 defaultColors = I.b_2.a((I.n_2) cardComposer.v(I.o_2.a_6));
                    // Only the container colour can come from the theme: buttonBackground replaces
                    // defaultColors.a unless it equals z_2.g. The other three tests compare z_2.g
                    // with itself, so the content, disabled container and disabled content colours
                    // always come from defaultColors.
                    long containerColor = buttonBackground == unspecified ? defaultColors.a : buttonBackground;
                    long contentColor = unspecified != unspecified ? unspecified : defaultColors.b;
                    long disabledContainerColor = unspecified != unspecified ? unspecified : defaultColors.c;
                    long disabledContentColor = unspecified == unspecified ? defaultColors.d : unspecified;
                    I.a_2 buttonColorSet = new I.a_2(containerColor, contentColor, disabledContainerColor, disabledContentColor);
                    cardComposer.G();
                    // The button gets padding values 24 and 32 and then full width.
                    W.f_2 buttonModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.c_2.c(modifier,
                            24, 32), 1.0F);
                    S.a_2 buttonContent = S.b_2.c(-754141750, new ConfirmButtonContent(interests, colors, screenStyles), cardComposer);
                    // loader goes to ActionButton.render with the colour set, the modifier and the
                    // ConfirmButtonContent wrapper. The e call before the colours is followed by G
                    // after them, and H follows the card's node.
                    ActionButton.render(loader, buttonColorSet, buttonModifier, buttonContent, cardComposer, 3456);
                    cardComposer.H();
                }
                return E_2.a;
            }
        }, composer), composer, 196608, 17);
        composer.T(true);
        // As in renderTag, the lambda stored in scope.d carries all five arguments, including the
        // original changed value, and nothing is stored when X() returns null.
        D0_2 scope = composer.X();
        if (scope != null) {
            scope.d = new InterestsScreenWrapper(interests, bindingFactory, loader, progress, changed);
        }
    }
}
