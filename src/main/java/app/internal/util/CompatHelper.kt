/*
 * Groups unrelated helpers behind one class whose integer `variant` is fixed at construction and
 * read only by `b()`, where it picks which measurement flag value is returned. The instance
 * methods also project a type parameter onto its erased upper bound, log a skipped analytics event
 * and forward a component container to the registrar. The companion object holds stateless static
 * helpers: index and range checks, binary searches over sorted ranges, building @NotNull violation
 * exceptions, collecting resolved overrides, tri-state byte conversion, editor hint lookup, data
 * store construction and resuming a continuation with a task's outcome. None of these helpers
 * shares state, so they can be called in any order.
 */
package app.internal.util

import B0.o_2

import Id.C_2
import Id.e0_2
import Id.f0_2
import Id.g0_2
import Id.h0_2
import Id.o0_2
import Id.r0_2

import Sc.i0_2

import Xd.C0_2
import Xd.K0_2
import Xd.O_2
import Xd.Q_2

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import com.google.android.gms.internal.measurement.R5_2
import com.google.android.gms.internal.measurement.U5_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.util.AbstractCollection

import kotlinx.serialization.KSerializer

import m.c0_2

/**
 * `variant` is consulted only by `b()`; `d` and `e` ignore it, and the projection methods do not
 * read it.
 */
class CompatHelper(@JvmField val variant: Int) : E4.a_2, u3.H_2, A4.e_2 {

    fun projectTypeParameter(
        typeParameter: Sc.c0_2,
        typeAttr: gd.a_2,
        typeParameterUpperBoundEraser: e0_2,
        erasedUpperBound: C_2,
    ): f0_2 {
        return if (typeAttr is gd.a_2) {
            // An attribute whose `d` is false is replaced by a derived copy built with INFLEXIBLE,
            // so the `when` below always reads `c` from the attribute that was actually used.
            val attr = if (typeAttr.d) typeAttr else gd.a_2.a(typeAttr, gd.b_2.INFLEXIBLE, false, null, null, 61)
            // Ordinals 0 and 1 share one rule, ordinal 2 always gives an invariant projection of
            // the erased bound, and any other ordinal throws `oc.l_2`.
            val projection: g0_2 = when (attr.c.ordinal) {
                0, 1 -> {
                    // When `U().w` is false, `erasedUpperBound` is ignored and the projection is
                    // invariant on the type derived from the parameter itself.
                    if (!typeParameter.U().w) {
                        h0_2(yd.e_2.e(typeParameter).n(), r0_2.INVARIANT)
                    } else {
                        // Out-projection of the erased bound only when it has parameters
                        if (erasedUpperBound.W0().t().isNotEmpty())
                            h0_2(erasedUpperBound, r0_2.OUT_VARIANCE)
                        else
                            o0_2.n(typeParameter, attr)
                    }
                }

                2 -> {
                    h0_2(erasedUpperBound, r0_2.INVARIANT)
                }

                else -> throw oc.l_2()
            }
            projection
        } else {
            projectOutVariance(typeParameter, typeAttr, typeParameterUpperBoundEraser, erasedUpperBound)
        }
    }

    /**
     * Only `erasedUpperBound` is used; the other three arguments are accepted but never read.
     */
    fun projectOutVariance(
        typeParameter: Sc.c0_2,
        typeAttr: gd.a_2,
        typeParameterUpperBoundEraser: e0_2,
        erasedUpperBound: C_2
    )
            : f0_2 {
        return h0_2(erasedUpperBound, r0_2.OUT_VARIANCE)
    }

    /**
     * Variants 15, 16 and 17 read different accessors of the `z4_2` held by `w4_2.w` and narrow
     * them to Int, and 18 reads from `R5_2.w`. Every other value, including 0, falls through to
     * `a0()`. If the supplier holds a different type, the cast throws ClassCastException.
     */
    override fun b(): Any {
        return when (variant) {
            15 -> (w4_2.w.get() as z4_2).j().toInt()
            16 -> (w4_2.w.get() as z4_2).n().toInt()
            17 -> (w4_2.w.get() as z4_2).h().toInt()
            18 -> (R5_2.w.get() as U5_2).b()
            else -> (w4_2.w.get() as z4_2).a0().toInt()
        }
    }

