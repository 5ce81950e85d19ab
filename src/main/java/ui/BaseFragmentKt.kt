/*
 * Extension helpers for fragments and lifecycle owners: one finds the innermost fragment, one
 * describes a fragment for logs, and one runs work only while the owner is started.
 */
@file:JvmName("BaseFragmentKt")

package ui

import androidx.lifecycle.LifecycleOwner as U_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import observer.ObserverFactory

/**
 * Suspends until the fragment is added, at once if it already is, otherwise until the observer
 * completes the deferred. It then recurses into the last child at each level. For example, a
 * parent with children [A, B], where B has none, returns B.
 */
suspend fun Fragment.findVisibleFragment(): Fragment {
    val destination = CompletableDeferred<Boolean>().also {
        if (isAdded) {
            it.complete(true)
        }
    }
    lifecycle.addObserver(ObserverFactory.create { destination.complete(true) })
    destination.await()
    val fragments = childFragmentManager.fragments
    if (fragments.isEmpty()) return this
    val crownFragment = fragments.last()
    return crownFragment.findVisibleFragment()
}

fun Fragment.describeFragment(): String = "${this::class.java.simpleName}{${this.arguments}}"

/**
 * The block is cancelled when the owner drops below STARTED and relaunched each time it returns
 * there.
 */
fun U_2.launchRepeatingJob(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        this@launchRepeatingJob.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}
