/*
 * Supplies the content of the confirm button on the interests screen: p draws label.buttonTitle as
 * text. The colour comes from the "text" entry of colors.confirmButton, and the style from the
 * "confirmButton" entry of textStyles. TagSection builds one of these on each card pass, wraps it
 * with S.b_2.c and passes it to ActionButton.render.
 */
package app.interests2;

import B0.H_2;

import Bc.p_2;

import I.E_2;

import K.j_2;

import app.buttontext.ButtonTextColorDefault;
import app.interests3.InterestsState;
import app.textstyles.TextStyles;

import com.allevan.lorroren.color.ColorNode;
import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.textstyle.subsystem.TextStyleOption;
import com.allevan.lorroren.textstyle.subsystem.TextStyleResolver;

public final class ConfirmButtonContent implements p_2 {
    public final InterestsState label;
    public final ColorTheme.InterestsScreenColors colors;
    public final TextStyles.InterestsScreenStyles textStyles;

    public ConfirmButtonContent(InterestsState interestsState, ColorTheme.InterestsScreenColors screenColors, TextStyles.InterestsScreenStyles screenStyles) {
        this.label = interestsState;
        this.colors = screenColors;
        this.textStyles = screenStyles;
    }

    @Override
    public final Object p(Object composerObject, Object changedObject) {
        j_2 composer = (j_2) composerObject;
        // When the changed flags masked with 0xb equal 2 and s() returns true, only x() runs and
        // no text is emitted. For example, changed 2 with s() true skips the text, while changed 0
        // always draws it.
        if ((((Number) changedObject).intValue() & 0xb) == 2 && composer.s()) {
            composer.x();
        } else {
            String buttonTitle = label.buttonTitle;
            ColorNode colorNode = colors.confirmButton;
            composer.J(887192424);
            // ButtonTextColorDefault(5) is the fallback given to color() for the "text" key, and
            // bodyM is the fallback preset for the style below.
            long textColor = colorNode.color("text", new ButtonTextColorDefault(5), composer);
            composer.B();
            TextStyleResolver resolver = this.textStyles;
            composer.J(-758041828);
            H_2 textStyle = resolver.textStyle("confirmButton", TextStyleOption.Preset.bodyM,
                    new TextStyleOption[0], composer);
            composer.B();
            E_2.a(buttonTitle, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        }
        return oc.E_2.a;
    }
}
