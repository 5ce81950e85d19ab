/*
 * Composes a widget collection header as a single layout node. invoke either skips the whole
 * group, or it builds a modifier and a measure policy and then emits or reuses a ComposeUiNode. On
 * that node it sets the measure policy, the composition locals, the compound key hash and the
 * modifier, and then lets the header view render headerInfo as the node's content. view and
 * headerInfo are fixed at construction and are read again on each composition.
 */
package com.allevan.lorroren.widgets.ui.header;

import functions.Function2;

import app.collections.Intrinsics;

import runtime.Applier;
import runtime.Composer;
import runtime.CompositionLocalMap;

import app.ui.compose.ComposedModifierKt;
import app.ui.compose.Modifier;

import androidx.compose.foundation.layout.c_2;

import app.ui.nav.ComposablesKt;

import com.allevan.lorroren.widgets.WidgetCollectionConfiguration;

import d0.P_2;
import d0.z_2;

import stdlib.Unit;

import node.ComposeUiNode;

import t0.A_2;

import resources.PrimitiveResources_androidKt;

import z.a_2;
import z.h_2;
import z.j_2;

/** Composable content that lays out a widget collection header inside a padded, backgrounded node. */
public final class HeaderComposable implements Function2 {

    public final WidgetCollectionHeaderView view;
    public final WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo;

    public HeaderComposable(WidgetCollectionHeaderView view,
                            WidgetCollectionConfiguration.Instance.HeaderInfo headerInfo) {
        this.view = view;
        this.headerInfo = headerInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The group is skipped only when the changed flags, masked with 11, equal 2 and the
        // composer also reports that it may skip. In every other case the node is rebuilt and its
        // properties are set again.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // dimensionResource reads the dimension through the composer, so the value follows the
            // current resources and density.
            Modifier padded = c_2.e(Modifier.Companion.INSTANCE, 0.0f, PrimitiveResources_androidKt.dimensionResource(2131100489, composer), 7);
            z_2 color = z_2.f;
            P_2 shape = P_2.a;
            Modifier modifier = androidx.compose.foundation.a_2.b(padded, color, shape);
            a_2.i arrangement = a_2.a;
            j_2 measurePolicy = h_2.a(composer);
            int compositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Composed modifiers are resolved against this composer here, before the result is set
            // on the node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            A_2.a constructor = ComposeUiNode.Companion.Constructor;
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // This must be paired with the endNode at the bottom. A node is created only while
            // inserting; otherwise the existing node is reused and keeps its state across
            // recompositions.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These setters apply to the node made current just above, so they cannot run before
            // createNode or useNode.
            A3.j_2.C(ComposeUiNode.Companion.SetMeasurePolicy, composer, measurePolicy);
            A3.j_2.C(ComposeUiNode.Companion.SetResolvedCompositionLocals, composer, compositionLocalMap);
            ComposeUiNode.Companion.a setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The hash is written only on insertion or when it differs from the remembered value.
            // For example, a recomposition with the same hash skips both the update and the apply.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(compositeKeyHash);
                composer.apply(setCompositeKeyHash, compositeKeyHash);
            }
            A3.j_2.C(ComposeUiNode.Companion.SetModifier, composer, materialized);
            int stability = WidgetCollectionHeaderView.stability;
            // This runs while the node is still open, so whatever the header view emits becomes
            // that node's children. It has to come before endNode.
            view.renderHeader(headerInfo, composer, 64);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
