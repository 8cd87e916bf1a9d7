// Stand-in for a Play Games / Drive parcelable (Drive file contents), which no registry serves: the
// callbacks only read it off a parcel, so it is a Parcelable with a CREATOR and no fields.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public class Contents implements Parcelable {

	public static final Parcelable.Creator<Contents> CREATOR = new Parcelable.Creator<Contents>() {
		@Override
		public Contents createFromParcel(Parcel parcel) {
			// Reads no fields, unlike the library's Contents.
			return new Contents();
		}

		@Override
		public Contents[] newArray(int size) {
			return new Contents[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
