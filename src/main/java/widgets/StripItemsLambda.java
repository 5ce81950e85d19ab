/*
 * Runs ItemStrip.render again with the arguments saved from an earlier call; ItemStrip stores it
 * as the block of its ScopeUpdateScope. Only the modifier is null-checked, because the other
 * captured values are primitives.
 */
package widgets;

import functions.BindingFactory;

import app.collections.Intrinsics;

import app.ui.compose.Modifier;

import runtime.Composer;

import lang.Unit;

import runtimeutil.ActionDispatcher;

public final class StripItemsLambda implements BindingFactory {
    public StripItemsLambda(int index, int count, long colorA, long colorB, Modifier modifier, int changedFlags) {
        this.index = index;
        this.count = count;
        this.colorA = colorA;
        this.colorB = colorB;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier localModifier = this.modifier;

        Intrinsics.checkNotNullParameter(localModifier, "$modifier");
        // The flags integer passed to invoke is ignored. The saved flags, with their lowest bit
        // set, go through ActionDispatcher.updateChangedFlags instead.
        ItemStrip.render(this.index, this.count, this.colorA, this.colorB, localModifier, $composer, ActionDispatcher.updateChangedFlags(this.changedFlags | 1));

        return Unit.INSTANCE;
    }

    public final int index;
    public final int count;
    public final long colorA;
    public final long colorB;
    public final Modifier modifier;
    public final int changedFlags;
}
