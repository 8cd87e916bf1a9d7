/*
 * Tracks where an anchor view sits in its window and reports that rectangle, with the window token
 * and display id, to the games service. The attach and global-layout callbacks refresh the stored
 * PopupLocationInfo through updateLocation. sendLocation pushes that info over
 * GamesService.sendBinderInfo once a window token exists; until then it sets layoutPending so that
 * a later update retries. Detaching notifies the client and unregisters the attach listener.
 */
package games.ipc;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import com.google.android.gms.common.util.PlatformVersion;
import play.services.sdk.core.internal.support.PopupLocationInfo;

/**
 * Keeps track of the most recent location of a popup banner.
 */
public final class PopupPositionTracker implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener
{

	/**
	 * The window info managed by this tracker.
	 */
	public PopupLocationInfo windowInfo;

	/**
	 * Whether or not we have an unsent change in position.
	 */
	public boolean layoutPending = false;

	/**
	 * The view to whom we are currently anchored.
	 */
	public WeakReference <View> anchorView;

	/**
	 * The client used to report the location.
	 */
	public GamesClient client;

	public PopupPositionTracker(GamesClient gamesClient, int mode)
	{
		client = gamesClient;
		windowInfo = new PopupLocationInfo(mode);
	}

	/**
	 * Sends the current popup location to the service.
	 */
	public final void sendLocation()
	{
		// Without a window token there is nothing to report, so the send is deferred.
		IBinder windowToken = windowInfo.windowToken;
		if (windowToken != null)
		{
			Bundle bundle = windowInfo.toBundle();
			if (client.isConnected())
			{
				try
				{
					((GamesService) client.getService()).sendBinderInfo(windowToken, bundle);
				}
				catch (RemoteException remoteException)
				{
					GamesClient.handleRemoteException(remoteException);
				}
			}
			// This flag is cleared even when the client is disconnected, so a send skipped for
			// that reason is not retried by later layouts.
			layoutPending = false;
			return;
		}
		layoutPending = true;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final void updateLocation(View view)
	{
        // The value stays -1 on platforms older than API 17, or when the view has no display yet.
        int displayId = -1;
        if (PlatformVersion.isAtLeastJellyBeanMR1()) {
            Display display = view.getDisplay();
            if (display != null) {
                displayId = display.getDisplayId();
            }
        }
        IBinder windowToken = view.getWindowToken();
		int[] location = new int[2];
		view.getLocationInWindow(location);
		int width = view.getWidth();
		int height = view.getHeight();
		windowInfo.displayId = displayId;
		windowInfo.windowToken = windowToken;
		windowInfo.left = location[0];
		windowInfo.top = location[1];
		// Right and bottom are derived from the size. For example, a view at (10, 20) that is 100
		// by 50 gives left 10, top 20, right 110 and bottom 70.
		windowInfo.right = location[0] + width;
		windowInfo.bottom = location[1] + height;
		// Only a send deferred earlier is retried here. Otherwise the new rectangle is stored but
		// not sent until sendLocation is called.
		if (layoutPending)
		{
			sendLocation();
		}
	}

    @Override
    public final void onViewAttachedToWindow(View view)
	{
		updateLocation(view);
	}

    @Override
    public final void onViewDetachedFromWindow(View view)
	{
		client.onPopupViewDetached();
		// Removing the listener stops further attach and detach callbacks for this view.
		view.removeOnAttachStateChangeListener(this);
	}

    @Override
    public final void onGlobalLayout()
	{
		// Returns early when no anchor has been set yet, or when the referenced view has been
		// collected.
		if (anchorView == null)
		{
			return;
		}
		View view = anchorView.get();
		if (view == null)
		{
			return;
		}
		updateLocation(view);
	}
}
