/*
 * A Parcelable around a single Bundle; writeToParcel writes that bundle and nothing else.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A request's arguments as sent through the binder. */
public final class RequestParcel implements Parcelable {
    public final Bundle extras;

    public RequestParcel(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that the parcel holds no special contents, such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(extras);
    }
}
