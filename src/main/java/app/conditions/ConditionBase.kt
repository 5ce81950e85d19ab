package app.conditions

/** The JSON condition base under the name the maps condition extends it by. */
typealias ConditionBase<T> = JsonConditionBase<T>
