/*
 * Static helpers for Parcel traffic. A parcelable is written as an int flag, 0 for null or 1
 * followed by its contents, and is read back the same way. Booleans travel as ints, and interfaces
 * as their binder or null.
 */
package app.core;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel reads and writes with a presence flag before each parcelable. */
public final class ParcelHelper {
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    private ParcelHelper() {
    }

    public static Object createParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Reader and writer must agree on the flag, or every later field is misread.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
