package play.services.sdk.core.internal.support;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelables travel behind an int flag: 0 for null, 1 followed by the parcelable's own fields.
 */
public final class ParcelHelper {

	private ParcelHelper() {
	}

	public static <T extends Parcelable> T createParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
		// Mirrors writeParcelable: the flag is read before any field.
		if (parcel.readInt() == 0) {
			return null;
		}
		return creator.createFromParcel(parcel);
	}

	public static void writeParcelable(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			// Flags 0, not PARCELABLE_WRITE_RETURN_VALUE.
			value.writeToParcel(parcel, 0);
		}
	}

	public static void writeStrongInterface(Parcel parcel, IInterface value) {
		// A null interface is written as a null binder.
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}

	/**
	 * Reads a value written with Parcel.writeValue, its type tag included.
	 */
	public static Object readValue(Parcel parcel) {
		// Types not visible to this class's loader cannot be read.
		return parcel.readValue(ParcelHelper.class.getClassLoader());
	}
}
