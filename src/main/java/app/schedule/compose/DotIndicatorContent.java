/*
 * Restart block stored by DrawDot, so a recomposition redraws the dot with the same width, height
 * and change flags.
 */
package app.schedule.compose;

import app.functions.BindingFactory;

import app.runtime.Composer;

import app.core.Unit;

import app.uicompose.ActionDispatcher;

public final class DotIndicatorContent implements BindingFactory {
    public final int $$changed;
    public final Integer $height;
    public final Integer $width;

    public DotIndicatorContent(int i, Integer num, Integer num2) {
        this.$width = num;
        this.$height = num2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // Bit 1 is forced on before the flags are updated; the Integer argument is read but not
        // used.
        int RoundToInt = ActionDispatcher.updateChangedFlags(this.$$changed | 1);
        Integer num = this.$width;
        DotIndicatorKt.DrawDot(num, this.$height, composer, RoundToInt);
        return Unit.INSTANCE;
    }
}
