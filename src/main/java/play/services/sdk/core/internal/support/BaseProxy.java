package play.services.sdk.core.internal.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of a binder interface: every request starts with the interface token.
 */
public class BaseProxy implements IInterface {

	public final IBinder remote;
	public final String descriptor;

	public BaseProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public Parcel obtainRequest() {
		Parcel data = Parcel.obtain();
		// The token must come first, since the receiving stub checks it before reading anything
		// else.
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/**
	 * Sends the request and waits for its reply, which only says whether the service threw.
	 */
	public void sendRequest(int code, Parcel data) throws RemoteException {
		// The reply is recycled at once, so nothing in it can be read.
		sendRequestForReply(code, data).recycle();
	}

	/**
	 * Sends the request and returns the reply, positioned after its exception header; the caller
	 * recycles it.
	 */
	public Parcel sendRequestForReply(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			// Rethrows an exception the service wrote into the reply.
			reply.readException();
		} catch (RemoteException | RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			// The request is recycled in every case, so callers must not reuse it.
			data.recycle();
		}
		return reply;
	}
}
