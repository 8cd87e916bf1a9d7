// Stand-in for a Play Games / Drive parcelable (video capture capabilities), which no registry serves: the
// callbacks only read it off a parcel, so it is a Parcelable with a CREATOR and no fields.
package com.google.android.gms.games.video;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCapabilities implements Parcelable {

	public static final Parcelable.Creator<VideoCapabilities> CREATOR = new Parcelable.Creator<VideoCapabilities>() {
		@Override
		public VideoCapabilities createFromParcel(Parcel parcel) {
			// Reads no fields, unlike the library's VideoCapabilities.
			return new VideoCapabilities();
		}

		@Override
		public VideoCapabilities[] newArray(int size) {
			return new VideoCapabilities[size];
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
