/*
 * Makes a cache key from a string plus string extras that can pass through a Parcel. writeToParcel
 * writes the key, the extras count, then each entry as a name string and a value string. CREATOR
 * reads them back in that same order.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable

data class BitmapKey(val key: String, val extras: Map<String, String>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BitmapKey> = object : Parcelable.Creator<BitmapKey> {
            override fun createFromParcel(parcel: Parcel): BitmapKey {
                val key = parcel.readString()
                val size = parcel.readInt()
                val extras = hashMapOf<String, String>()
                for (index in 0 until size) {
                    val k = parcel.readString()
                    val v = parcel.readString()
                    if (k != null && v != null) {
                        extras[k] = v
                    }
                }
                // A null key read from the parcel becomes an empty string. Entries with a null
                // name or value are skipped, so the rebuilt map can hold fewer entries than size.
                return BitmapKey(key.orEmpty(), extras)
            }

            override fun newArray(size: Int): Array<BitmapKey?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(extras.size)
        extras.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
    }

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
