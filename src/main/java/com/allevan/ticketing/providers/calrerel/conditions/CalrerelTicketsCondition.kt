/*
 * Decides whether any stored ticket fits a filter read from JSON parameters: an exact date, a
 * name, or an inclusive date range. check evaluates the stored ticket list once, while
 * observeParsed re-evaluates it on every emission of the stored tickets flow. Both go through the
 * private matches extension, which returns true at the first ticket that passes every given
 * criterion.
 */
package com.allevan.ticketing.providers.calrerel.conditions

import com.allevan.core.conditions.ConditionInfo
import com.allevan.ticketing.models.Ticket
import app.conditions.JsonConditionBase
import di.ComponentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.installation.LocalStorageResolver
import model.SerializableModel
import storage.storageOf
import app.installation.preferences as store
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Suppress("UNUSED")
class CalrerelTicketsCondition(
  private val provider: ComponentProvider<LocalStorageResolver>,
) : JsonConditionBase<CalrerelTicketsCondition.CalrerelTicketsConditionParameter>() {

  /**
   * Shared by date and by both Between bounds, so each must be written as year-month-day.
   */
  private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

  @Serializable
  data class CalrerelTicketsConditionParameter(
    val date: String? = null,
    val name: String? = null,
    val between: Between? = null
  ) : SerializableModel<CalrerelTicketsConditionParameter> {
    @Serializable
    data class Between(val date1: String, val date2: String)

    override fun modelSerializer(): KSerializer<CalrerelTicketsConditionParameter> = serializer()
  }

  override fun check(parameter: CalrerelTicketsConditionParameter): Boolean {
    val tickets = storageOf(provider.get().store).tickets().storageOrNull()

    return tickets.matches(parameter)
  }

  private fun List<Ticket>.matches(model: CalrerelTicketsConditionParameter): Boolean {
    val between = model.between
    val name = model.name
    val date = model.date

    // A filter with no criterion, or with both date and between set, never matches any ticket.
    if ((date == null && name == null && between == null) || (date != null && between != null)) {
      return false
    }

    // When date is null or not in the formatter's pattern, the parse throws and compareDate stays
    // null. The date test is then skipped for every ticket.
    val compareDate = runCatching { LocalDate.parse(date, dateFormatter) }.getOrNull()

    // Inside this lambda, return@forEach moves on to the next ticket, while a bare return ends
    // matches with true.
    forEach {
      val ticketDate = it.date?.toLocalDate()
      when {
        compareDate != null && (ticketDate == null || ticketDate.isEqual(compareDate).not()) -> return@forEach
        name != null && name != it.name -> return@forEach
        model.between != null -> {
          // The bounds are parsed again for each ticket. An unparseable bound skips that ticket,
          // and since it fails for every ticket, no ticket can match.
          val startDate = model.between.date1.let {
            runCatching { LocalDate.parse(it, dateFormatter) }.onFailure { return@forEach }.getOrNull()
          }
          val endDate = model.between.date2.let {
            runCatching { LocalDate.parse(it, dateFormatter) }.onFailure { return@forEach }.getOrNull()
          }

          when {
            startDate == null || endDate == null || ticketDate == null -> return@forEach
            // Both bounds are inclusive: a ticket dated exactly on date1 or on date2 fails neither
            // test and matches.
            ticketDate.isBefore(startDate) -> return@forEach
            ticketDate.isAfter(endDate) -> return@forEach
          }
          return true
        }

        else -> return true
      }
    }

    // This is also the result for an empty ticket list.
    return false
  }

  override fun parse(conditionParameters: JsonElement): CalrerelTicketsConditionParameter {
    return SerializableModel.decode<CalrerelTicketsConditionParameter>(conditionParameters)
  }

  override fun observeParsed(parameter: CalrerelTicketsConditionParameter): Flow<Boolean> {
    // Emits a fresh match result for each new ticket list, using the same parameter every time.
    return storageOf(provider.get().store).tickets().flow.map { it.matches(parameter) }
  }

  override fun checkWithFlow(parameter: CalrerelTicketsConditionParameter): Flow<Boolean> = observeParsed(parameter)

  companion object {
    @JvmField
    val key = ConditionInfo.Key("Ticketing.Calrerel.Tickets")
  }
}
