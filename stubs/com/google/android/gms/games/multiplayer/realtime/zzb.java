// Stand-in for a Play Games / Drive parcelable (real-time multiplayer message), which no registry serves: the
// callbacks only read it off a parcel, so it is a Parcelable with a CREATOR and no fields.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Parcel;
import android.os.Parcelable;

public class zzb implements Parcelable {

	public static final Parcelable.Creator<zzb> CREATOR = new Parcelable.Creator<zzb>() {
		@Override
		public zzb createFromParcel(Parcel parcel) {
			return new zzb();
		}

		@Override
		public zzb[] newArray(int size) {
			return new zzb[size];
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
