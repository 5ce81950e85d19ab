/*
 * Lays out count small boxes in one layout node, coloring the box at position index with colorA
 * and every other box with colorB. render opens a restart group, packs change bits for each
 * parameter, and either emits the node or skips it. Each box gets a draw lambda that is remembered
 * per item and rebuilt only when its inputs change. A StripItemsLambda with the same arguments is
 * stored in any returned ScopeUpdateScope so the call can run again.
 */
package widgets;

import functions.OneArgFunction;

import app.collections.Intrinsics;

import app.ui.compose.Alignment;
import app.ui.compose.Modifier;
import app.ui.compose.ModifierMaterializer;

import app.ui.nav.FlowKt;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.ScopeUpdateScope;

import node.ComposeUiNode;
import node.ConstructorLambda;
import node.SetCompositeKeyHashLambda;

import foundation.BoxKt;

import layout.Arrangement;
import layout.LayoutKt;
import layout.MeasurePolicy;

import updater.Updater;

public final class ItemStrip {

    public static final void render(int index, int count, long colorA, long colorB, Modifier modifier, Composer composer, final int originalChangedFlags) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");

        ComposerImpl composerImpl = composer.startRestartGroup(284949694);
        int combinedMask;

        // Five three-bit slots, masked by 14, 112, 896, 7168 and 57344, track index, count,
        // colorA, colorB and modifier. Unless the caller already filled a slot, it is set to 4
        // times its base if that argument changed, or 2 times its base if it did not.
        if (((originalChangedFlags & 14) == 0)) {
            combinedMask = (composerImpl.changed(index) ? 4 : 2) | originalChangedFlags;
        } else {
            combinedMask = originalChangedFlags;
        }

        if (((originalChangedFlags & 112) == 0)) {
            combinedMask |= composerImpl.changed(count) ? 32 : 16;
        }

        if (((originalChangedFlags & 896) == 0)) {
            combinedMask |= composerImpl.changed(colorA) ? 256 : 128;
        }

        if (((originalChangedFlags & 7168) == 0)) {
            combinedMask |= composerImpl.changed(colorB) ? 2048 : 1024;
        }

        if (((originalChangedFlags & 57344) == 0)) {
            combinedMask |= composerImpl.changed(modifier) ? 16384 : 8192;
        }

        // 9362 is 2+16+128+1024+8192, so all five slots read unchanged, and 46811 masks exactly
        // those slots. The node is skipped only when nothing changed and the composer can skip.
        if ((combinedMask & 46811) != 9362 || !composerImpl.skipping()) {
            MeasurePolicy measurePolicy = LayoutKt.rememberMeasurePolicy(Arrangement.Start, Alignment.Companion.Center, composerImpl, 6);
            int localCompositeKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalScope();

            Modifier newModifier = ModifierMaterializer.materialize(composerImpl, modifier);

            ComposeUiNode.Companion.getClass();
            ConstructorLambda constructor = ComposeUiNode.Companion.Constructor;
            
            // Emitting the node requires an Applier; without one, throwApplierError is called
            // before any node is created.
            if (!(composerImpl.applier instanceof Applier)) {
                FlowKt.throwApplierError();
                throw null;
            }
            
            composerImpl.startStartReplaceGroup();
            
            // A new node is created on first composition, while later passes reuse the existing
            // node and only update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            Updater.set(ComposeUiNode.Companion.SetMeasurePolicy, composerImpl, measurePolicy);
            Updater.set(ComposeUiNode.Companion.SetResolvedCompositionLocals, composerImpl, localMap);

            SetCompositeKeyHashLambda setCompositeKeyHashLambda = ComposeUiNode.Companion.SetCompositeKeyHash;
            
            // The key hash is stored and applied only when inserting or when it differs from the
            // remembered value, which avoids repeated writes.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), localCompositeKeyHash)) {
                composerImpl.updateRememberedValue(localCompositeKeyHash);
                composerImpl.apply(setCompositeKeyHashLambda, localCompositeKeyHash);
            }

            Updater.set(ComposeUiNode.Companion.SetModifier, composerImpl, newModifier);

            composerImpl.startReplaceableGroup(206456781);
            
            // This loop draws count boxes. The colorA box sits at position index, so it
            // only appears when index < count.
            for (int i = 0; i < count; i++) {
                Modifier itemModifier = androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.c_2.d(Modifier.Companion.INSTANCE, 2, 0, 2, 0),
                        8
                );

                composerImpl.startReplaceableGroup(206459092);
                
                // The remembered draw lambda is rebuilt when the item index or a relevant parameter changed
                boolean shouldRecomposeItem = composerImpl.changed(i) 
                        || ((combinedMask & 14) == 4)
                        || ((combinedMask & 896) == 256)
                        || ((combinedMask & 7168) == 2048);

                // The flag tests above treat index's slot equal to 4, colorA's equal to 256 and
                // colorB's equal to 2048 as changed. count and modifier are not tested because
                // CanvasDrawLambda does not capture them.
                Object rememberedValue = composerImpl.rememberedValue();

                // Composer.Companion.Empty marks a slot where nothing has been remembered yet, so
                // the first pass always builds a lambda.
                if (shouldRecomposeItem || rememberedValue == Composer.Companion.Empty) {
                    CanvasDrawLambda drawLambda = new CanvasDrawLambda(i, index, colorA, colorB);
                    composerImpl.updateRememberedValue(drawLambda);
                    rememberedValue = drawLambda;
                }

                OneArgFunction drawFunction = (OneArgFunction) rememberedValue;
                // The per-item group closes before Box is emitted, so it holds only the remembered
                // lambda.
                composerImpl.endReplaceableGroup(false);
                BoxKt.Box(itemModifier, drawFunction, composerImpl, 6);
            }

            // Closes the group around the loop, then the group opened before the node was emitted.
            composerImpl.endReplaceableGroup(false);
            composerImpl.endReplaceableGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new StripItemsLambda(index, count, colorA, colorB, modifier, originalChangedFlags);
        }
    }
}
