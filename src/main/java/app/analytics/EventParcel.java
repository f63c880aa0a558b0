/*
 * Immutable event record holding a name, parameters, an origin and a timestamp, written to a
 * Parcel in the safe-parcelable layout. The copy constructor reuses another event's contents with
 * a new timestamp.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import app.creator.ParcelCreator;
import app.error.ContextHelpers;
import app.media.PlayerUtils;
import app.parcel.SafeParcelable;

public final class EventParcel extends SafeParcelable {
    public static final Parcelable.Creator<EventParcel> CREATOR = new ParcelCreator(11);
    public final String name;
    public final ChatInputBarLambda params;
    public final String origin;
    public final long timestamp;

    /**
     * Shares the source's name, params and origin references and replaces only the timestamp, e.g.
     * restamping an event from 100 to 250.
     */
    public EventParcel(EventParcel eventParcel, long timestamp) {
        com.google.android.gms.common.internal.J.i(eventParcel);
        this.name = eventParcel.name;
        this.params = eventParcel.params;
        this.origin = eventParcel.origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // Produces text such as "origin=app,name=click,params=..." with params rendered by
        // String.valueOf, so null params print as "null".
        String paramsText = String.valueOf(this.params);
        return PlayerUtils.builderOf("origin=", this.origin, ",name=", this.name, ",params=").append(paramsText).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the start position, and endHeader uses it to close the object's
        // header once all fields are written. Fields use ids 2 to 5, so readers must expect those
        // same ids.
        int start = ContextHelpers.beginHeader(20293, parcel);
        ContextHelpers.writeString(parcel, 2, this.name);
        ContextHelpers.writeParcelable(parcel, 3, this.params, i);
        ContextHelpers.writeString(parcel, 4, this.origin);
        // The long timestamp gets an explicit field header declaring 8 bytes before its raw value.
        ContextHelpers.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ContextHelpers.endHeader(start, parcel);
    }

    public EventParcel(String name, ChatInputBarLambda params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
