/*
 * Concrete, empty subclass that lets the abstract callbacks stub be instantiated with its dispatch
 * unchanged.
 */
package games.ipc;

public class GamesCallbacksAdapter extends GamesCallbacksStub
{
}
