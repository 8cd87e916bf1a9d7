package play.services.sdk.core.common.client;

import android.os.IInterface;

/**
 * A client of a remote service, connected while the service's binder lives.
 */
public class BaseClient {

	public final IInterface service;

	public BaseClient(IInterface service) {
		this.service = service;
	}

	public boolean isConnected() {
		// False once the remote process has died; a local binder stays alive.
		return service.asBinder().isBinderAlive();
	}

	public IInterface getService() {
		return service;
	}
}
