/*
 * Serializes FollowDestination with kotlinx.serialization as a structure with one optional Boolean
 * element, showAddItem. deserialize reads element indices until DECODE_DONE. serialize hands
 * element writing to a write method on FollowDestination, called between beginStructure and
 * endStructure.
 */
package app.ui.state

import com.valrino.feature.account.state.FollowDestination
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FollowDestinationSerializer : GeneratedSerializer<FollowDestination> {
    /**
     * The descriptor names the serial type and declares one element. Passing true to addElement
     * marks showAddItem as optional, so input may leave it out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.valrino.feature.account.state.FollowDestination",
        this,
        1,
    ).apply {
        addElement("showAddItem", true)
    }

    /**
     * Position 0 here must match the showAddItem element, which uses the Boolean serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): FollowDestination {
        val dec = decoder.beginStructure(descriptor)
        var showAddItem: Boolean? = null
        while (true) {
            // Any index other than 0 or DECODE_DONE, such as 1 from unexpected input, throws
            // UnknownFieldException.
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> showAddItem = dec.decodeBooleanElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure runs only after the loop ends, closing the structure that beginStructure
        // opened.
        dec.endStructure(descriptor)
        // A missing optional element keeps the class's own default.
        return if (showAddItem != null) {
            FollowDestination(showAddItem = showAddItem)
        } else {
            FollowDestination()
        }
    }

    override fun serialize(encoder: Encoder, value: FollowDestination) {
        val enc = encoder.beginStructure(descriptor)
        FollowDestination.`write$Self$account_release`(value, enc, descriptor)
        enc.endStructure(descriptor)
    }

    /**
     * FollowDestination takes no type parameters, so this returns no serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
