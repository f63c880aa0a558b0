/*
 * Exposes StatisticsItem.key as a Kotlin property reference, whose get reads the key of a
 * StatisticsItem receiver.
 */
package detail.statistics.ui

import com.valrino.domain.match.model.StatisticsItem

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to StatisticsItem.key.
class StatisticsItemKeyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * A receiver that is not a StatisticsItem, including null, throws on the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as StatisticsItem).key

    companion object {
        /**
         * A single shared instance, reachable from Java as a static field.
         */
        @JvmField
        val keyProperty = StatisticsItemKeyReference(
            StatisticsItem::class.java,
            "key",
            "getKey()Ljava/lang/String;",
            0,
        )
    }
}
