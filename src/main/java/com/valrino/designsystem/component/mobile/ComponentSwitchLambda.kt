/*
 * Runs one of many two-argument bodies, chosen by the kind value fixed at construction. Kinds 0
 * and 2 through 18 take an androidx.compose.runtime.n_2 composer and an Int flag word, emit
 * content or do nothing, and return G7.B_2.a. Kind 1 takes a String and also returns G7.B_2.a.
 * Kinds 19 through 28, and every other value, take an S.c_2 scope and turn a value into fields,
 * lists or results of a.a_2.j, which they return. A wrong argument type for the chosen kind throws
 * ClassCastException at the first cast, and the only state beyond kind is the vector that kind 13
 * caches in O0_2.a.
 */
package com.valrino.designsystem.component.mobile

import androidx.compose.material3.B1_2
import androidx.compose.material3.k0_2
import androidx.compose.material3.r3
import com.valrino.feature.category.ui.mobile.tag.TagComposables
import com.valrino.feature.chat.ui.EmptyStateText
import com.valrino.feature.splash.ui.mobile.LoadingPlaceholder
import com.onesignal.O0_2

/**
 * kind is read on every call to invoke to pick a branch and cannot change after construction.
 */
class ComponentSwitchLambda(
    val kind: Int,
) : T7.n_2 {

    /**
     * The first argument is discarded, so ComponentSwitchLambda(x, k) behaves like
     * ComponentSwitchLambda(k) for any x.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Both values are read before the when for every kind, including the saver kinds that never
     * use them.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val modifier = androidx.compose.ui.n_2.a
        val unit = G7.B_2.a
        return when (kind) {
            0 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                arg2 as Int
                // This kind does not test the flag word: arg2 is cast only to check its type, and
                // ErrorIcon is always called.
                ErrorIcon(androidx.compose.runtime.b_2.A(1), composer)
                unit
            }
            1 -> {
                // The casts still throw if either argument has the wrong type, even though neither
                // value is used.
                arg1 as String
                arg2 as Int
                unit
            }
            2 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                // O receives bit 0 of changed and whether the low two bits differ from 2, so
                // changed = 2 gives (0, false) and changed = 3 gives (1, true). R runs only when O
                // returns false, and nothing is emitted otherwise.
                if (!composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    composerImpl.R()
                }
                unit
            }
            3 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                // Same empty body as kind 2.
                if (!composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    composerImpl.R()
                }
                unit
            }
            4 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                // Same empty body as kind 2.
                if (!composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    composerImpl.R()
                }
                unit
            }
            5 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                // The test is the reverse of kind 2: content is emitted when O returns true and R
                // runs otherwise. Kinds 7 to 14, 17 and 18 follow the same pattern.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    androidx.compose.material3.o_2.f(
                        null,
                        2,
                        androidx.compose.ui.graphics.t_2.g,
                        composerImpl,
                        432,
                        1,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            6 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                arg2 as Int
                // No flag test, as in kind 0, so BulletSeparator is always called.
                TagComposables.BulletSeparator(androidx.compose.runtime.b_2.A(1), composer)
                unit
            }
            7 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    B1_2.a(
                        androidx.compose.foundation.layout.d_2.j(modifier, 16f),
                        0L,
                        1f,
                        0L,
                        0,
                        0.0f,
                        composerImpl,
                        390,
                        58,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            8 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // EmptyStateText gets null as its first argument and 0 as its flag word, so
                    // none of the caller's changed bits are passed on.
                    EmptyStateText(null, composerImpl, 0)
                } else {
                    composerImpl.R()
                }
                unit
            }
            9 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(modifier, 24f)
                    // Kinds 9 through 12 differ only in the drawable id, the modifier (d_2.j with
                    // 24f, or null) and the colour argument passed to k0_2.a. Each id is resolved
                    // through J5.a_2.C with the current composer.
                    k0_2.a(
                        J5.a_2.C(2131231031, composerImpl, 0),
                        null,
                        iconModifier,
                        0L,
                        composerImpl,
                        432,
                        8,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            10 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // No modifier and a 0L colour here, so k0_2.a gets only the resolved id and
                    // the two int arguments.
                    k0_2.a(
                        J5.a_2.C(2131231026, composerImpl, 0),
                        null,
                        null,
                        0L,
                        composerImpl,
                        48,
                        12,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            11 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    k0_2.a(
                        J5.a_2.C(2131230816, composerImpl, 0),
                        null,
                        null,
                        androidx.compose.ui.graphics.t_2.c,
                        composerImpl,
                        3120,
                        4,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            12 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(modifier, 24f)
                    // The colour comes from the static Y3.b_2.h, whereas kinds 13, 14 and 17 read
                    // theirs from composerImpl.k(Z3.c_2.c).
                    val tint = Y3.b_2.h
                    k0_2.a(
                        J5.a_2.C(2131230982, composerImpl, 0),
                        null,
                        iconModifier,
                        tint,
                        composerImpl,
                        3504,
                        0,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            13 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(modifier, 16f)
                    // The close icon vector is built once and cached in a static field
                    var closeIcon: androidx.compose.ui.graphics.vector.g? = O0_2.a
                    // Only a call that finds O0_2.a null builds the vector; later calls reuse the
                    // stored one, so edits to the path below do not apply once the field has been
                    // set in a running process.
                    if (closeIcon == null) {
                        val builder = androidx.compose.ui.graphics.vector.f_2(
                            "Filled.Close",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val fillType = androidx.compose.ui.graphics.vector.I.a
                        val fill = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.t_2.b)
                        val path = Y4.b_2(2, false)
                        // f is called once with the start point, then e with each of the eleven
                        // further points, then c. Each point (x, y) has a partner (24 - x, 24 -
                        // y), for example (19, 6.41) and (5, 17.59), so the outline is symmetric
                        // about (12, 12).
                        path.f(19.0f, 6.41f)
                        path.e(17.59f, 5.0f)
                        path.e(12.0f, 10.59f)
                        path.e(6.41f, 5.0f)
                        path.e(5.0f, 6.41f)
                        path.e(10.59f, 12.0f)
                        path.e(5.0f, 17.59f)
                        path.e(6.41f, 19.0f)
                        path.e(12.0f, 13.41f)
                        path.e(17.59f, 19.0f)
                        path.e(19.0f, 17.59f)
                        path.e(13.41f, 12.0f)
                        path.c()
                        // The path is added with the solid fill from t_2.b before builder.b()
                        // produces the vector that is stored back into O0_2.a.
                        androidx.compose.ui.graphics.vector.f_2.a(builder, path.a, fill)
                        closeIcon = builder.b()
                        O0_2.a = closeIcon
                    }
                    // The colour argument is field o of the value returned by
                    // composerImpl.k(Z3.c_2.c), so it is read again on every call and is not
                    // cached with the vector.
                    androidx.tv.material3.E_2.b(
                        closeIcon,
                        null,
                        iconModifier,
                        (composerImpl.k(Z3.c_2.c) as Y3.a_2).o,
                        composerImpl,
                        432,
                        0,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            14 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // a_2.l with 8f is applied to the base modifier first, and d_2.j with 20f
                    // wraps that result.
                    val iconModifier = androidx.compose.foundation.layout.d_2.j(
                        androidx.compose.foundation.layout.a_2.l(modifier, 8f),
                        20f,
                    )
                    val tint = (composerImpl.k(Z3.c_2.c) as Y3.a_2).b
                    k0_2.a(
                        J5.a_2.C(2131230964, composerImpl, 0),
                        null,
                        iconModifier,
                        tint,
                        composerImpl,
                        432,
                        0,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }

            15 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                arg2 as Int
                LoadingPlaceholder(androidx.compose.runtime.b_2.A(1), composer)
                unit
            }
            16 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (!composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    composerImpl.R()
                }
                unit
            }
            17 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Clipped, filled box with a centered icon
                    val boxModifier = androidx.compose.foundation.y_2.f(
                        androidx.compose.ui.draw.h_2.b(
                            androidx.compose.foundation.layout.d_2.j(modifier, 56f),
                            D.f_2.a,
                        ),
                        (composerImpl.k(Z3.c_2.c) as Y3.a_2).m,
                        androidx.compose.ui.graphics.z_2.a,
                    )
                    // b0 at the start and q(true) at the end enclose the node and its icon child.
                    // In between, the measure policy, the local map, the key hash and the
                    // materialized modifier are written to the node.
                    val measurePolicy = A.q_2.d(androidx.compose.ui.c_2.e, false)
                    // Example: a compound key of 0x0000000100000002 shifts to 1, and 1 xor
                    // 0x100000002 = 0x100000003, whose low 32 bits give keyHash = 3.
                    val compoundKey = composerImpl.T_3
                    // Fold the 64-bit compound key into an int hash
                    val keyHash = ((compoundKey ushr 32) xor compoundKey).toInt()
                    val localMap = composerImpl.m()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
                    val nodeConstructor = androidx.compose.ui.node.m_2.b
                    composerImpl.b0()
                    // When S is true, l receives the node constructor; otherwise l0 runs instead.
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.l0()
                    }
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.f, composerImpl, measurePolicy)
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.e, composerImpl, localMap)
                    val setKeyHash = androidx.compose.ui.node.m_2.g
                    // D is called only when S is true or L() differs from keyHash, so an unchanged
                    // hash skips the write.
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        A.B_2.D(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(androidx.compose.ui.node.m_2.d, composerImpl, materialized)
                    // This icon is emitted after the node is opened and before q(true), which
                    // places it inside the box.
                    k0_2.a(
                        J5.a_2.C(2131231013, composerImpl, 0),
                        null,
                        null,
                        androidx.compose.ui.graphics.t_2.d,
                        composerImpl,
                        3120,
                        4,
                    )
                    composerImpl.q(true)
                } else {
                    composerImpl.R()
                }
                unit
            }
            18 -> {
                val composer = arg1 as androidx.compose.runtime.n_2
                val changed = arg2 as Int
                val composerImpl = composer as androidx.compose.runtime.s_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // The text comes from L5.f_2.L with a string resource id, and the style is
                    // field g of composerImpl.k(Z3.c_2.b). Every other parameter is a fixed
                    // literal.
                    r3.b(
                        L5.f_2.L(2131886337, composerImpl),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composerImpl.k(Z3.c_2.b) as Z3.a_2).g,
                        composerImpl,
                        0,
                        0,
                        131070,
                    )
                } else {
                    composerImpl.R()
                }
                unit
            }
            19 -> {
                // From this kind on, arg1 is an S.c_2 scope and the result is the converted value
                // rather than unit. Nested fields go through j0.D_2.a with a specific second
                // argument and this scope.
                val saverScope = arg1 as S.c_2
                val value = arg2 as j0.g
                // Field b stays raw and field a is converted, and b is placed first in the a.a_2.j
                // result.
                a.a_2.j(value.b, j0.D_2.a(value.a, j0.D_2.a, saverScope))
            }
            // Kinds 20, 23 and 25 return a single field of the value unchanged instead of
            // combining several.
            20 -> {
                arg1 as S.c_2
                (arg2 as s0.l_2).a
            }
            21 -> {
                arg1 as S.c_2
                val value = arg2 as s0.p_2
                // Both fields are passed raw, a before b.
                a.a_2.j(value.a, value.b)
            }
            22 -> {
                val saverScope = arg1 as S.c_2
                val value = arg2 as s0.q_2
                val first = value.a
                // Both fields are wrapped in t0.o_2 and converted with the same j0.D_2.q, so the
                // two positions have the same form; first comes before second.
                val firstUnit = t0.o_2(first)
                val unitSaver = j0.D_2.q
                val savedFirst = j0.D_2.a(firstUnit, unitSaver, saverScope)
                val second = value.b
                a.a_2.j(savedFirst, j0.D_2.a(t0.o_2(second), unitSaver, saverScope))
            }
            23 -> {
                arg1 as S.c_2
                (arg2 as androidx.compose.ui.text.font.t_2).a_3
            }
            24 -> {
                val saverScope = arg1 as S.c_2
                val value = arg2 as j0.m_2
                // Field a stays raw and field b is converted with j0.D_2.i.
                a.a_2.j(value.a, j0.D_2.a(value.b, j0.D_2.i, saverScope))
            }
            25 -> {
                arg1 as S.c_2
                (arg2 as s0.a_2).a
            }
            26 -> {
                val saverScope = arg1 as S.c_2
                val list = arg2 as List<*>
                // The result keeps the list's order and size, and an empty list gives an empty
                // ArrayList. An element that is not a j0.e_2 throws ClassCastException.
                val saved = ArrayList<Any?>(list.size)
                val size = list.size
                for (index in 0 until size) {
                    saved.add(j0.D_2.a(list[index] as j0.e_2, j0.D_2.b, saverScope))
                }
                saved
            }
            27 -> {
                arg1 as S.c_2
                // Example: range.a = 0x0000000500000009 gives a high part of 5 and a low part of
                // 9, passed in that order.
                val range = arg2 as j0.N_2
                // Packed start/end stored in the high and low 32 bits
                a.a_2.j((range.a shr 32).toInt(), (range.a and 0xffffffffL).toInt())
            }
            28 -> {
                val saverScope = arg1 as S.c_2
                val shadow = arg2 as androidx.compose.ui.graphics.N_2
                val color = shadow.a
                // Colour and offset are rewrapped as t_2 and U.b_2 and converted with j0.D_2.p and
                // j0.D_2.r, and shadow.c is added raw as the third element.
                val savedColor = j0.D_2.a(androidx.compose.ui.graphics.t_2(color), j0.D_2.p, saverScope)
                val offset = shadow.b
                a.a_2.j(savedColor, j0.D_2.a(U.b_2(offset), j0.D_2.r, saverScope), shadow.c)
            }

            else -> {
                // Every kind below 0 or above 28 ends up here.
                arg1 as S.c_2
                val textUnit = arg2 as t0.o_2?
                val unspecified = t0.o_2.c
                // When t0.o_2.a returns true for the packed value against t0.o_2.c, the result is
                // false. Otherwise it is t0.o_2.c(value) combined with t0.o_2.b(value) wrapped in
                // t0.p_2.
                val saved: Any?
                if (textUnit != null && t0.o_2.a(textUnit.a, unspecified)) {
                    saved = false
                } else {
                    val value = t0.o_2.c(textUnit!!.a)
                    val type = t0.o_2.b(textUnit.a)
                    saved = a.a_2.j(value, t0.p_2(type))
                }
                saved
            }

        }
    }

}
