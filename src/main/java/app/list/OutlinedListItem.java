/*
 * Builds the colors, shape, border, modifier, click action and content lambda for one list item
 * and passes them to I.m_2.c. The content stacks an optional image from itemData.image and a
 * gradient box. It then adds a row holding an optional favIcon button, whose action is built from
 * onSelect, followed by the item title. Colors come from named theme entries ('background',
 * 'border', 'label'), and the title style comes from the theme's 'label' style. After that call,
 * an OutlinedListItemRestarter holding the same arguments is attached to the scope returned by
 * composer.X(), when there is one.
 */
package app.list;

import A4.A_2;

import B0.v_2;

import K.D0_2;
import K.x0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.theme.ImagePainters;
import app.theme.ServiceFactory;
import app.list.viewmodel.ListRow;
import location2.RegionSyncAction;
import app.json.element.SemanticsLambda;
import app.filtering.SerializerSupplier;
import app.providers.ServiceProviderFactory;
import app.tabbar.TabBarDescriptors;
import app.theme.ThemeComponents;

import d0.L_2;
import d0.X_2;
import d0.z_2;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import r0.H_2;

import t0.A_2$a;
import t0.g_2$a_2$a;

import u0.F_2;

import v.P_2;

import z.S_2;
import z.a_2$i;

