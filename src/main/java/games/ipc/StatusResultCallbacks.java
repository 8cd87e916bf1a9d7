package games.ipc;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Callbacks whose result is a plain status.
 */
public class StatusResultCallbacks extends GamesClient.ResultCallbacks
{
	/**
	 * Takes a holder typed on Status and passes it up unchanged.
	 */
	public StatusResultCallbacks(TaskCompletionSource<Status> resultHolder)
	{
		super(resultHolder);
	}
}
