package games.ipc;

import android.os.IInterface;

/**
 * Listener binder that is handed to the games service.
 */
public interface GamesListener extends IInterface
{
}
