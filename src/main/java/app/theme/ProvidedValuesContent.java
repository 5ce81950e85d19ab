/*
 * Restart block for ProvidedValues.provideValues: when its scope recomposes, invoke calls
 * provideValues again with a copy of the stored values array, the same content, and the stored
 * changed flags with bit 0 added, passed through ActionDispatcher.updateChangedFlags.
 */
package app.theme;

import functions.BindingFactory;

import app.collections.Intrinsics;

import runtime.Composer;
import runtime.ProvidedValue;

import java.util.Arrays;

import lang.Unit;

import dispatch.ActionDispatcher;

public final class ProvidedValuesContent implements BindingFactory {
    public final ProvidedValue[] values;
    public final BindingFactory content;
    public final int changedFlags;

    public ProvidedValuesContent(ProvidedValue[] values, BindingFactory content, int changedFlags) {
        this.values = values;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ProvidedValue[] values = this.values;
        Intrinsics.checkNotNullParameter(values, "$values");
        BindingFactory content = this.content;
        Intrinsics.checkNotNullParameter(content, "$content");
        ProvidedValues.provideValues(Arrays.copyOf(values, values.length), content, composer, ActionDispatcher.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