    /**
     * The bundle is ignored, and the debug line is written only when DEBUG (level 3) is loggable
     * for the tag.
     */
    override fun d(bundle: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun e(container: A4.C_2): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    companion object {
        @JvmStatic
        fun throwNotNullViolation(code: Int): Nothing {
            val s = if (code != 18)
                "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else
                "@NotNull method %s.%s must not return null"
            // The array is sized to the number of %s placeholders in the chosen format: three for
            // argument messages and two for the return message.
            val os = arrayOfNulls<String>(if (code != 18) 3 else 2)
            when (code) {
                1, 7, 13 -> os[0] = "membersFromSupertypes"
                2, 8, 14 -> os[0] = "membersFromCurrent"
                3, 9, 15 -> os[0] = "classDescriptor"
                4, 10, 16 -> os[0] = "errorReporter"
                5, 11, 17 -> os[0] = "overridingUtil"
                18 -> os[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> os[0] = "annotationClass"
                else -> os[0] = "name"
            }
            // For code 18 the slots hold the class path and then the method name, so the
            // two-placeholder format reads as Class.method.
            if (code != 18) os[1] =
                "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils" else os[1] =
                "resolveOverrides"
            when (code) {
                6, 7, 8, 9, 10, 11 -> os[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> os[2] = "resolveOverrides"
                // Code 18 must skip this slot because its array has only two elements, and writing
                // `os[2]` would throw.
                18 -> {}
                19, 20 -> os[2] = "getAnnotationParameterByName"
                else -> os[2] = "resolveOverridesForNonStaticMembers"
            }
            val s1 = String.format(s, *os)
            throw if (code != 18) IllegalArgumentException(s1) else IllegalStateException(s1)
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeIndices(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Performs binary search on [ranges] for the index of the range whose `b`..`c` bounds contain given [position].
         */
        @JvmStatic
        fun searchRangeStart(position: Int, ranges: ArrayList<o_2>): Int =
            ranges.binarySearch { range ->
                when {
                    // Each range is treated as half-open [b, c), and the list must be sorted by
                    // these bounds without overlap. With [0,5) and [5,9), position 5 moves right
                    // past the first range and matches index 1. A miss returns a negative
                    // insertion point rather than -1.
                    range.b > position -> 1
                    range.c <= position -> -1
                    else -> 0
                }
            }

        /**
         * Performs binary search on [ranges] for the index of the range whose `d`..`e` bounds contain given [position].
         */
        @JvmStatic
        fun searchRangeEnd(position: Int, ranges: ArrayList<o_2>): Int =
            ranges.binarySearch { range ->
                when {
                    // This uses the same half-open rule and sorting precondition, applied to the
                    // `d` and `e` bounds.
                    range.d > position -> 1
                    range.e <= position -> -1
                    else -> 0
                }
            }

        /**
         * If [annotationClass] has exactly one entry in `p()`,
         * returns the element of that entry's `k()` named [name]; otherwise null.
         */
        @JvmStatic
        fun findSingleSupertypeMember(
            name: rd.f_2,
            annotationClass: Sc.e_2,
        ): i0_2? {
            // When `p()` has zero entries or more than one, the result is null without looking at
            // any members. If several members share the name, the first one wins.
            val superTypes = annotationClass.p()
            return if (superTypes.size == 1) {
                val type = superTypes.iterator().next()
                type.k().firstOrNull { it.name == name }
            } else {
                null
            }
        }

        @JvmStatic
        fun isOneOrTwo(dim: Int): kotlin.Boolean {
            return (dim == 1) || (dim == 2)
        }

        /**
         * `owner` is ignored, so every call returns the same constant `qd.e_2.g`.
         */
        @JvmStatic
        fun defaultVisibility(owner: Ed.o_2): qd.e_2 = qd.e_2.g


        /**
         * The serializer is first wrapped in `me.E_2`, and that wrapper is then paired with the
         * name in `me.D_2`.
         */
        @JvmStatic
        fun wrapSerializer(name: String, serializer: KSerializer<*>): me.D_2 = me.D_2(name, me.E_2(serializer))

        @JvmStatic
        fun applyHintFromParent(connection: InputConnection?, editorInfo: EditorInfo, view: View) {
            // Nothing happens without a connection, and a hint that is already set is never
            // overwritten.
            if (connection != null && editorInfo.hintText == null) {
                // traverse the parents looking for a valid hintText
                var parent: ViewParent? = view.parent
                // The walk ends at the first parent that is not a View, such as the root of the
                // view tree, so only the nearest `c0_2` ancestor supplies the hint.
                while (parent is View) {
                    if (parent is c0_2) {
                        // The loop stops at the first `c0_2` even if its `a()` yields null; outer
                        // ancestors are not tried.
                        editorInfo.hintText = parent.a()
                        break
                    }
                    parent = parent.parent
                }
            }
        }

        /**
         * Each call builds a new job and scope, so two stores created with the same name do not
         * share coroutine state.
         */
        @JvmStatic
        fun createPreferenceDataStore(
            name: String,
            migrations: A1.I_2? = null
        ): D1.c_2 {
            val producer = D1.a_2.w
            val dispatcher: ee.b_2 = Q_2.b
            val job: C0_2 = B.f_2.i()
            // The dispatcher and job are combined through `sc.f_2.a_2.a_3.c`, and `Xd.D_2.a` wraps
            // the result into the scope handed to the store.
            val scope = Xd.D_2.a(sc.f_2.a_2.a_3.c(dispatcher, job))
            return D1.c_2(name, migrations, producer, scope)
        }

        @JvmStatic
        fun collectOverrides(
            name: rd.f_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Sc.e_2,
            errorReporter: Ed.w_2,
            overridingUtil: ud.m_2,
            isStatic: kotlin.Boolean,
        ): LinkedHashSet<Any?> {

            // Keeps the resolved members in insertion order
            val result = LinkedHashSet<Any?>()

            // `result` is handed to the `cd.a_2` strategy together with the reporter and static
            // flag, and the set is returned once `h` completes. Any duplicates it adds collapse in
            // the LinkedHashSet.
            overridingUtil.h(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                cd.a_2(errorReporter, result, isStatic)
            )
            return result
        }

        @JvmStatic
        fun collectNonStaticOverrides(
            name: rd.f_2,
            membersFromSupertypes: AbstractCollection<*>,
            membersFromCurrent: Collection<*>?,
            classDescriptor: Sc.e_2,
            errorReporter: Ed.w_2,
            overridingUtil: ud.m_2,
        ): LinkedHashSet<Any?> {

            // This fixes `isStatic` to false; everything else passes straight through.
            return collectOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                isStatic = false,
            )
        }

        @JvmStatic
        fun collectStaticOverrides(
            name: rd.f_2,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: dd.c_2,
            errorReporter: Ed.w_2,
            overridingUtil: ud.m_2,
        ): LinkedHashSet<Any?> {

            // This fixes `isStatic` to true; everything else passes straight through.
            return collectOverrides(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                classDescriptor,
                errorReporter,
                overridingUtil,
                isStatic = true
            )
        }

        /**
         * Resumes [delegate] with the outcome of [task]; when [isDispatched] is set,
         * the wrapped continuation is resumed inside its own updated thread context.
         */
        @JvmStatic
        fun dispatchResume(task: O_2<*>, delegate: sc.d_2<Any?>, isDispatched: Boolean) {
            val state = task.h()
            // Check for exceptional completion
            val exception = task.e(state)
            // An exception from `e(state)` takes precedence and is wrapped as a failure value, so
            // `f(state)` is read only on normal completion.
            val result: Any? = if (exception != null) oc.q_2.a(exception) else task.f(state)
            if (isDispatched) {
                // The dispatched path requires a `ce.i`, and any other delegate throws
                // ClassCastException here.
                delegate as ce.i<*>
                @Suppress("UNCHECKED_CAST")
                val continuation = delegate.z as sc.d_2<Any?>
                val context = continuation.k()
                val oldValue =
                    ce.y_2.c(context, delegate.B)
                // A completion object is created only when the context was actually changed, that
                // is, when `oldValue` is not the `a_6` marker.
                val undispatchedCompletion: K0_2? = if (oldValue !== ce.y_2.a_6) Xd.x.c(
                    continuation,
                    context,
                    oldValue
                ) else null
                try {
                    continuation.o(result)
                } finally {
                    // The restore runs even if `o` throws. It is skipped only when a completion
                    // exists and its `D0()` returns false.
                    if (undispatchedCompletion == null || undispatchedCompletion.D0()) {
                        ce.y_2.a(context, oldValue)
                    }
                }
            } else {
                // Without dispatch, the delegate is resumed directly and no thread context is
                // touched.
                delegate.o(result)
            }
        }

        @JvmStatic
        fun toTriStateByte(flag: kotlin.Boolean?): Byte {
            // The encoding is null → -1, true → 1 and false → 0, which `fromTriStateByte`
            // reverses.
            return when (flag) {
                null -> (-1).toByte()
                true -> 1.toByte()
                false -> 0.toByte()
            }
        }

        @JvmStatic
        fun fromTriStateByte(value: Byte): kotlin.Boolean? {
            // Only 1 and 0 decode to a Boolean, so -1 or any stray value such as 5 decodes to
            // null.
            return when (value.toInt()) {
                1 -> true
                0 -> false
                else -> null
            }
        }

        @JvmStatic
        fun roundRect(rect: c0.d_2): M0.h_2 {

            // Math.round rounds halves toward positive infinity, so 2.5 becomes 3 and -2.5 becomes
            // -2.
            return M0.h_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
        }
    }
}
