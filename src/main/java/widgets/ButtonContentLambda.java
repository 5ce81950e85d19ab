/*
 * Runs ActionButton.render again with the arguments captured from an earlier call; ActionButton
 * stores it as the block of its ScopeUpdateScope. The constructor keeps the click handler, colors,
 * modifier, content and the caller's flags in public final fields, and invoke passes them back
 * together with the composer it receives.
 */
package widgets;

import functions.BindingFactory;

import functions.Loader;

import app.collections.Intrinsics;

import app.ui.compose.Modifier;

import material.ButtonColors;

import runtime.Composer;

import lang.Unit;

import runtimeutil.ActionDispatcher;

public final class ButtonContentLambda implements BindingFactory {
    public ButtonContentLambda(Loader loader, ButtonColors buttonColors, Modifier modifier, BindingFactory content, int changedFlags) {
        this.onClick = loader;
        this.colors = buttonColors;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        Loader onClickLambda = this.onClick;
        Intrinsics.checkNotNullParameter(onClickLambda, "$onClick");

        ButtonColors colorsParam = this.colors;
        Intrinsics.checkNotNullParameter(colorsParam, "$colors");

        Modifier localModifier = this.modifier;
        Intrinsics.checkNotNullParameter(localModifier, "$modifier");

        BindingFactory contentParam = this.content;
        Intrinsics.checkNotNullParameter(contentParam, "$content");

        // The incoming flags integer is read but not used. Instead the saved flags, with their
        // lowest bit set, pass through ActionDispatcher.updateChangedFlags before they reach
        // render.
        ActionButton.render(onClickLambda, colorsParam, localModifier, contentParam, $composer, ActionDispatcher.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    public final Loader onClick;
    public final ButtonColors colors;
    public final Modifier modifier;
    public final BindingFactory content;
    public final int changedFlags;
}
