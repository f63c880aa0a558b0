/*
 * Packs two floats into one Long, reads Kotlin built-in package fragments from a versioned stream,
 * builds a navigation deep link, and converts or applies text styling on Spannable ranges. Each
 * span helper reads a packed TextUnit, color or locale list and decides from it whether, and
 * which, platform span to set. It then attaches the span with exclusive-exclusive bounds, so text
 * inserted at either edge is not covered. textSizeToPx uses the same sp and em type constants as
 * the span helpers.
 */
package app.media

import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import androidx.compose.foundation.text.input.internal.y_2
import androidx.compose.ui.graphics.z_2
import builtins.BuiltInsExtensions
import builtins.ProtoVersion
import compat.LocaleSpanCompat
import density.Density
import density.TextUnit
import density.TextUnitType
import fragments.BuiltInsPackageFragment
import kotlin.math.roundToInt
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.b_2
import kotlin.reflect.jvm.internal.impl.protobuf.e_2
import kotlin.reflect.jvm.internal.impl.protobuf.g
import kotlin.reflect.jvm.internal.impl.protobuf.q_2
import kotlin.reflect.jvm.internal.impl.protobuf.u_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.E_2
import locale.LocaleList
import locale.LocaleSource
import names.FqName
import navigation.NavDeepLink
import navigation.NavDeepLinkBuilder
import proto.PackageFragmentProto
import storage.PackageFragmentProvider
import java.io.InputStream

/**
 * Abstract base whose companion holds the float-packing helper used by the size conversions.
 */
abstract class TextSpanUtils {
    abstract fun descriptorsHolder(): DescriptorsHolder

    companion object {
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            return (val2.toRawBits().toLong() and 0xffffffffL) or (val1.toRawBits().toLong() shl 32)
        }
    }

}
/**
 * Reads the version header first and parses the fragment proto only if that version is compatible.
 * The use block closes the stream before any failure for an unsupported version is thrown.
 */
fun deserializeBuiltins(
    fqName: FqName,
    packageFqName: PackageFragmentProvider,
    stream: ModuleDescriptor,
    internal: InputStream
): BuiltInsPackageFragment {
    val (proto, readVersion) = internal.use { input ->
        val version = E_2.f(input)
        val ourVersion = ProtoVersion.INSTANCE
        // Major version 0 must match exactly; otherwise the same major with an older or equal minor is accepted
        val compatible = if (version.major == 0) {
            ourVersion.major == 0 && version.minor == ourVersion.minor
        } else {
            // For example, with our version 1.4, a read version of 1.2 or 1.4 is accepted, and 1.5
            // or 2.0 is rejected.
            version.major == ourVersion.major && version.minor <= ourVersion.minor
        }
        val proto = if (compatible) {
            val registry = g()
            // Extensions are registered before parsing so that the parser receives the filled
            // registry.
            BuiltInsExtensions.registerAll(registry)
            val parser = PackageFragmentProto.parser
            val codedInput = e_2(input)
            val message = parser.a(codedInput, registry) as u_2
            try {
                codedInput.a(0)
            } catch (e: q_2) {
                e.b(message)
                throw e
            }
            b_2.b(message)
            message as PackageFragmentProto
        } else {
            null
        }
        proto to version
    }
    val version = readVersion as ProtoVersion
    // A null proto comes only from an incompatible version, so the message reports both the
    // expected and the read version.
    if (proto == null) {
        throw UnsupportedOperationException(
            "Kotlin built-in definition format version is not supported: expected " +
                ProtoVersion.INSTANCE + ", actual " + version + ". Please update Kotlin"
        )
    }
    return BuiltInsPackageFragment(
        fqName, packageFqName, stream, proto, version
    )
}
/**
 * Applies the builder block and then requires a uri builder. If none was set, checkNotNull throws
 * IllegalStateException with the message below.
 */
fun navDeepLink(builder: NavDeepLinkBuilder.() -> Unit): NavDeepLink {
    val navDeepLinkBuilder = NavDeepLinkBuilder().apply(builder)
    val uri = checkNotNull(navDeepLinkBuilder.uriBuilder) {
        "The NavDeepLink must have an uri, action, and/or mimeType."
    }
    val basePath = navDeepLinkBuilder.basePath
    basePath.uriBuilder = uri
    return NavDeepLink(basePath.uriBuilder)
}
/**
 * Returns px for sp or em sizes and NaN for any other unit. Up to fontScale 1.05, sp goes straight
 * through density. Above it, the sp magnitude is divided by fontSize expressed in sp, and that
 * ratio scales fontSize. An em size multiplies fontSize directly, so 1.5em at 20px gives 30px.
 */
fun textSizeToPx(textSizeSp: Long, fontSize: Float, density: Density): Float {
    val type = TextUnit.typeOf(textSizeSp)
    val multiplier: Float
    // 4294967296L is the packed unit type of sp, 8589934592L that of em
    if (TextUnitType.isSame(type, 4294967296L)) {
        if (!(density.fontScale > 1.05)) {
            return density.unitToPx(textSizeSp)
        }
        val contextSize = density.pxToSpUnit(fontSize)
        multiplier = TextUnit.magnitude(textSizeSp) / TextUnit.magnitude(contextSize)
    } else {
        if (!TextUnitType.isSame(type, 8589934592L)) {
            return Float.NaN
        }
        multiplier = TextUnit.magnitude(textSizeSp)
    }
    return multiplier * fontSize
}
/**
 * Leaves the range unstyled when the color is the unspecified marker; otherwise a
 * ForegroundColorSpan is set over it.
 */
fun Spannable.applyColor(color: Long, start: Int, end: Int) {
    // 16L is the unspecified color
    if (color != 16L) {
        setSpan(ForegroundColorSpan(z_2.C(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
/**
 * An sp size becomes an AbsoluteSizeSpan rounded to whole pixels with dip false. An em size
 * becomes a RelativeSizeSpan of its magnitude, and any other unit sets no span.
 */
fun Spannable.applySize(fontSize: Long, density: Density, start: Int, end: Int) {
    val type = TextUnit.typeOf(fontSize)
    if (TextUnitType.isSame(type, 4294967296L)) {
        setSpan(
            AbsoluteSizeSpan(density.unitToPx(fontSize).roundToInt(), false),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return
    }
    if (TextUnitType.isSame(type, 8589934592L)) {
        setSpan(
            RelativeSizeSpan(TextUnit.magnitude(fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
/**
 * A null list sets no span. From API 24, all locales go into one span. Below that, a single locale
 * is used: the list's primary, or the current locale source's primary when the list is empty.
 */
fun Spannable.applyLocale(locales: LocaleList?, start: Int, end: Int) {
    if (locales != null) {
        val items = locales.localeList
        val span: LocaleSpan
        if (Build.VERSION.SDK_INT >= 24) {
            val platformLocales = items.map { it.platformLocale }.toTypedArray()
            span = LocaleSpanCompat.create(y_2.g(*platformLocales))
        } else {
            val locale = if (items.isEmpty()) LocaleSource.INSTANCE.current().primary() else locales.primary()
            span = LocaleSpan(locale.platformLocale)
        }
        setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
