package app.locale

import android.icu.util.ULocale
import java.util.Locale

/**
 * The locale the app runs in: the process's default locale, which Android sets from the device's
 * language settings.
 */
fun appLocale(): ULocale = ULocale.forLocale(Locale.getDefault())
