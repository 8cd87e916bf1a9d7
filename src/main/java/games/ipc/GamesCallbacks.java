package games.ipc;

import android.os.IInterface;

/**
 * Callbacks binder that the games service calls back on.
 */
public interface GamesCallbacks extends IInterface
{
}
