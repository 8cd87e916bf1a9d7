package games.ipc;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import play.services.sdk.core.common.client.BaseClient;

/**
 * Client of the games service, talking to it through a GamesServiceProxy over its binder.
 */
public class GamesClient extends BaseClient
{
	public GamesClient(IBinder binder)
	{
		// The proxy is the service, so isConnected follows the proxy's binder.
		super(new GamesServiceProxy(binder));
	}

	public static void handleRemoteException(RemoteException remoteException)
	{
		// Only logged; the caller carries on as if the call had returned.
		Log.w("GamesClient", "service died", remoteException);
	}

	/**
	 * The popup's anchor left its window: a connected service is told to disconnect.
	 */
	public void onPopupViewDetached()
	{
		// A dead binder skips the call, and a death during the call is caught and logged.
		if (isConnected())
		{
			try
			{
				((GamesService) getService()).disconnect();
			}
			catch (RemoteException remoteException)
			{
				handleRemoteException(remoteException);
			}
		}
	}

	/**
	 * Callbacks that hand the service's result to a holder.
	 */
	public abstract static class ResultCallbacks extends GamesCallbacksAdapter
	{
		public final TaskCompletionSource<Status> resultHolder;

		public ResultCallbacks(TaskCompletionSource<Status> resultHolder)
		{
			this.resultHolder = resultHolder;
		}
	}
}
