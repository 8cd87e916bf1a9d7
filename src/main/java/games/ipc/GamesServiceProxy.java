/*
 * Turns each GamesService call into a binder transaction. obtainRequest supplies a parcel, the
 * arguments are written in a fixed order, and sendRequest sends it under a numeric code.
 * fetchBundle and getPlayerIntent use sendRequestForReply instead: each reads one parcelable from
 * the reply and recycles the reply before returning. The descriptor given to the base class names
 * the service interface that these codes address.
 */
package games.ipc;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import play.services.sdk.core.internal.support.BaseProxy;
import play.services.sdk.core.internal.support.ParcelHelper;

public final class GamesServiceProxy extends BaseProxy implements GamesService
{
	public GamesServiceProxy(IBinder binder)
	{
		super(binder, "com.google.android.gms.games.internal.IGamesService");
	}

    @Override
    public final void setSessionId(long sessionId) throws RemoteException
	{
		Parcel data = obtainRequest();
		// The long is the only argument that code 5001 carries.
		data.writeLong(sessionId);
		sendRequest(5001, data);
	}

    @Override
    public final void registerCallbacks(GamesCallbacks callbacks) throws RemoteException
	{
		Parcel data = obtainRequest();
		// The callbacks object is written as a strong interface, so the service receives a binder
		// it can call back on.
		ParcelHelper.writeStrongInterface(data, callbacks);
		sendRequest(5002, data);
	}

    @Override
    public final void disconnect() throws RemoteException
	{
		// disconnect sends an empty request parcel under 5006.
		sendRequest(5006, obtainRequest());
	}

    @Override
    public final void sendBinderInfo(IBinder binder, Bundle bundle) throws RemoteException
	{
		Parcel data = obtainRequest();
		data.writeStrongBinder(binder);
		ParcelHelper.writeParcelable(data, bundle);
		sendRequest(5005, data);
	}

    @Override
    public final void notifyInvitation(GamesCallbacks callbacks, String first, long number, String second) throws RemoteException
	{
		Parcel data = obtainRequest();
		// The callbacks argument is not sent; a null binder is written in its place.
		ParcelHelper.writeStrongInterface(data, null);
		data.writeString(first);
		data.writeLong(number);
		data.writeString(second);
		sendRequest(7002, data);
	}

    @Override
    public final void registerListener(GamesListener listener, long value) throws RemoteException
	{
		Parcel data = obtainRequest();
		// The listener binder goes first and the long follows it. The two writes must stay in this
		// order.
		ParcelHelper.writeStrongInterface(data, listener);
		data.writeLong(value);
		sendRequest(15501, data);
	}

    @Override
    public final Bundle fetchBundle() throws RemoteException
	{
		Parcel data = obtainRequest();
		Parcel reply = sendRequestForReply(5004, data);
		Bundle bundle = ParcelHelper.createParcelable(reply, Bundle.CREATOR);
		// The reply is recycled only after the Bundle has been read from it.
		reply.recycle();
		return bundle;
	}

    @Override
    public final Intent getPlayerIntent() throws RemoteException
	{
		Parcel data = obtainRequest();
		Parcel reply = sendRequestForReply(9003, data);
		// The Intent is read from the reply before the reply is recycled.
		Intent intent = ParcelHelper.createParcelable(reply, Intent.CREATOR);
		reply.recycle();
		return intent;
	}
}
