/*
 * Property reference for Video.id; get casts its receiver to Video and returns id.
 */
package app.ui.lambda

import com.valrino.domain.video.model.Video

import kotlin.jvm.internal.PropertyReference1Impl

object VideoIdProperty : PropertyReference1Impl(Video::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Video).id
    }
}
