/*
 * Gathers stateless static helpers: string concatenation shortcuts, intrinsic-size queries, a
 * modifier-local lookup that walks up the layout tree, builders that add rectangles and rounded
 * rectangles to an Android Path, and factories for lazy item animation modifiers. The intrinsic
 * helpers share one pattern: wrap a measurable with a Min or Max tag and a Height or Width tag,
 * build constraints from one limit, measure, and read one side of the result. The helpers keep no
 * state of their own. Several of them change the objects passed in, such as the caller's
 * StringBuilder or the RectF and radii array cached on a path.
 */
package androidx.compose.foundation

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.ui.node.LayoutNode

abstract class u_2 {
    companion object {
        @JvmStatic
        fun A(value: Any): ClassCastException {
            return ClassCastException()
        }

        @JvmStatic
        fun B(first: Int, second: Int, prefix: String, middle: String?, suffix: String?): String {
            // A null middle or suffix is appended as the text "null" by StringBuilder, so B(3, 4,
            // "a", null, "b") gives "a3null4b".
            return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString()
        }

        @JvmStatic
        fun C(value: Int, prefix: String, suffix: String?): String {
            // For example, C(5, "n=", ";") gives "n=5;", and a null suffix adds "null" at the end.
            return StringBuilder(prefix).append(value).append(suffix).toString()
        }

        @JvmStatic
        fun D(prefix: String, middle: String?, suffix: String?): String {
            return StringBuilder(prefix).append(middle).append(suffix).toString()
        }

        @JvmStatic
        fun E(builder: StringBuilder, text: String?, end: Char): String {
            // Appends to the caller's builder in place, so the builder keeps the added text
            // afterwards. The returned String is the whole builder's content, not just the
            // appended part.
            builder.append(text)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun F(builder: StringBuilder, flag: Boolean, end: Char): String {
            // The Boolean is written as "true" or "false", then end, and the builder itself is
            // left holding the result.
            builder.append(flag)
            builder.append(end)
            return builder.toString()
        }

        @JvmStatic
        fun G(value: Long, prefix: String, suffix: String?): StringBuilder {
            // Returns the builder rather than a String, so the caller can keep appending before
            // calling toString.
            return StringBuilder(prefix).append(value).append(suffix)
        }

        @JvmStatic
        fun H(text: String?): StringBuilder {
            // A null text yields a builder holding "null", not an empty one.
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun I(color: Long, text: String?, builder: StringBuilder) {
            // Returns nothing. The caller reads the converted color followed by text from its own
            // builder.
            builder.append(androidx.compose.ui.graphics.t_2.i(color))
            builder.append(text)
        }

        @JvmStatic
        fun J(target: B1.d_2, value: Long) {
            target.B().r()
            target.b0(value)
        }

        @JvmStatic
        fun K(value: Any?): Boolean {
            return value != null
        }

        @JvmStatic
        fun L(node: androidx.compose.ui.focus.A_2): Boolean {
            return node.E0(7)
        }

        @JvmStatic
        fun M(holder: Z5.l_2, index: Int): androidx.compose.foundation.lazy.layout.Y_2 {
            // holder.b must be a lazy.A_2, otherwise the cast throws ClassCastException before any
            // snapshot work starts.
            val state = holder.b as androidx.compose.foundation.lazy.A_2
            // Read the layout info without letting the current snapshot observe the read.
            val snapshot = Y0.e_2.e()
            val readObserver = if (snapshot != null) snapshot.e() else null
            val previous = Y0.e_2.g(snapshot)
            val layoutInfo = try {
                state.f.getValue() as androidx.compose.foundation.lazy.r_2
            } finally {
                Y0.e_2.k(snapshot, previous, readObserver)
            }
            // index is passed twice, once directly and once inside the N0_2 built together with
            // the layout info read above.
            return state.p.a(index, layoutInfo.j, state.d, androidx.compose.animation.core.N0_2(index, layoutInfo))
        }

        @JvmStatic
        fun N(scope: androidx.compose.foundation.lazy.j, key: Any?, content: R.e_2, mask: Int) {
            var itemKey = key
            // When bit 0 of mask is set, the key is dropped and the item gets a null key. For
            // example, mask 1 with key "x" still uses null.
            if ((mask and 1) != 0) {
                itemKey = null
            }
            val source = scope.c
            var indexList = scope.d
            // The index list is created on the first call and stored on scope.d, so later calls
            // append to the same list.
            if (indexList == null) {
                indexList = androidx.collection.z_2()
                scope.d = indexList
            }
            // source.b is recorded in the list and captured as the item's position from the same
            // read, so both hold the same value.
            indexList.c(source.b)
            val position = source.b
            val itemContent = androidx.compose.foundation.lazy.i_2(content, position)
            scope.p(itemKey, R.e_2(-1588696110, itemContent, true))
        }

        // Walks up the node chain looking for a provider of the key; falls back to the key's default value.
        @JvmStatic
        fun a(consumer: androidx.compose.ui.modifier.f_2, key: androidx.compose.ui.modifier.i_2): Any? {
            val self = consumer as androidx.compose.ui.p_2
            // Both checks test the same attachment flag. On an unattached node, each reports its
            // message through d0.a_2 before the walk begins.
            if (!self.a_3.n) {
                d0.a_2.a("ModifierLocal accessed from an unattached node")
            }
            if (!self.a_3.n) {
                d0.a_2.b("visitAncestors called on an unattached node")
            }
            // The search starts at self.a_3.e rather than at self.a_3, so the scan begins one link
            // away from the consumer's own node.
            var current: androidx.compose.ui.p_2? = self.a_3.e
            var layoutNode: LayoutNode? = androidx.compose.ui.node.i_2.x(consumer)
            while (layoutNode != null) {
                // A layout node is scanned only when bit 0x20 is set in the aggregate d of its
                // head node. Otherwise the whole node is skipped and the walk moves to u().
                if (((layoutNode.E.g as androidx.compose.ui.p_2).d and 0x20) != 0) {
                    while (current != null) {
                        if ((current.c and 0x20) != 0) {
                            var candidate: androidx.compose.ui.p_2? = current
                            var pending: androidx.compose.runtime.collection.b_2<androidx.compose.ui.p_2>? = null
                            // Scans one matching node and any delegates under it. An f_2 answers
                            // if its map holds the key. A q_2 is searched through its children,
                            // and every other candidate is dropped.
                            while (candidate != null) {
                                if (candidate is androidx.compose.ui.modifier.f_2) {
                                    if (candidate.J().j(key)) {
                                        return candidate.J().x(key)
                                    }
                                } else if ((candidate.c and 0x20) != 0 && candidate is androidx.compose.ui.node.q_2) {
                                    var child: androidx.compose.ui.p_2? = candidate.p
                                    var count = 0
                                    while (child != null) {
                                        if ((child.c and 0x20) != 0) {
                                            // The first matching child becomes the candidate. On a
                                            // second match, the held candidate and every later
                                            // match move to pending, which is allocated lazily
                                            // with room for 16. So count 1 means no stack was
                                            // needed.
                                            if (++count == 1) {
                                                candidate = child
                                            } else {
                                                if (pending == null) {
                                                    pending = androidx.compose.runtime.collection.b_2(
                                                        arrayOfNulls<androidx.compose.ui.p_2>(16)
                                                    )
                                                }
                                                if (candidate != null) {
                                                    pending.b(candidate)
                                                    candidate = null
                                                }
                                                pending.b(child)
                                            }
                                        }
                                        child = child.f
                                    }
                                    if (count == 1) {
                                        // With exactly one matching child, the loop continues on
                                        // that child directly without touching pending.
                                        continue
                                    }
                                }
                                // Reached after a provider miss, a non-matching candidate, or a
                                // delegate with zero or several matching children. The next
                                // candidate comes from i_2.f(pending).
                                candidate = androidx.compose.ui.node.i_2.f(pending)
                            }
                        }
                        current = current.e
                    }
                }
                // Moves to the parent from u() and restarts current at that node's E.f, cast to
                // N0_2. A null parent ends the outer loop.
                layoutNode = layoutNode.u()
                val nodes = layoutNode?.E
                current = if (nodes != null) nodes.f as androidx.compose.ui.node.N0_2 else null
            }
            // Reached only when no ancestor provider held the key. The value then comes from
            // invoking key.a.
            return key.a.invoke()
        }

        @JvmStatic
        fun b(
            modifier: androidx.compose.ui.layout.F_2,
            scope: androidx.compose.ui.node.V_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            // Wraps with Max, Height and tag 1, measures through modifier.e, and returns only the
            // height. Methods e, h and k differ only in Min or Max, Height or Width, and which
            // side of the result is read.
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.layout.a0_2.Max,
                androidx.compose.ui.layout.b0_2.Height, 1
            )
            // Height queries put limit in the first argument of t0.b_2.b with 13 last. Width
            // queries put it in the second with 7 last, so keep that pairing when adding a
            // variant.
            val constraints = t0.b_2.b(limit, 0, 13)
            // The y_2 scope carries scope.layoutDirection, so the measured code sees the caller's
            // direction.
            return modifier.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun c(
            policy: androidx.compose.ui.layout.X_2,
            scope: androidx.compose.ui.layout.u_2,
            measurables: List<*>,
            limit: Int
        ): Int {
            // Each element must be a W_2, or the cast throws ClassCastException. The wrapped list
            // keeps the input order, and an empty input passes an empty list to policy.a.
            val wrapped = ArrayList<androidx.compose.ui.layout.l_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.W_2
                wrapped.add(
                    androidx.compose.ui.layout.l_2(
                        measurable, androidx.compose.ui.layout.v_2.Max,
                        androidx.compose.ui.layout.w_2.Height, 0
                    )
                )
            }
            val constraints = t0.b_2.b(limit, 0, 13)
            // Only the height of policy.a's result is returned. Methods f, i and l differ only in
            // the Min or Max tag, the Height or Width tag, and the side read.
            return policy.a(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun d(
            node: androidx.compose.ui.node.B_2,
            scope: androidx.compose.ui.layout.u_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            // This node variant uses the node package's x0_2 and y0_2 tags with tag 2, where the
            // modifier variants use 1 and the policy variants use 0.
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.node.x0_2.Max,
                androidx.compose.ui.node.y0_2.Height, 2
            )
            val constraints = t0.b_2.b(limit, 0, 13)
            return node.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun e(
            modifier: androidx.compose.ui.layout.F_2,
            scope: androidx.compose.ui.node.V_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.layout.a0_2.Max,
                androidx.compose.ui.layout.b0_2.Width, 1
            )
            // For width queries the limit goes into the second argument, so e(…, 100) builds
            // t0.b_2.b(0, 100, 7) and reads .width.
            val constraints = t0.b_2.b(0, limit, 7)
            return modifier.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun f(
            policy: androidx.compose.ui.layout.X_2,
            scope: androidx.compose.ui.layout.u_2,
            measurables: List<*>,
            limit: Int
        ): Int {
            val wrapped = ArrayList<androidx.compose.ui.layout.l_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.W_2
                wrapped.add(
                    androidx.compose.ui.layout.l_2(
                        measurable, androidx.compose.ui.layout.v_2.Max,
                        androidx.compose.ui.layout.w_2.Width, 0
                    )
                )
            }
            // Same wrapping as c, but tagged Width and read from the result's width.
            val constraints = t0.b_2.b(0, limit, 7)
            return policy.a(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun g(
            node: androidx.compose.ui.node.B_2,
            scope: androidx.compose.ui.layout.u_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.node.x0_2.Max,
                androidx.compose.ui.node.y0_2.Width, 2
            )
            // Width counterpart of d: tag 2 with Max, and the limit in the second constraint
            // argument.
            val constraints = t0.b_2.b(0, limit, 7)
            return node.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun h(
            modifier: androidx.compose.ui.layout.F_2,
            scope: androidx.compose.ui.node.V_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            // Min counterpart of b: the same constraints from limit, but the wrapper is tagged
            // Min.
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.layout.a0_2.Min,
                androidx.compose.ui.layout.b0_2.Height, 1
            )
            val constraints = t0.b_2.b(limit, 0, 13)
            return modifier.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun i(
            policy: androidx.compose.ui.layout.X_2,
            scope: androidx.compose.ui.layout.u_2,
            measurables: List<*>,
            limit: Int
        ): Int {
            val wrapped = ArrayList<androidx.compose.ui.layout.l_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.W_2
                wrapped.add(
                    androidx.compose.ui.layout.l_2(
                        measurable, androidx.compose.ui.layout.v_2.Min,
                        androidx.compose.ui.layout.w_2.Height, 0
                    )
                )
            }
            // Min counterpart of c, with every element wrapped as Min and Height before policy.a
            // runs.
            val constraints = t0.b_2.b(limit, 0, 13)
            return policy.a(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun j(
            node: androidx.compose.ui.node.B_2,
            scope: androidx.compose.ui.layout.u_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.node.x0_2.Min,
                androidx.compose.ui.node.y0_2.Height, 2
            )
            // Min counterpart of d, read from the result's height.
            val constraints = t0.b_2.b(limit, 0, 13)
            return node.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).height
        }

        @JvmStatic
        fun k(
            modifier: androidx.compose.ui.layout.F_2,
            scope: androidx.compose.ui.node.V_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.layout.a0_2.Min,
                androidx.compose.ui.layout.b0_2.Width, 1
            )
            // Min counterpart of e, with the limit in the second argument and the width returned.
            val constraints = t0.b_2.b(0, limit, 7)
            return modifier.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun l(
            policy: androidx.compose.ui.layout.X_2,
            scope: androidx.compose.ui.layout.u_2,
            measurables: List<*>,
            limit: Int
        ): Int {
            val wrapped = ArrayList<androidx.compose.ui.layout.l_2>(measurables.size)
            val size = measurables.size
            for (index in 0 until size) {
                val measurable = measurables[index] as androidx.compose.ui.layout.W_2
                wrapped.add(
                    androidx.compose.ui.layout.l_2(
                        measurable, androidx.compose.ui.layout.v_2.Min,
                        androidx.compose.ui.layout.w_2.Width, 0
                    )
                )
            }
            // Min counterpart of f, with each element wrapped as Min and Width.
            val constraints = t0.b_2.b(0, limit, 7)
            return policy.a(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun m(
            node: androidx.compose.ui.node.B_2,
            scope: androidx.compose.ui.layout.u_2,
            measurable: androidx.compose.ui.layout.W_2,
            limit: Int
        ): Int {
            val wrapped = androidx.compose.ui.layout.l_2(
                measurable, androidx.compose.ui.node.x0_2.Min,
                androidx.compose.ui.node.y0_2.Width, 2
            )
            // Min counterpart of g, the last of the twelve intrinsic helpers.
            val constraints = t0.b_2.b(0, limit, 7)
            return node.e(androidx.compose.ui.layout.y_2(scope, scope.layoutDirection), wrapped, constraints).width
        }

        @JvmStatic
        fun n(modifier: androidx.compose.ui.q_2, other: androidx.compose.ui.q_2): androidx.compose.ui.q_2 {
            // The identity check means only the exact n_2.a instance takes the shortcut and
            // returns modifier unchanged. Any other value is joined with modifier first.
            if (other === androidx.compose.ui.n_2.a) {
                return modifier
            }
            return androidx.compose.ui.j(modifier, other)
        }

        @JvmStatic
        fun o(target: androidx.compose.ui.graphics.J, rect: U.c_2) {
            // target must be a graphics.j. rect.a, b, c and d are used as left, top, right and
            // bottom in the set call below.
            val path = target as androidx.compose.ui.graphics.j
            val left = rect.a
            val bottom = rect.d
            val right = rect.c
            val top = rect.b
            // Any NaN coordinate is reported through l_2.b before the path is touched.
            if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                androidx.compose.ui.graphics.l_2.b("Invalid rectangle, make sure no value is NaN")
            }
            // The RectF is cached on path.b and overwritten on every call, so repeated calls
            // allocate only once.
            if (path.b == null) {
                path.b = RectF()
            }
            val bounds = path.b!!
            bounds.set(left, top, right, bottom)
            val androidPath = path.a
            // Path.addRect copies the rectangle into the path, so reusing the cached RectF on
            // later calls does not change shapes already added.
            androidPath.addRect(path.b!!, Path.Direction.CCW)
        }

        @JvmStatic
        fun p(target: androidx.compose.ui.graphics.J, roundRect: U.d_2) {
            val path = target as androidx.compose.ui.graphics.j
            if (path.b == null) {
                path.b = RectF()
            }
            val bounds = path.b!!
            val left = roundRect.a
            val bottomLeft = roundRect.h
            val bottomRight = roundRect.g
            val topRight = roundRect.f
            val topLeft = roundRect.e
            // The bounds come from roundRect.a, b, c and d, in the same left, top, right, bottom
            // order as in o.
            bounds.set(left, roundRect.b, roundRect.c, roundRect.d)
            // The radii array is cached on path.c with 8 slots and rewritten in full on each call.
            if (path.c == null) {
                path.c = FloatArray(8)
            }
            val radii = path.c!!
            // Each corner Long packs two floats: the high 32 bits give the x radius and the low 32
            // bits give the y radius. The pairs go in Android's order: top-left, top-right,
            // bottom-right, bottom-left.
            radii[0] = Float.fromBits((topLeft shr 32).toInt())
            radii[1] = Float.fromBits((topLeft and 0xffffffffL).toInt())
            radii[2] = Float.fromBits((topRight shr 32).toInt())
            radii[3] = Float.fromBits((topRight and 0xffffffffL).toInt())
            radii[4] = Float.fromBits((bottomRight shr 32).toInt())
            radii[5] = Float.fromBits((bottomRight and 0xffffffffL).toInt())
            radii[6] = Float.fromBits((bottomLeft shr 32).toInt())
            radii[7] = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
            val androidPath = path.a
            // Like o, this adds to the existing path rather than replacing its contents.
            androidPath.addRoundRect(path.b!!, path.c!!, Path.Direction.CCW)
        }

        @JvmStatic
        fun q(scope: androidx.compose.foundation.lazy.c_2): androidx.compose.ui.q_2 {
            // The leading and trailing specs are built identically, with a null third argument and
            // 5. Only the offset spec gets a value and the flag 1.
            val leadingSpec = androidx.compose.animation.core.f_2.p(0.0f, 400.0f, null, 5)
            val one = 1L
            val offsetSpec = androidx.compose.animation.core.f_2.p(
                0.0f, 400.0f,
                t0.j((one and 0xffffffffL) or (one shl 32)), 1
            )
            val trailingSpec = androidx.compose.animation.core.f_2.p(0.0f, 400.0f, null, 5)
            return LazyLayoutAnimateItemElement(leadingSpec, offsetSpec, trailingSpec)
        }

        @JvmStatic
        fun r(scope: androidx.compose.foundation.lazy.grid.i_2): androidx.compose.ui.q_2 {
            // Builds the same three specs as q, so list and grid items get matching item
            // animations.
            val leadingSpec = androidx.compose.animation.core.f_2.p(0.0f, 400.0f, null, 5)
            val one = 1L
            val offsetSpec = androidx.compose.animation.core.f_2.p(
                0.0f, 400.0f,
                t0.j((one and 0xffffffffL) or (one shl 32)), 1
            )
            val trailingSpec = androidx.compose.animation.core.f_2.p(0.0f, 400.0f, null, 5)
            return LazyLayoutAnimateItemElement(leadingSpec, offsetSpec, trailingSpec)
        }

        @JvmStatic
        fun s(scope: androidx.compose.ui.input.pointer.O_2, continuation: L7.a_2): Any? {
            // The continuation is passed through, so this suspends as long as scope.a does on the
            // Main pass.
            return scope.a(androidx.compose.ui.input.pointer.o_2.Main, continuation)
        }

        /**
         * manager must be a focus.m_2, or the cast throws ClassCastException. It then calls b with
         * 8, false, true.
         */
        @JvmStatic
        fun t(manager: androidx.compose.ui.focus.i_2) {
            (manager as androidx.compose.ui.focus.m_2).b(8, false, true)
        }

        @JvmStatic
        fun u(holder: androidx.compose.material3.internal.r_2, value: Float) {
            // Sets state.j to value first, then state.k to 0.0f.
            val state = holder.a
            state.j.h(value)
            state.k.h(0.0f)
        }

        @JvmStatic
        fun v(scope: androidx.compose.foundation.lazy.j, content: R.e_2, mask: Int) {
            // The item is keyed "ROW_MY_FOLLOW" unless bit 0 of mask is set, in which case the key
            // is null.
            scope.p(if ((mask and 1) != 0) null else "ROW_MY_FOLLOW", content)
        }

        @JvmStatic
        fun w(base: Int, factor: Int, value: Long): Int {
            // A hash step: (G7.w_2.a(value) + base) * factor. With a hash h, w(5, 31, v) gives (h
            // + 5) * 31, and Int overflow wraps silently.
            return (G7.w_2.a(value) + base) * factor
        }

        @JvmStatic
        fun x(base: Int, list: List<*>, factor: Int): Int {
            // Same step with list.hashCode(), which for a standard List depends on its elements
            // and their order.
            return (list.hashCode() + base) * factor
        }

        @JvmStatic
        fun y(message: String): G7.e_2 {
            // Reports the message through d0.a_2.c, then returns a new G7.e_2 for the caller to
            // use.
            d0.a_2.c(message)
            return G7.e_2()
        }

        @JvmStatic
        fun z(composer: androidx.compose.runtime.s_2): androidx.compose.foundation.interaction.n_2 {
            // The same n_2 instance handed to composer.i0 is the one returned, so the composer and
            // the caller share it.
            val source = androidx.compose.foundation.interaction.n_2()
            composer.i0(source)
            return source
        }
    }
}
