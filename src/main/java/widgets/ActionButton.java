/*
 * Renders a button from a caller-supplied click handler, colors, modifier and content, wrapping
 * the content in a composable lambda that is passed to Button.render. Each call opens a restart
 * group and records in a packed flags word which arguments changed, then either draws or skips.
 * When the composer returns a ScopeUpdateScope, a ButtonContentLambda holding the same arguments
 * is stored so the group can run again.
 */
package widgets;

import functions.BindingFactory;
import functions.Merger;
import functions.Loader;

import app.collections.Intrinsics;

import app.ui.compose.Modifier;

import shapes.Shape;
import shapes.ButtonDefaults;

import material.Button;
import material.ButtonColors;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;

import lambdas.ComposableLambdas;

import lang.Unit;

import layout.ButtonRow;

public final class ActionButton {

    public static final void render(Loader<Unit> onClickHandler, ButtonColors buttonColors, Modifier modifier, BindingFactory<? super Composer, ? super Integer, Unit> content, Composer htmlToday, int  parentFlags) {
        Intrinsics.checkNotNullParameter(onClickHandler, "onClick");
        Intrinsics.checkNotNullParameter(modifier, "modifier");

        ComposerImpl htmlTodayForRestartGroup = htmlToday.startRestartGroup(740860324);

        int flags;
        // Each parameter has a three-bit slot in the flags, with masks 0xe, 0x70, 0x380 and 0x1c00
        // in argument order. A slot the caller already filled is kept; otherwise the slot is set
        // to 4 times its base if the argument changed, or 2 times its base if it did not.
        if ((parentFlags & 0xe) == 0) {
            flags = (htmlTodayForRestartGroup.changedInstance(onClickHandler) ? 4 : 2) | parentFlags;
        } else {
            flags = parentFlags;
        }

        if ((parentFlags & 0x70) == 0) {
            flags |= htmlTodayForRestartGroup.changed(buttonColors) ? 32 : 16;
        }

        if ((parentFlags & 0x380) == 0) {
            flags |= htmlTodayForRestartGroup.changed(modifier) ? 256 : 128;
        }

        if ((parentFlags & 0x1c00) == 0) {
            flags |= htmlTodayForRestartGroup.changedInstance(content) ? 2048 : 1024;
        }

        // 1170 is 2+16+128+1024, so every slot reads unchanged; only then, and only while the
        // composer is skipping, is the body skipped.
        if ((flags & 0x16db) != 1170 || !htmlTodayForRestartGroup.skipping()) {
            Shape shape = ButtonDefaults.shape(48);

            Modifier modifierForThis = androidx.compose.foundation.layout.d_2.d(modifier, 58);
            
            // The flags argument keeps onClickHandler's slot in bits 1-3 and shifts buttonColors'
            // slot left by 9 into 0xe000, matching their argument positions in Button.render.
            Button.render(
                    onClickHandler,
                    modifierForThis,
                    false,
                    shape,
                    buttonColors,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.composableLambda(747668404, new Merger() {
                        @Override
                        public final Object invoke(Object thisObject, Object htmlTodayParam, Object messageIdentifier) {
                            ButtonRow headInfo = (ButtonRow) thisObject;
                            Composer htmlTodayLocal = (Composer) htmlTodayParam;
                            int localMessageIdentifier = ((Number) messageIdentifier).intValue();

                            Intrinsics.checkNotNullParameter(headInfo, "$this$Button");

                            // When this lambda's flags masked by 81 equal 16 and the composer is
                            // skipping, the content is not invoked again.
                            if ((localMessageIdentifier & 81) == 16 && htmlTodayLocal.skipping()) {
                                htmlTodayLocal.skipToGroupEnd();
                            } else {
                                Integer myinteger = 0;
                                content.invoke(htmlTodayLocal, myinteger);
                            }

                            return Unit.INSTANCE;
                        }
                    }, htmlTodayForRestartGroup),
                    htmlTodayForRestartGroup,
                    0x30000000 | 0xe & flags | (flags << 9 & 0xe000),
                    484
            );
        } else {
            htmlTodayForRestartGroup.skipToGroupEnd();
        }

        ScopeUpdateScope scopeUpdateScope = htmlTodayForRestartGroup.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ButtonContentLambda(onClickHandler, buttonColors, modifier, content, parentFlags);
        }
    }
}
