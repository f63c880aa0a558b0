/*
 * Parcelable triple of a name, a timestamp and an int value, written in the safe-parcelable layout
 * under field ids 1 to 3.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.error.ContextHelpers;
import app.parcel.SafeParcelable;

public final class StampedValue extends SafeParcelable {
    public static final Parcelable.Creator<StampedValue> CREATOR = new ParcelCreator(12);

    public final String name;
    public final long timestamp;
    public final int value;

    /**
     * Arguments arrive in the order value, timestamp, name, the reverse of the field order.
     */
    public StampedValue(int value, long timestamp, String name) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ContextHelpers.beginHeader(20293, parcel);
        ContextHelpers.writeString(parcel, 1, this.name);
        // Each primitive gets a header declaring its byte size: 8 for the long timestamp and 4 for
        // the int value.
        ContextHelpers.writeFieldHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        ContextHelpers.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.value);
        ContextHelpers.endHeader(start, parcel);
    }
}
