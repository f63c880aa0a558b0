/*
 * Bound property reference over a d0_2 receiver: get and invoke return the receiver's value, while
 * accessor and element come from the reflected object built by computeReflected.
 */
package androidx.compose.material3.internal

import androidx.compose.runtime.d0_2
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.z_2
import reflection.PropertyAccessor
import reflection.ReadableProperty
import reflection.ReflectedCallable
import reflection.ReflectedElement

class f0(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : p_2(receiver, owner, name, signature, flags), ReadableProperty {
    override fun computeReflected(): ReflectedCallable {
        return z_2.a.d(this)
    }

    public override fun get(): Any? {
        // The receiver must be a d0_2, otherwise the cast throws.
        return (receiver as d0_2).value
    }

    public override fun invoke(): Any? {
        return get()
    }

    override fun accessor(): PropertyAccessor {
        return (getReflected() as ReadableProperty).accessor()
    }

    override fun element(): ReflectedElement {
        return (getReflected() as ReadableProperty).element()
    }
}
