/*
 * Re-runs ThemeOwner.render with the same content, as a two-argument function that takes a
 * Composer and an integer of changed flags, which is the shape of a recomposition callback.
 */
package app.theme;

import app.collections.Intrinsics;

import composition.ActionDispatcher;

import functions.BindingFactory;

import lang.Unit;

import runtime.Composer;

public final class ContentRecomposer implements BindingFactory {
    public ContentRecomposer(ThemeOwner owner, BindingFactory content, int changedBits) {
        this.owner = owner;
        this.content = content;
        this.changedBits = changedBits;
    }

    public final ThemeOwner owner;
    public final BindingFactory content;
    public final int changedBits;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        ThemeOwner owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "$tmp0_rcvr");
        BindingFactory content = this.content;
        Intrinsics.checkNotNullParameter(content, "$content");
        // changedBits | 1 forces the lowest bit on before updateChangedFlags; for example, a
        // stored 4 becomes 5.
        owner.render(content, composer, ActionDispatcher.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
