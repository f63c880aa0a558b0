/*
 * Helpers for converting sizes between px, dp and sp under a Density, for merging styles, for
 * building small strings and maps, for logging, and for setting up a player from a playback
 * request. The unit helpers work on packed Long values. An sp TextUnit carries its unit type next
 * to a magnitude. A size packs two float bit patterns, the first in the high 32 bits and the
 * second in the low 32, matching TextSpanUtils.packFloats. prepareMedia turns a PlaybackRequest
 * into one media entry with optional ads, subtitles and metadata, builds a media source for it and
 * hands that single source to the wrapped player.
 */
@file:JvmName("PlayerUtils")

package app.media

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.media3.exoplayer.D_2
import app.player.DefaultPlayerWrapper
import app.player.PlaybackRequest
import app.player.PlayerWrapper
import app.ui.style.BrushStyle
import app.ui.style.Style
import checker.CheckerLog
import clip.ClippingSettingsBuilder
import collections.FrozenList
import com.norbevex.crab.domain.usecase.CrabRepositoryProvider
import com.google.common.collect.ImmutableList
import density.Density
import density.DpSize
import density.TextUnit
import density.TextUnitType
import density.UnitErrors
import fontscale.FontScaleConverters
import kotlin.jvm.internal.Intrinsics
import registry.Registration
import source.MediaSourceProvider
import subtitle.SubtitleBuilder
import units.TextUnitFactory
import java.net.URI
import java.net.URISyntaxException
import java.nio.charset.Charset
import java.util.Collections

/**
 * Combines two styles, with the argument taking priority. Two brush styles give the argument's
 * brush, and this alpha is kept only when the argument's alpha is NaN. If just one side is a brush
 * style, that side wins; otherwise the result comes from takeOrElse on the argument.
 */
fun Style.merge(style: Style): Style {
    return if (style is BrushStyle && this is BrushStyle) BrushStyle(
        style.brush,
        if (style.alpha.isNaN()) this.alpha else style.alpha
    )
    else if (style is BrushStyle && this !is BrushStyle) style
    else if (style !is BrushStyle && this is BrushStyle) this
    else style.takeOrElse { this }
}

/**
 * Rounds a dp value to whole pixels. Any infinite result, positive or negative, returns
 * Int.MAX_VALUE, and finite values go through Math.round, so 1.5 px gives 2.
 */
fun roundToPx(value: Float, density: Density): Int {
    val px = density.dpToPx(value)
    if (px.isInfinite()) return Int.MAX_VALUE
    return Math.round(px)
}

/**
 * Converts an sp TextUnit to px and fails through UnitErrors for any other unit type. The
 * magnitude is first turned into dp, by the font-scale curve or by plain multiplication, and then
 * scaled by density.
 */
fun spToPx(sp: Long, density: Density): Float {
    // 4294967296L is the packed unit type of sp
    if (!TextUnitType.isSame(TextUnit.typeOf(sp), 4294967296L)) UnitErrors.fail("Only Sp can convert to Px")
    val fScale = FontScaleConverters.fontScaleTable
    // The nonlinear curve applies only from fontScale 1.03 up; below it, scaling is linear, e.g.
    // 14sp at fontScale 1.0 gives 14dp before density is applied.
    val curve = if (density.fontScale >= 1.03f) FontScaleConverters.forScale(density.fontScale) else null
    val value = TextUnit.magnitude(sp)
    return density.dpToPx(if (curve != null) curve.spToDp(value) else density.fontScale * value)
}

/**
 * Converts a packed px size to a packed dp size by dividing each half through density and
 * repacking with the first value high. The unspecified marker passes through unchanged.
 */
fun toDpSize(size: Long, density: Density): Long {
    // 9205357640488583168L marks an unspecified size
    return if (size != 9205357640488583168L)
        TextSpanUtils.packFloats(
            density.pxToDp(Float.fromBits((size shr 32).toInt())),
            density.pxToDp(Float.fromBits((size and 0xffffffffL).toInt()))
        )
    else 9205357640488583168L
}

/**
 * Like spToPx, it rejects units other than sp, but it leaves the sp-to-dp step to
 * density.unitToDp.
 */
