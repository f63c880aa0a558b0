/*
 * Converts between pixels, dp and sp for one density and font scale. Sp conversion goes to the
 * FontScaleConverter and most packed-size work to DensityConversions. Equality and hashing cover
 * all three constructor values.
 */
package density

import conversion.DensityConversions
import fontscale.FontScaleConverter
import foundation.HashCodes
import textunit.TextUnits

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter
) : UnitDensity {
    /**
     * Pixels to dp divides by density: with density 2.5, 100 px gives 40.
     */
    override fun toDpFromPx(i: Int): Float = i / density
    override fun toDp(f: Float): Float = f / density

    override fun toPx(f: Float): Float = density * f

    override fun roundSpToPx(l: Long): Int = Math.round(
        toPxFromSp(l)
    )

    override fun roundDpToPx(f: Float): Int = DensityConversions.roundDpToPx(f, this)

    override fun toDpSize(l: Long): Long = DensityConversions.toDpSize(l, this)

    override fun toDpFromSize(l: Long): Long = DensityConversions.toDpFromSize(l, this)

    override fun toPxFromSp(l: Long): Float = DensityConversions.toPxFromSp(l, this)

    /**
     * Only a value whose unit type is Sp is accepted. Any other unit throws IllegalStateException
     * through error().
     */
    override fun spToDp(sp: Long): Float {
        // 4294967296L is the packed unit type of Sp values
        if (UnitTypes.same(TextUnitBits.typeOf(sp), 4294967296L)) {
            return converter.convertSpToDp(TextUnitBits.valueOf(sp))
        } else {
            error("Only Sp can convert to Px")
        }
    }

    /**
     * The argument is divided by density first, so it is read as pixels, then converted to sp and
     * packed with the Sp unit type.
     */
    override fun toSpSize(dpSize: Float): Long {
       return TextUnits.pack(4294967296L, converter.convertDpToSp(toDp(dpSize)))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DensityWithConverter) {
            return false
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, unlike ==.
        if (java.lang.Float.compare(density, other.density) != 0) {
            return false
        }
        if (java.lang.Float.compare(fontScale, other.fontScale) != 0) {
            return false
        }
        if (converter != other.converter) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val partial = java.lang.Float.floatToIntBits(density) * 31
        val combined = HashCodes.mixFloat(fontScale, partial, 31)
        return converter.hashCode() + combined
    }

    override fun toString(): String = "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"

}
