/*
 * Static helpers for Parcel I/O: writing an interface as its binder, reading a Parcelable behind
 * an int presence flag, and rejecting a parcel that still has unread bytes.
 */
package app.purchase;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
    public static final int PARCEL_NULL = 0;
    static {
        // Resolves the class loader once when the class is initialised.
        ParcelUtils.class.getClassLoader();
    }

    public static void writeInterface(Parcel out, IInterface iinterface) {
        // A null interface becomes a null binder, so the reading side sees null.
        if (iinterface == null) {
            out.writeStrongBinder(null);
        }
        else {
            out.writeStrongBinder(iinterface.asBinder());
        }
    }

    public static void enforceFullyConsumed(Parcel in) {
        int remaining = in.dataAvail();
        if (remaining > 0) {
            // The prefix text is 45 characters, so capacity is the prefix plus the digit count:
            // 120 unread bytes gives 3 + 45 = 48.
            int capacity = String.valueOf(remaining).length() + 45;
            throw new BadParcelableException(ErrorFormatter.format(remaining, "Parcel data not fully consumed, unread size: ", new StringBuilder(capacity)));
        }
    }

    public static Parcelable readParcelable(Parcel in, Parcelable.Creator creator) {
        // A leading int equal to PARCEL_NULL means null; any other value lets the creator read the
        // object from the data that follows.
        return (in.readInt() == PARCEL_NULL)?null:(Parcelable) creator.createFromParcel(in);
    }
}
