/*
 * Declares key-to-text lookup in two forms, translate and translateOrKey, the same pair that
 * LocalizedTextResolver implements.
 */
package app.translation;

public interface TextTranslator {
    String translate(String str);

    String translateOrKey(String str);
}
