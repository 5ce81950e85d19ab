/*
 * Gives Kotlin and Java callers access to the AppComponent graph. It also parses ISO date texts
 * into zoned date-times, using the graph's zone when no zone is given.
 */
package core

import app.di.get
import di.AppComponent
import locale.LocaleSettings
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

/** The app's root graph (with its logger), as the project picker resolves from it. */
fun appComponent(): LocaleSettings = AppComponent.get()

/** The app's root graph under the name the project switching screen reads it by. */
object Context {
    @JvmStatic
    fun get(): LocaleSettings = AppComponent.get()
}

/** Resolves a [T] from this graph. */
inline fun <reified T : Any> LocaleSettings.inject(): T = get()

/**
 * The date-time an ISO text gives (a date-time with its offset, else a date at the start of its
 * day), in [zone] when one is given, else in the app's time zone.
 */
fun String.asZonedDateTime(zone: ZoneId?): ZonedDateTime {
    val zoneId = zone ?: AppComponent.get().zoneId
    // The offset date-time form is tried first. Only if that fails is the text read as a plain
    // date, and a text that fits neither form throws LocalDate's parse exception.
    return runCatching { OffsetDateTime.parse(this).atZoneSameInstant(zoneId) }
        .getOrElse { LocalDate.parse(this).atStartOfDay(zoneId) }
}
