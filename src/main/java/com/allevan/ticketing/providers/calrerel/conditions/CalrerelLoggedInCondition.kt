/*
 * Reports whether a login value is stored in local preferences and compares that with the expected
 * state from the condition's JSON parameters. check reads the value once, treating null or blank
 * as logged out. On a mismatch it also clears a separate flag entry. observeParsed re-runs check
 * on each emission of the stored login value, so every emission can also clear that flag.
 */
package com.allevan.ticketing.providers.calrerel.conditions

import com.allevan.core.conditions.ConditionInfo
import app.conditions.JsonConditionBase
import di.ComponentProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.installation.LocalStorageResolver
import model.SerializableModel
import storage.storageOf
import app.installation.preferences as store

@Suppress("UNUSED")
class CalrerelLoggedInCondition(
  private val provider: ComponentProvider<LocalStorageResolver>,
) : JsonConditionBase<CalrerelLoggedInCondition.CalrerelLoggedInConditionData>() {

  override fun check(parameter: CalrerelLoggedInConditionData): Boolean {
    // A non-null, non-blank value counts as logged in; for example "" or "  " gives false.
    val isLoggedIn = storageOf(provider.get().store).loggedIn().storageOrNull().isNullOrBlank().not()

    val result = parameter.isLoggedIn == isLoggedIn

    // Clear the stored flag when the login state doesn't match.
    if (result.not()) {
      storageOf(provider.get().store).loggedInFlag().set(null)
    }

    return result
  }

  @Serializable
  data class CalrerelLoggedInConditionData(val isLoggedIn: Boolean) : SerializableModel<CalrerelLoggedInConditionData> {
    override fun modelSerializer(): KSerializer<CalrerelLoggedInConditionData> = serializer()
  }

  override fun parse(conditionParameters: JsonElement): CalrerelLoggedInConditionData {
    return SerializableModel.decode<CalrerelLoggedInConditionData>(conditionParameters)
  }

  override fun observeParsed(parameter: CalrerelLoggedInConditionData): Flow<Boolean> {
    // The Boolean emitted by loggedInFlow is ignored: each emission only triggers a fresh check,
    // which re-reads storage and may clear the flag.
    return loggedInFlow.map { check(parameter) }
  }

  /**
   * Built while the condition is constructed, so provider.get() runs at that point and not when
   * the flow is first collected.
   */
  private val loggedInFlow = LoggedInFlow(storageOf(provider.get().store).loggedIn().flow)

  /**
   * Turns each stored string into a logged-in Boolean by the same blank test that check uses.
   */
  private class LoggedInFlow(
    private val source: Flow<String?>,
  ) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
      source.collect(LoggedInFlowCollector(collector))
    }

    private class LoggedInFlowCollector(
      private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<String?> {
      override suspend fun emit(value: String?) {
        val loggedIn = !value.isNullOrBlank()
        collector.emit(loggedIn)
      }
    }
  }

  /**
   * Delegates to observeParsed, so both entry points share the same re-check and its side effect.
   */
  override fun checkWithFlow(parameter: CalrerelLoggedInConditionData): Flow<Boolean> = observeParsed(parameter)

  companion object {
    @JvmField
    val key = ConditionInfo.Key("Ticketing.Calrerel.LoggedIn")
  }
}
