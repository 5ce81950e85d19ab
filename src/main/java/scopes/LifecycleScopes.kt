package scopes

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The scope of the owner's lifecycle, cancelled when it is destroyed. */
fun LifecycleOwner.getOrCreateScope(): CoroutineScope = lifecycleScope