fun toPxFromSp(fontSize: Long, density: Density): Float {
    if (!TextUnitType.isSame(TextUnit.typeOf(fontSize), 4294967296L)) UnitErrors.fail("Only Sp can convert to Px")
    return density.dpToPx(density.unitToDp(fontSize))
}

/**
 * Turns a packed dp size into a packed px size, reading width and height through DpSize and
 * writing them in the same high/low layout as packFloats.
 */
fun scaleSize(size: Long, density: Density): Long {
    return if (size != 9205357640488583168L) {
        val width = density.dpToPx(DpSize.width(size))
        val height = density.dpToPx(DpSize.height(size))
        (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    } else 9205357640488583168L
}

/**
 * This is the inverse of spToPx with the same 1.03 threshold, e.g. 14px at fontScale 1.0 and
 * density 1 gives 14sp.
 */
fun pxToSp(px: Float, density: Density): Long {
    val fScale = FontScaleConverters.fontScaleTable
    val curve = if (density.fontScale >= 1.03f) FontScaleConverters.forScale(density.fontScale) else null
    val sp = if (curve != null) curve.dpToSp(density.pxToDp(px)) else density.pxToDp(px) / density.fontScale
    return TextUnitFactory.pack(4294967296L, sp)
}

/**
 * Adds the list's own hash to the running hash before multiplying, so a list hash of 3, a hash of
 * 5 and a multiplier of 31 give 248.
 */
fun FrozenList<*>.hashCombine(hash: Int, multiplier: Int): Int {
    return (hashCode() + hash) * multiplier
}

/**
 * Indexes back from the end, so offset 1 returns the last element, while offset 0 or an offset
 * above size throws IndexOutOfBoundsException.
 */
fun ArrayList<*>.getFromEnd(offset: Int): Any? = this[size - offset]

fun appendNumber(number: Int, prefix: String): String = StringBuilder(prefix).append(number).toString()

fun concat4(
    prefix: String, label: String, suffix: String, protocol: String
): String = StringBuilder(prefix).append(label).append(suffix).append(protocol).toString()

fun concat5(
    prefix: String, label: String, suffix: String, protocol: String, tail: String
): StringBuilder = StringBuilder(prefix).append(label).append(suffix).append(protocol).append(tail)

/**
 * Builds a mutable HashMap holding one entry that maps the class to the registration.
 */
fun singletonMap(
    label: Class<*>, enabled: Registration
): HashMap<Any?, Any?> {
    val result = HashMap<Any?, Any?>()
    result[label] = enabled
    return result
}

/**
 * Copies the map first, so later changes to the passed map do not show through the returned
 * read-only view.
 */
fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
    Collections.unmodifiableMap(HashMap(map))

/**
 * Logs under the method name a message made of the field name followed directly by the value, with
 * no separator.
 */
fun logInt(value: Int, fieldName: String, methodName: String) {
    CheckerLog.log(methodName, StringBuilder(fieldName).append(value).toString())
}

/**
 * Stores two entries: size under field and name under type. If field and type are equal, the
 * second write replaces the first.
 */
fun putPair(
    size: Int, `object`: HashMap<String, Int>, field: String, name: Int, type: String
) {
    `object`[field] = size
    `object`[type] = name
}

fun logConcat(propertySuffix: String, fieldSuffix: String, methodName: String) {
    CheckerLog.log(
        methodName, StringBuilder(propertySuffix).append(fieldSuffix).toString()
    )
}

/**
 * Both null checks run before the lookup, so a null bundle or value throws with the matching
 * parameter name instead of reaching containsKey.
 */
fun checkedContainsKey(
    bundle: Bundle?, bundleName: String, value: String?, valueName: String, key: String
): Boolean {
    Intrinsics.checkNotNullParameter(bundle, bundleName)
    Intrinsics.checkNotNullParameter(value, valueName)
    return bundle!!.containsKey(key)
}

/**
 * Maps codes 1 to 9 to alignment names; any other code throws NullPointerException.
 */
fun Int.alignmentName(): String = when (this) {
    1 -> "NONE"
    2 -> "LEFT"
    3 -> "TOP"
    4 -> "RIGHT"
    5 -> "BOTTOM"
    6 -> "BASELINE"
    7 -> "CENTER"
    8 -> "CENTER_X"
    9 -> "CENTER_Y"
    else -> throw NullPointerException()
}

/**
 * The receiver must be a DefaultPlayerWrapper, or the cast throws ClassCastException. Clipping,
 * live and request settings stay at their defaults, and the media entry gets an empty id.
 */
fun PlayerWrapper.prepareMedia(request: PlaybackRequest) {
    val wrapper = this as DefaultPlayerWrapper
    val player: D_2 = wrapper.player
    val context = wrapper.context
    val components = wrapper.components
    val sourceProvider = MediaSourceProvider(context, components, wrapper::getView)
    val path = request.path
    val adTag = request.adTagUri
    val title = request.videoTitle
    val subtitles = request.subtitleList
    val coverUrl = request.coverUrl
    val clipping = ClippingSettingsBuilder()
    DescriptorsHolder()
    val streamKeys = Collections.EMPTY_LIST
    var subtitleTracks: ImmutableList<SubtitleTrack> = ImmutableList.of()
    val requestInfo = RequestInfo.EMPTY
    var adsSettings: AdsSettings? = null
    val uri = if (path == null) null else Uri.parse(path)
    val metadataBuilder = MetadataBuilder()
    // A blank title or cover URL leaves that metadata field unset instead of storing an empty
    // value.
    if (!title.isBlank()) metadataBuilder.title = title
    if (!coverUrl.isBlank()) metadataBuilder.artworkUri = Uri.parse(coverUrl)
    val metadata = TrackMetadata(metadataBuilder)
    // An empty ad tag leaves adsSettings null, so the playback target carries no ads.
    if (adTag.length > 0) {
        // An absolute URL is used as is; any other text is passed inline as XML
        val isAbsoluteUrl = try {
            val parsed = URI(adTag)
            // Both scheme and host must be present. A tag with an https scheme and a host counts
            // as a URL, while a relative path or raw XML does not.
            parsed.scheme != null && parsed.host != null
        } catch (e: URISyntaxException) {
            false
        }
        val adUri = if (isAbsoluteUrl) {
            Uri.parse(adTag)
        } else {
            // The tag text is encoded with the platform default charset and no line wrapping, so
            // the data URI stays on one line.
            Uri.parse(
                "data:text/xml;base64," +
                    Base64.encodeToString(adTag.toByteArray(Charset.defaultCharset()), Base64.NO_WRAP)
            )
        }
        val adsBuilder = CrabRepositoryProvider(18)
        adsBuilder.uri = adUri
        adsSettings = AdsSettings(adsBuilder)
    }
    if (!subtitles.isEmpty()) {
        // Each subtitle becomes a VTT track. Only entries flagged isSelected get selection flag 1;
        // the others keep the builder's default.
        val tracks = subtitles.map { subtitle ->
            val vttUri = Uri.parse(subtitle.vttLink)
            val builder = SubtitleBuilder()
            builder.uri = vttUri
            builder.mimeType = MimeTypeUtil.normalize("text/vtt")
            builder.language = subtitle.language
            if (subtitle.isSelected) {
                builder.selectionFlags = 1
            }
            SubtitleTrack(builder)
        }
        subtitleTracks = ImmutableList.copyOf(tracks)
    }
    val liveBuilder = LiveSettingsBuilder()
    val liveSettings = LiveSettings(liveBuilder).toBuilder()
    // Without a path no target is built, so the media entry carries only clipping, live, metadata
    // and request settings.
    val target = if (uri != null) {
        PlaybackTarget(uri, null, null, adsSettings, streamKeys, subtitleTracks, -9223372036854775807L)
    } else null
    val mediaItem = MediaEntry("", ClipSettings(clipping), target, LiveSettings(liveSettings), metadata, requestInfo)
    val playWhenReady = request.playWhenReady
    val startPositionMs = request.startPositionMs
    val mediaSource = sourceProvider.mediaSourceFactory.create(mediaItem)
    // The player calls below keep this order, and the source list holds exactly the one media
    // source just created.
    player.E1()
    player.t0 = 2
    player.t1(2, 4, 2)
    player.E1()
    val sources = Collections.singletonList(mediaSource)
    player.E1()
    player.E1()
    player.u1(sources, -1, -9223372036854775807L, true)
    player.q1()
    player.x1(0)
    player.E1()
    player.B1(1, playWhenReady)
    // A start position of zero or less is not passed to the player.
    if (startPositionMs > 0L) player.K0(5, startPositionMs)
}
