package effects

import reducer.LaunchEffect
import store.FlowEffect

/**
 * [effect] under [key]: the store cancels a still running effect of the same key when it starts
 * this one, so only the latest of them dispatches its actions (unless [keepRunning]).
 */
class KeyedEffect<K>(@JvmField val effect: LaunchEffect, @JvmField val keepRunning: Boolean, @JvmField val key: K) :
    FlowEffect(effect.actions)
