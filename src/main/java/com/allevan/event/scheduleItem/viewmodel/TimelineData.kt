package com.allevan.event.scheduleItem.viewmodel

import kotlinx.serialization.Serializable

/** The schedule's timeline settings: how long an item without an end time lasts on it. */
@Serializable
data class TimelineData(@JvmField val defaultDurationMinutes: Long)
