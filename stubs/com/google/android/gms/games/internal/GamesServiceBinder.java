// Stand-in for the games service of Google Play services, a server that is not rebuilt: a Binder
// that checks each request's interface token, reads it as the app's GamesServiceProxy writes it,
// keeps what it was told and answers from that.
package com.google.android.gms.games.internal;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public class GamesServiceBinder extends Binder {

	public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesService";
	public static final String ACTION_VIEW_PLAYER = "com.google.android.gms.games.VIEW_PLAYER";

	public long sessionId;
	public IBinder callbacks;
	public boolean disconnected;
	public IBinder popupWindowToken;
	public Bundle popupLocation;
	public String invitationFirst, invitationSecond;
	public long invitationNumber;
	public IBinder listener;
	public long listenerValue;

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
		data.enforceInterface(DESCRIPTOR);
		switch (code) {
		case 5001:
			sessionId = data.readLong();
			break;
		case 5002:
			callbacks = data.readStrongBinder();
			break;
		case 5004: {
			Bundle bundle = new Bundle();
			bundle.putLong("sessionId", sessionId);
			bundle.putBoolean("disconnected", disconnected);
			reply.writeNoException();
			reply.writeInt(1);
			bundle.writeToParcel(reply, 0);
			return true;
		}
		case 5005:
			popupWindowToken = data.readStrongBinder();
			popupLocation = data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
			break;
		case 5006:
			disconnected = true;
			break;
		case 7002:
			data.readStrongBinder();
			invitationFirst = data.readString();
			invitationNumber = data.readLong();
			invitationSecond = data.readString();
			break;
		case 9003: {
			Intent intent = new Intent(ACTION_VIEW_PLAYER).putExtra("sessionId", sessionId);
			reply.writeNoException();
			reply.writeInt(1);
			intent.writeToParcel(reply, 0);
			return true;
		}
		case 15501:
			listener = data.readStrongBinder();
			listenerValue = data.readLong();
			break;
		default:
			return false;
		}
		reply.writeNoException();
		return true;
	}
}
