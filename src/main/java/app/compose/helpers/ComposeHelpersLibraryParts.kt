/*
 * Gathers unrelated helpers in one object with no shared state: a run-length penalty over a
 * ByteMatrix, argument and scroll-constraint checks, two Compose remember helpers, a batched map
 * fetch, star projection type building, inclusive time comparisons, and a coroutine start that
 * reports a failed start to its completion. Each helper works only on its arguments and what it
 * reads from them, so they can be called on their own and in any order. Of the two interface
 * overrides, one returns null and the other always throws its argument.
 */
package app.compose.helpers

import G4.r_2
import Id.C_2
import Id.S_2
import Id.m0_2
import Id.r0_2
import K.K_2
import K.f1_2
import K.j_2
import K.n0_2
import K.r1_2
import Pc.k_2
import T.c_2
import T.h_2
import kotlinx.coroutines.DispatcherExecutor
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import com.google.zxing.qrcode.encoder.ByteMatrix
import java.time.ZonedDateTime
import java.util.Arrays
import java.util.concurrent.Executor
import r.q_2
import w.n_2

object ComposeHelpersLibraryParts : A1.d_2, com.google.android.gms.tasks.Continuation {
    // Every run of five or more equal cells adds its length minus two
    fun runPenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
        // Horizontal scans walk c lines of b cells each; vertical swaps the two limits and the
        // index order.
        val outerLimit = if (isHorizontal) matrix.c else matrix.b
        val innerLimit = if (isHorizontal) matrix.b else matrix.c
        // Example: a line of 7 equal cells followed by a different cell adds 7 - 2 = 5; a run of 4
        // adds nothing.
        var penalty = 0
        for (i in 0 until outerLimit) {
            // -1 never matches a real cell on the first compare, so each line starts a fresh run.
            var previous: Byte = -1
            var runLength = 0
            for (j in 0 until innerLimit) {
                val cells = matrix.a
                // Horizontal reads row i cell by cell; vertical reads cells[j][i], walking down
                // column i.
                val cell = if (isHorizontal) cells[i][j] else cells[j][i]
                if (cell == previous) {
                    runLength++
                } else {
                    // Runs are scored only when they close, either on a change of value here or at
                    // the end of the line below.
                    if (runLength >= 5) {
                        penalty += runLength - 2
                    }
                    runLength = 1
                    previous = cell
                }
            }
            // A run that reaches the end of the line is never closed inside the loop, so it is
            // scored here.
            if (runLength >= 5) {
                penalty += runLength - 2
            }
        }
        return penalty
    }

    /**
     * Called by starProjectionType with the owner's parameter types, the type parameter's upper
     * bounds and the built-ins from yd.e_2.e.
     */
    fun buildStarProjection(parameterTypes: ArrayList<*>, upperBounds: List<C_2>, builtIns: k_2): C_2 {
        val type = m0_2.e(S_2(parameterTypes)).j(pc.v_2.L(upperBounds), r0_2.OUT_VARIANCE)
        // Falls back to the built-ins type when no projected type could be built.
        return type ?: builtIns.m()
    }

    /**
     * Zero passes and only negatives throw; for example, -3 named "count" gives "count cannot be
     * negative but was: -3".
     */
    fun checkNonNegative(value: Int, name: String) {
        if (value < 0) {
            throw IllegalArgumentException(name + " cannot be negative but was: " + value)
        }
    }

    /**
     * Only one axis is checked per call, chosen by orientation; a bounded maximum on that axis
     * returns without effect.
     */
    fun checkScrollableConstraints(constraints: Long, orientation: n_2) {
        val str: String
        if (orientation == n_2.Vertical) {
            // An unbounded height means the scroll extent cannot be measured, so it fails early
            // with guidance.
            if (M0.a_2.g(constraints) == Int.MAX_VALUE) {
                str = "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
                throw IllegalStateException(str)
            }
            return
        }
        // Same rule for width when the orientation is not vertical.
        if (M0.a_2.h(constraints) == Int.MAX_VALUE) {
            str = "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container."
            throw IllegalStateException(str)
        }
    }

    // Returns the stored vector, creating and storing an empty one when there is none yet
    fun currentVector(): M.a_2<K_2> {
        // The holder is read on every call, so once a vector is stored there, later calls return
        // it and do not create another.
        val holder = f1_2.b
        val existing = holder.a() as M.a_2<K_2>?
        if (existing != null) {
            return existing
        }
        val created = M.a_2(arrayOf<K_2>())
        holder.b(created)
        return created
    }

    fun isSameValue(first: Int, second: Int): Boolean {
        return first == second
    }

    fun dispatcherOf(executor: Executor): ExecutorCoroutineDispatcherImpl {
        val isDispatcherExecutor = executor is DispatcherExecutor
        // Every call builds a new dispatcher around the given executor.
        return ExecutorCoroutineDispatcherImpl(executor)
    }

    /**
     * The value's string form, or "null", leads the message.
     */
    fun cannotBeSavedMessage(value: Any?): String {
        return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
    }

    /**
     * Example: with other at noon, noon and 12:01 give true, and 11:59 gives false.
     */
    fun isAtOrAfter(time: ZonedDateTime, other: ZonedDateTime): Boolean {
        // True when both times are equal as well as when time is later.
        return time.isAfter(other) || time == other
    }

    fun isAtOrBefore(time: ZonedDateTime, other: ZonedDateTime): Boolean {
        // True when both times are equal as well as when time is earlier.
        return time.isBefore(other) || time == other
    }


    // Processes the keys of the map in chunks of 999 and copies the fetched values back
    fun fetchInChunks(map: q_2<Any?>, fetch: (q_2<Any?>) -> Unit) {
        // Each batch holds at most 999 keys; 2000 keys give fetches of 999, 999 and 2.
        val chunk = q_2<Any?>(999)
        // The size is read once before the loop, so the walk covers the keys present at the start.
        val size = map.k()
        var index = 0
        var count = 0
        while (index < size) {
            // Each key enters the chunk with a null value, which fetch is left to fill.
            chunk.i(null, map.g(index))
            index++
            count++
            if (count == 999) {
                fetch(chunk)
                val chunkSize = chunk.k()
                for (j in 0 until chunkSize) {
                    val key = chunk.g(j)
                    // Values filled in by fetch are written back into the original map under the
                    // same key.
                    map.i(chunk.l(j), key)
                }
                // The chunk is cleared so the next batch does not refetch keys already handled.
                chunk.a()
                count = 0
            }
        }
        // Keys left over after the last full batch still need one fetch; an empty map fetches
        // nothing.
        if (count > 0) {
            fetch(chunk)
            val chunkSize = chunk.k()
            for (j in 0 until chunkSize) {
                val key = chunk.g(j)
                map.i(chunk.l(j), key)
            }
        }
    }

    fun rememberSaveableValue(
        inputs: Array<Any?>,
        saver: r_2?,
        init: () -> Any?,
        composer: j_2,
        changed: Int,
        defaultMask: Int
    ): Any? {
        var actualSaver = saver
        // Bit 2 of the default mask means no saver was passed, so the default one is used.
        if ((defaultMask and 2) != 0) {
            actualSaver = T.l_2.a_6
        }
        // The composite key in base 36 becomes the key under which the registry restores and saves
        // the value.
        val key = composer.D().toString(36)
        val typedSaver = actualSaver as r_2
        // The registry may be null; then nothing is restored, and the holder and the effect are
        // built with a null registry.
        val registry = composer.v(T.j_2.a_6) as h_2?
        var stored = composer.f()
        val empty = j_2.a_2.a
        // First composition only: restore from the registry if one exists, otherwise build the
        // initial value.
        if (stored === empty) {
            val restored = if (registry != null) {
                registry.c(key)?.let { (typedSaver.w as (Any?) -> Any?)(it) }
            } else {
                null
            }
            // A restored value wins over init, so init runs here only when there is no registry or
            // nothing usable was stored under the key.
            stored = c_2(typedSaver, registry, key, restored ?: init(), inputs)
            composer.C(stored)
        }
        val holder = stored as c_2<*>
        var value: Any? = null
        // Changed inputs discard the remembered value, so init runs again for the new inputs.
        if (Arrays.equals(inputs, holder.z)) {
            value = holder.y
        }
        // A null remembered value counts as missing, so init runs again on every call that finds
        // null.
        if (value == null) {
            value = init()
        }
        // The Boolean or here does not short-circuit, so every captured value is compared on each
        // call even after one has already changed.
        val changedAny = composer.k(holder) or composer.k(typedSaver) or composer.k(registry) or
            composer.I(key) or composer.k(value) or composer.k(inputs)
        var effect = composer.f()
        // The effect is rebuilt whenever any of its captured values changed, so it never saves
        // with stale ones.
        if (changedAny || effect === empty) {
            effect = T.b_2(holder, typedSaver, registry, key, value, inputs)
            composer.C(effect)
        }
        K.Q_2.a
        composer.u(effect as () -> Unit)
        // The value returned is the same one the registered effect captured.
        return value
    }

    fun rememberUpdatedValue(value: Any?, composer: j_2): n0_2<Any?> {
        var stored = composer.f()
        if (stored === j_2.a_2.a) {
            // The state is created only once, from the first value passed; later calls reuse it
            // and only update its value.
            stored = createState(value, r1_2.b)
            composer.C(stored)
        }
        val state = stored as n0_2<Any?>
        // The value is written on every call, so readers of the state always see the latest one.
        state.setValue(value)
        return state
    }

    fun annotationsOf(context: L2.d_2, annotationsOwner: id.d_2): ed.d_2 {
        return ed.d_2(context, annotationsOwner, false)
    }

    fun starProjectionType(typeParameter: Sc.c0_2): C_2 {
        val owner = typeParameter.f_5()
        val type: C_2
        // Class owners give their parameters through n().t() and v_2 owners through u(); both
        // paths then map each parameter with n() and pass the type parameter's upper bounds to
        // buildStarProjection.
        if (owner is Sc.i) {
            val parameters = owner.n().t()
            val parameterTypes = parameters.mapTo(ArrayList(parameters.size)) { it.n() }
            val upperBounds = typeParameter.getUpperBounds()
            type = buildStarProjection(parameterTypes, upperBounds, yd.e_2.e(typeParameter))
        } else {
            // Only class descriptors and the v_2 owner kind are supported; any other owner is
            // rejected.
            if (owner !is Sc.v_2) {
                throw IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it")
            }
            val parameters = owner.u()
            val parameterTypes = parameters.mapTo(ArrayList(parameters.size)) { it.n() }
            val upperBounds = typeParameter.getUpperBounds()
            type = buildStarProjection(parameterTypes, upperBounds, yd.e_2.e(typeParameter))
        }
        return type
    }

    // Starts the block; if starting fails, the failure is passed to the completion and rethrown
    fun startCancellable(block: (Any?, Any?) -> Any?, receiver: kotlinx.coroutines.AbstractCoroutine, completion: kotlinx.coroutines.AbstractCoroutine) {
        // The block is wrapped with its receiver and completion before it starts, so a throw
        // during wrapping is caught and reported too.
        try {
            ce.j_2.a(o5.b_2.j(o5.b_2.i(block, receiver, completion)), Unit, null)
        } catch (e: Throwable) {
            // The completion learns of the failure before it is rethrown to the caller.
            completion.o(oc.q_2.a(e))
            throw e
        }
    }

    /**
     * Returns null for any input after reading LocationServices.API.
     */
    override fun d(input: y3.i): Any? {
        com.google.android.gms.location.LocationServices.API
        return null
    }

    override fun n(exception: A1.c_2): Any? {
        // Always rethrows, so this never returns a value.
        throw exception
    }
}
