package play.services.sdk.core.internal.support;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of a binder interface: a transaction is dispatched only after its interface token
 * has been checked.
 */
public abstract class BaseStub extends Binder implements IInterface {

	public final String descriptor;

	public BaseStub(String descriptor) {
		this.descriptor = descriptor;
		// attachInterface lets queryLocalInterface return this object in the same process, so no
		// parcels are built.
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above LAST_CALL_TRANSACTION are system ones such as ping and dump, which Binder
		// handles.
		if (code > LAST_CALL_TRANSACTION) {
			return super.onTransact(code, data, reply, flags);
		}
		// throws SecurityException on a token of another interface
		data.enforceInterface(descriptor);
		return dispatchTransaction(code, data, reply, flags);
	}

	public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
