/*
 * Java holder exposing TextStyle.Type.headlineM as TextStyleKeys.Companion.headlineM; the private
 * constructors allow only the one Companion instance.
 */
package com.allevan.lorroren.textstyle.subsystem;

/** The text style presets by the name the timeline's labels read them by. */
public final class TextStyleKeys {
    public static final Companion Companion = new Companion();

    private TextStyleKeys() {
    }

    public static final class Companion {
        public final TextStyle.Type headlineM = TextStyle.Type.headlineM;

        private Companion() {
        }
    }
}