public final class OutlinedListItem {
    /**
     * modifier and itemData must be non-null; flags is only handed on to the restarter, while
     * defaultFlags also selects default callbacks.
     */
    public static void render(
        W.f_2 modifier,
        ListRow.ListItem itemData,
        Function1<Object, Unit> onLeading,
        Function1<? super ListRow.ListItem, Unit> onSelect,
        K.j_2 parentComposer,
        int flags,
        int defaultFlags
    ) {
        Intrinsics.checkNotNullParameter((Object) modifier, "modifier");
        Intrinsics.checkNotNullParameter((Object) itemData, "itemData");
        K.k_2 composer = parentComposer.p(538258664);
        
        // Example: defaultFlags 12 sets bits 4 and 8 and replaces both callbacks, defaultFlags 4
        // replaces only onLeading, and 0 keeps both as passed; the replaced values are what the
        // card and the restarter receive.
        if ((defaultFlags & 4) != 0) {
            onLeading = new DefaultClickHandler(0);
        }
        
        if ((defaultFlags & 8) != 0) {
            onSelect = new DefaultSelectHandler(0);
        }
        // Interaction source remembered across recompositions
        composer.J(864194332);
        // A new y.l_2 is made only when composer.f() returns the K.j_2.a_2.a marker, and is then
        // passed to composer.C; any other result is cast and used as is.
        Object remembered = composer.f();
        if (remembered == K.j_2.a_2.a) {
            remembered = new y.l_2();
            composer.C(remembered);
        }
        y.k_2 interactionSource = (y.k_2) remembered;
        composer.T(false);
        D.e_2 cardColors = D.f_2.a(F_2.n(2131099734, composer));
        I.l_2 roundedShape = I.i.c(4, composer);
        
        // Colors.current is read once for the card background, border and shadow; the button and
        // label colors below read Colors.current again.
        com.allevan.lorroren.color.Colors.Palette colorTheme = com.allevan.lorroren.color.Colors.current;
        com.allevan.lorroren.color.ColorGroup colorNode = colorTheme.main.colors;
        // getClass() throws NullPointerException here if the color group is null, before any
        // lookup.
        colorNode.getClass();
        composer.J(428841228);
        long backgroundColor = colorNode.color("background", new SerializerSupplier(3), composer);
        composer.T(false);
        
        composer.e(139558303);
        // backgroundColor feeds both the container color and, through I.o_2.b, the tint; the
        // disabled tint is that tint with factor 0.38, and the disabled container is the constant
        // z_2.g.
        long tintColor = I.o_2.b(backgroundColor, composer);
        long disabledContainerColor = z_2.g;
        long disabledTint = z_2.b(tintColor, 0.38F);
        I.n_2 colorScheme = (I.n_2) composer.v(I.o_2.a_6);
        I.h_2 defaultColors = colorScheme.M;
        // The default set is built only while colorScheme.M is null and is then stored there, so
        // later items reuse it; each call still passes its own four colors to defaultColors.a.
        if (defaultColors == null) {
            J.b_2 disabledContainerToken = J.c_2.a;
            J.b_2 surfaceToken = J.b_2.Surface;
            long containerColor = I.o_2.c(colorScheme, surfaceToken);
            long contentColor = I.o_2.a(colorScheme, I.o_2.c(colorScheme, surfaceToken));
            long defaultDisabledContainer = A3.j_2.g(z_2.b(I.o_2.c(colorScheme, J.c_2.a), 0.38F), I.o_2.d(colorScheme, J.c_2.b));
            long defaultDisabledContent = z_2.b(I.o_2.a(colorScheme, I.o_2.c(colorScheme, surfaceToken)), 0.38F);
            defaultColors = new I.h_2(containerColor, contentColor, defaultDisabledContainer, defaultDisabledContent);
            colorScheme.M = defaultColors;
        }
        I.h_2 contentColors = defaultColors.a(backgroundColor, tintColor, disabledContainerColor, disabledTint);
        
        composer.T(false);
        com.allevan.lorroren.color.Colors.Palette.Section surfaceColors = colorTheme.main;
        com.allevan.lorroren.color.ColorGroup borderNode = surfaceColors.colors;
        borderNode.getClass();
        composer.J(-804162996);
        long borderColor = borderNode.color("border", new TabBarDescriptors(4), composer);
        composer.T(false);
        
        // borderStroke pairs the number 1 with the 'border' color read just above.
        v.s_2 borderStroke = new v.s_2(1, new X_2(borderColor));
        // The item modifier wraps the caller's modifier with fraction 1.0, passes the palette
        // shadow color twice to A_2.z, and adds ItemSemantics for this item.
        W.f_2 materializedModifier = z0.n_2.a(A_2.z(androidx.compose.foundation.layout.a_2.a(modifier, 1.0F), 4, D.f_2.a(8), surfaceColors.colors.shadowColor(composer), surfaceColors.colors.shadowColor(composer), 4), new ItemSemantics(itemData, 0));
        
        // Both handlers are fixed before the content lambda is built, so the lambda captures
        // selectHandler with any default already substituted.
        ItemClickAction clickHandler = new ItemClickAction(onLeading, itemData);
        Function1 selectHandler = onSelect;
        S.a_2 contentLambda = S.b_2.c(1878351583, new Function3() {
            @Override
            public Object invoke(Object scope, Object composer2, Object flags) {
                z.k_2 cardScope = (z.k_2) scope;
                K.j_2 composer = (K.j_2) composer2;
                int currentFlags = ((Number) flags).intValue();
                Intrinsics.checkNotNullParameter((Object) cardScope, "$this$OutlinedCard");
                
                // Example: flags 16 gives 16 & 81 = 16, so the lambda returns early if
                // composer.s() is true; flags 17 gives 17 and always composes.
                if ((currentFlags & 81) == 16 && composer.s()) {
                    composer.x();
                    return Unit.INSTANCE;
                }
                
                H_2 alignment = z.f_2.e(W.a_2.a_3.a);
                int compositionId = composer.D();
                x0_2 locals = composer.z();
                W.f_2 finalModifier = W.e_2.a(composer, 
                    androidx.compose.foundation.layout.d_2.c(W.f_2.a_2.v, 1.0F));
                
                t0.g_2.u.getClass();
                A_2$a factory = t0.g_2.a_2.b_5;
                // Each of the three nested nodes (outer box, row, favIcon row) follows one
                // sequence. It confirms composer.w() is a K.d_2, calls r, then calls t(factory) if
                // l() is true or A() otherwise. It then stores alignment, rowMeasure or
                // iconPolicy, the locals and the modifier through A3.j_2.C, and is closed later
                // with H. Any other w() result calls F0.a_2.v() and throws null, which raises
                // NullPointerException.
                if (composer.w() instanceof K.d_2) {
                    composer.r();
                    if (composer.l()) {
                        composer.t(factory);
                    } else {
                        composer.A();
                    }
                    
                    A3.j_2.C(t0.g_2.a_2.f, composer, alignment);
                    A3.j_2.C(t0.g_2.a_2.e_4, composer, locals);
                    
                    g_2$a_2$a updater = t0.g_2.a_2.g;
                    // C and K run only when l() is true or the stored value differs from
                    // compositionId; e.g. 42 stored and 42 now skips both calls.
                    if (composer.l() || !Intrinsics.areEqual(composer.f(), compositionId)) {
                        composer.C(compositionId);
                        composer.K(updater, compositionId);
                    }
                    
                    A3.j_2.C(t0.g_2.a_2.d_4, composer, finalModifier);
                    
                    androidx.compose.foundation.layout.b_2 columnContent = androidx.compose.foundation.layout.b_2.a;
                    String imageUrl = itemData.image;
                    
                    composer.J(-1804563191);
                    // The image is drawn only for a non-null itemData.image; J and B are still
                    // paired in both cases, and the gradient box below is composed either way.
                    if (imageUrl != null) {
                        P_2.a(ImagePainters.rememberImagePainter(imageUrl, false, false, composer, 0, 14), 
                            null, androidx.compose.foundation.layout.d_2.b, null, r0.i.a_2.a, 0.0F, null, composer, 25016, 104);
                    }
                    composer.B();
                    
                    // Vertical gradient drawn over the image
                    W.f_2 boxModifier = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.c(W.f_2.a_2.v, 1.0F));
                    // Two stops: z_2.f at position 0.0, and z_2.b with factor 0.5 at 0.64.
                    Pair[] gradientStops = {
                        new Pair(0.0F, new z_2(z_2.f)),
                        new Pair(0.64F, new z_2(z_2.b(z_2.b, 0.5F)))
                    };
                    
                    gradientStops = Arrays.copyOf(gradientStops, 2);
                    long startOffset = v_2.d(0.0F, 0.0F);
                    long endOffset = v_2.d(0.0F, Float.POSITIVE_INFINITY);
                    
                    // The pairs are split into parallel lists in the same order, colors from
                    // getSecond and positions from getFirst, so index 1 pairs the 0.5-factor color
                    // with 0.64.
                    int colorCount = gradientStops.length;
                    ArrayList<z_2> colors = new ArrayList<>(colorCount);
                    for (int i = 0; i < colorCount; i++) {
                        colors.add(new z_2(((z_2) gradientStops[i].getSecond()).a));
                    }
                    
                    int stopCount = gradientStops.length;
                    ArrayList<Float> stops = new ArrayList<>(stopCount);
                    for (int i = 0; i < stopCount; i++) {
                        stops.add(Float.valueOf(((Number) gradientStops[i].getFirst()).floatValue()));
                    }
                    
                    z.f_2.a(columnContent.a(
                        androidx.compose.foundation.a_2.a(boxModifier, new L_2(colors, stops, startOffset, endOffset, 0))), composer, 0);
                    
                    FillElement rowModifier = androidx.compose.foundation.layout.d_2.b;
                    a_2$i mainAxisAlign = z.a_2.a;
                    z.j_2 rowMeasure = z.h_2.a(composer);
                    int rowCompositionId = composer.D();
                    x0_2 rowLocals = composer.z();
                    W.f_2 finalRowModifier = W.e_2.a(composer, rowModifier);
                    
                    t0.g_2.u.getClass();
                    A_2$a rowFactory = t0.g_2.a_2.b_5;
                    if (composer.w() instanceof K.d_2) {
                        composer.r();
                        if (composer.l()) {
                            composer.t(rowFactory);
                        } else {
                            composer.A();
                        }
                        
                        A3.j_2.C(t0.g_2.a_2.f, composer, rowMeasure);
                        A3.j_2.C(t0.g_2.a_2.e_4, composer, rowLocals);
                        
                        g_2$a_2$a rowUpdater = t0.g_2.a_2.g;
                        if (composer.l() || !Intrinsics.areEqual(composer.f(), rowCompositionId)) {
                            composer.C(rowCompositionId);
                            composer.K(rowUpdater, rowCompositionId);
                        }
                        
                        A3.j_2.C(t0.g_2.a_2.d_4, composer, finalRowModifier);
                        
                        composer.J(2069585297);
                        // The favIcon row and its button are composed only for a non-null favIcon;
                        // the title after it is composed either way.
                        String favIcon = itemData.favIcon;
                        if (favIcon != null) {
                            W.f_2 iconRowModifier = androidx.compose.foundation.layout.d_2.c(W.f_2.a_2.v, 1.0F);
                            S_2 iconPolicy = z.P_2.b(z.a_2.b, W.a_2.a_3.j, composer, 6);
                            int iconCompositionId = composer.D();
                            x0_2 iconLocals = composer.z();
                            W.f_2 iconFinalModifier = W.e_2.a(composer, iconRowModifier);
                            
                            if (composer.w() instanceof K.d_2) {
                                composer.r();
                                if (composer.l()) {
                                    // The icon row reuses rowFactory and rowUpdater from the
                                    // enclosing row instead of reading them again.
                                    composer.t(rowFactory);
                                } else {
                                    composer.A();
                                }
                                
                                A3.j_2.C(t0.g_2.a_2.f, composer, iconPolicy);
                                A3.j_2.C(t0.g_2.a_2.e_4, composer, iconLocals);
                                
                                if (composer.l() || !Intrinsics.areEqual(composer.f(), iconCompositionId)) {
                                    composer.C(iconCompositionId);
                                    composer.K(rowUpdater, iconCompositionId);
                                }
                                
                                A3.j_2.C(t0.g_2.a_2.d_4, composer, iconFinalModifier);
                                
                                D.e_2 iconColors = D.f_2.a;
                                com.allevan.lorroren.color.ColorGroup bgColorNode = com.allevan.lorroren.color.Colors.current.main.colors.child;
                                bgColorNode.getClass();
                                composer.J(1701817996);
                                // The button background is the 'background' entry of the child
                                // group main.colors.child, not the card's own background.
                                long bgColor = bgColorNode.color("background", new ServiceFactory(5), composer);
                                composer.B();
                                
                                I.h_2 iconContentColors = I.i.a(bgColor, composer);
                                W.f_2 buttonModifier = z0.n_2.a(androidx.compose.foundation.layout.c_2.b(
                                    androidx.compose.foundation.layout.d_2.e(W.f_2.a_2.v, 50), 8), new ActionButtonSemantics(itemData, 0));
                                
                                I.l_2 buttonShape = I.i.b(4, 2, composer, 60);
                                // The button action is a RegionSyncAction built from the number 1,
                                // selectHandler and the item; the label lambda is built from
                                // ActionButtonLabel over favIcon.
                                I.m_2.a(new RegionSyncAction(1, selectHandler, itemData), buttonModifier, false, iconColors, 
                                    iconContentColors, buttonShape, null, null, S.b_2.c(-1918967708, new ActionButtonLabel(favIcon), composer), 
                                    composer, 100663296, 196);
                            } else {
                                F0.a_2.v();
                                throw null;
                            }
                            
                            // This H pairs with the favIcon row's r call; the two H calls at the
                            // end close the row and the outer box.
                            composer.H();
                        }
                        composer.B();
                        
                        float weight = 1.0F;
                        // weight is the constant 1.0, so this check passes; zero, a negative value
                        // or NaN would throw, since NaN > 0 is false.
                        if (!(weight > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
                        }
                        
                        // LayoutWeightElement gets Ic.f_2.c0(1.0, Float.MAX_VALUE) and fill true,
                        // and is passed to p2.L_2.e before the title is composed.
                        p2.L_2.e(composer, new LayoutWeightElement(Ic.f_2.c0(weight, Float.MAX_VALUE), true));
                        com.allevan.lorroren.color.ColorGroup textNode = com.allevan.lorroren.color.Colors.current.main.colors;
                        textNode.getClass();
                        composer.J(1854822600);
                        // The title color is the 'label' entry, and its style is the 'label' style
                        // at headlineL scale with an empty attribute array.
                        long textColor = textNode.color("label", new ServiceProviderFactory(9), composer);
                        composer.B();
                        
                        com.allevan.lorroren.textstyle.subsystem.TextStyleProvider textStyles = ThemeComponents.current.textStyles;
                        textStyles.getClass();
                        composer.J(309114771);
                        B0.H_2 textStyle = textStyles.style("label", com.allevan.lorroren.textstyle.subsystem.TextStyleAttribute.Scale.headlineL,
                            new com.allevan.lorroren.textstyle.subsystem.TextStyleAttribute[0], composer);
                        composer.B();
                        
                        W.f_2 textModifier = z0.n_2.a(androidx.compose.foundation.layout.c_2.d(W.f_2.a_2.v, 12, 0, 12, 8), new SemanticsLambda(2));
                        I.E_2.a(itemData.title, textModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, textStyle, composer, 0, 3120, 55288);
                    } else {
                        F0.a_2.v();
                        throw null;
                    }
                } else {
                    F0.a_2.v();
                    throw null;
                }
                
                composer.H();
                composer.H();
                return Unit.INSTANCE;
            }
        }, composer);
        
        // All values built above meet in one I.m_2.c call, with clickHandler first, the content
        // lambda ninth, and 113246208 and 4 as fixed integer arguments.
        I.m_2.c(clickHandler, materializedModifier, false, cardColors, contentColors, roundedShape, borderStroke, interactionSource, contentLambda, composer, 113246208, 4);
        
        // If composer.X() returns null, nothing is stored. Otherwise its d field gets a restarter
        // with the original modifier and item, the possibly defaulted callbacks, and both flag
        // values.
        D0_2 updateScope = composer.X();
        if (updateScope != null) {
            updateScope.d = new OutlinedListItemRestarter(modifier, itemData, onLeading, selectHandler, flags, defaultFlags);
        }
    }
}
