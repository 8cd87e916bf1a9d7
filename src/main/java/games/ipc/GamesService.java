/*
 * Declares the calls a client can make on the games service binder. GamesServiceProxy implements
 * each call by writing its arguments into a parcel and sending it under a fixed code.
 * getPlayerIntent and fetchBundle return data read from the reply, and the other methods return
 * nothing.
 */
package games.ipc;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Client-side view of the games service binder interface.
 */
public interface GamesService extends IInterface
{
	void disconnect() throws RemoteException;

	void registerCallbacks(GamesCallbacks callbacks) throws RemoteException;

	void setSessionId(long sessionId) throws RemoteException;

	void sendBinderInfo(IBinder binder, Bundle bundle) throws RemoteException;

	void notifyInvitation(GamesCallbacks callbacks, String first, long number, String second) throws RemoteException;

	void registerListener(GamesListener listener, long value) throws RemoteException;

	Intent getPlayerIntent() throws RemoteException;

	Bundle fetchBundle() throws RemoteException;
}
