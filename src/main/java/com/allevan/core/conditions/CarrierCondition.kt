/*
 * A JSON condition on the device carrier. check compares the carrier in the params with the
 * operator name given to the constructor. checkWithFlow emits that result once and completes, so a
 * later change of SIM is not reflected.
 */
package com.allevan.core.conditions

import app.conditions.JsonConditionBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import model.SerializableModel

/**
 * Holds when the carrier its params name is the SIM operator the device reports (ignoring case);
 * the operator is read once, when the condition is built.
 */
class CarrierCondition(private val simOperatorName: String) : JsonConditionBase<CarrierCondition.CarrierData>() {

    companion object {

        @JvmField
        val KEY = ConditionInfo.Key("Core.Carrier")
    }

    override fun check(parameter: CarrierData): Boolean {
        // Case is ignored but spaces are not: "acme" matches "ACME", while "Acme " does not match
        // "Acme".
        return parameter.carrier.equals(simOperatorName, ignoreCase = true)
    }

    override fun checkWithFlow(parameter: CarrierData): Flow<Boolean> {
        return flowOf(check(parameter))
    }

    /**
     * Params without a carrier field fail to decode here, because carrier has no default.
     */
    override fun parse(conditionParameters: JsonElement): CarrierData {
        return SerializableModel.parse(conditionParameters)
    }

    @Serializable
    data class CarrierData(val carrier: String) : SerializableModel<CarrierData>
}
