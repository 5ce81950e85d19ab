package localization;

import app.translation.TextTranslator;

/**
 * The app's texts by key, as the services and repositories that take them name the translator.
 */
public interface LocalizationService extends TextTranslator {
}
