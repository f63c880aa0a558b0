/*
 * Holds a VideosData and a selector. Selector 0 draws a section title whose text is loaded from
 * the data's type label resource, and any other selector builds the string key for one video list
 * item.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

import com.valrino.designsystem.component.mobile.SectionTitles
import com.valrino.domain.video.model.Video
import com.valrino.domain.video.model.VideosData

import resources.ResourceText

class VideoLabelLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val arity: Int

    @JvmField
    val first: VideosData

    constructor(data: VideosData, arity: Int) {
        this.arity = arity
        this.first = data
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        when (arity) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Within mask 3, changed = 2 gives false, while 0, 1 or 3 gives true; O receives
                // this result and the low bit.
                val shouldRun = (changed and 3) != 2
                val skipFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.O(skipFlag, shouldRun)) {
                    SectionTitles.sectionTitle(
                        0,
                        2,
                        composerImpl,
                        null,
                        ResourceText.load(first.type.labelRes, composerImpl),
                    )
                } else {
                    composerImpl.R()
                }
                return Unit
            }
            else -> {
                // Builds the list key from the video type and the item index.
                val index = p1 as Int
                // The Video argument is only cast, so its contents never change the key, but a
                // non-Video value throws ClassCastException.
                p2 as Video
                val typeName = first.type.name
                return "$VideoItemKey$typeName$index"
            }
        }
    }
}
