/*
 * Exercises the games binder glue locally. GamesClient wraps a GamesServiceBinder whose public
 * fields record what each call delivered, and PopupPositionTracker sends a view's window token and
 * bounds through that client. One test makes every service call in turn and checks the recorded
 * fields. Two tests send raw parcels to callback binders and check which codes are consumed and
 * what the reply holds. Two tests attach views to an activity window and follow the tracker from
 * location update to send and detach.
 */
package games.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.internal.GamesServiceBinder;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import play.services.sdk.core.internal.support.ParcelHelper;

@RunWith(RobolectricTestRunner.class)
public class GamesIpcTest {

	/**
	 * Interface token that each callback parcel must start with before the binder will dispatch
	 * it.
	 */
	private static final String CALLBACKS = "com.google.android.gms.games.internal.IGamesCallbacks";

	/**
	 * JUnit makes a new test object per method, so each test gets a fresh service. The client and
	 * the tracker share it, so its fields show what either one sent.
	 */
	private final GamesServiceBinder service = new GamesServiceBinder();
	private final GamesClient client = new GamesClient(service);
	private final PopupPositionTracker tracker = new PopupPositionTracker(client, Gravity.TOP);
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Starts a request parcel with the interface token, the header an enforced binder call reads
	 * first.
	 */
	private static Parcel request(String token) {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(token);
		return data;
	}

	@Test
	public void serviceTakesEveryRequestAndAnswers() throws Exception {
		GamesService games = (GamesService) client.getService();
		GamesCallbacks callbacks = new GamesCallbacksAdapter();
		Binder window = new Binder(), listener = new Binder();
		Bundle location = new Bundle();
		location.putInt("left", 3);

		// Set before fetchBundle and getPlayerIntent, since both carry 42 back as sessionId.
		games.setSessionId(42);
		games.registerCallbacks(callbacks);
		games.sendBinderInfo(window, location);
		games.notifyInvitation(callbacks, "from", 9, "to");
		// The listener argument hands over its binder through a lambda; the service records that
		// binder and the int 7.
		games.registerListener(() -> listener, 7);
		Bundle state = games.fetchBundle();
		Intent intent = games.getPlayerIntent();
		games.disconnect();

		assertEquals(42, state.getLong("sessionId"));
		assertEquals(GamesServiceBinder.ACTION_VIEW_PLAYER, intent.getAction());
		assertEquals(42, intent.getLongExtra("sessionId", 0));
		assertSame(callbacks.asBinder(), service.callbacks);
		assertSame(window, service.popupWindowToken);
		assertEquals(3, service.popupLocation.getInt("left"));
		assertEquals("from" + 9 + "to", service.invitationFirst + service.invitationNumber + service.invitationSecond);
		assertSame(listener, service.listener);
		assertEquals(7, service.listenerValue);
		assertTrue(service.disconnected);
	}

	@Test
	public void callbacksSetStatusResultAndConsumeKnownPayloads() throws Exception {
		TaskCompletionSource<Status> result = new TaskCompletionSource<>();
		// Code 5016 with no payload after the token completes the task with a success status.
		Binder callbacks = new StatusResultCallbacks(result);
		Parcel reply = Parcel.obtain();
		assertTrue(callbacks.transact(5016, request(CALLBACKS), reply, 0));
		assertTrue(result.getTask().getResult().isSuccess());
		// A 4-byte reply is only the no-exception header, which readException consumes without
		// throwing.
		assertEquals(4, reply.dataSize());
		reply.readException();

		TaskCompletionSource<Status> failed = new TaskCompletionSource<>();
		Parcel sent = request(CALLBACKS);
		// A parcelled Status after the token takes the place of success, so the task ends with
		// NETWORK_ERROR.
		ParcelHelper.writeParcelable(sent, new Status(CommonStatusCodes.NETWORK_ERROR, "offline"));
		assertTrue(new StatusResultCallbacks(failed).transact(5016, sent, Parcel.obtain(), 0));
		assertEquals(CommonStatusCodes.NETWORK_ERROR, failed.getTask().getResult().getStatusCode());

		// Code 5033 carries two ints and a string. A dataAvail of 0 shows the handler read all of
		// them, and the reply again holds only the header.
		Parcel data = request(CALLBACKS);
		data.writeInt(1);
		data.writeInt(2);
		data.writeString("room");
		reply = Parcel.obtain();
		assertTrue(callbacks.transact(5033, data, reply, 0));
		assertEquals(0, data.dataAvail());
		assertEquals(4, reply.dataSize());
		reply.readException();
	}

	@Test
	public void callbacksRefuseUnknownCodeAndWrongToken() throws Exception {
		Binder callbacks = new GamesCallbacksAdapter();
		Parcel reply = Parcel.obtain();
		// An unknown code returns false and writes nothing into the reply.
		assertFalse(callbacks.transact(4999, request(CALLBACKS), reply, 0));
		assertEquals(0, reply.dataSize());
		try {
			// a local transact may throw, or (as under Robolectric) write the exception to the reply
			callbacks.transact(5036, request(GamesServiceBinder.DESCRIPTOR), reply, 0);
			reply.readException();
			// Reached only if neither path raised the SecurityException a mismatched interface
			// token should cause.
			fail("a request for another interface was dispatched");
		} catch (SecurityException expected) {
		}
	}

	@Test
	public void trackerSendsAnchorLocationAndReportsDetach() {
		FrameLayout root = new FrameLayout(activity);
		// The padding offsets the view inside the window, so its expected location is read from
		// getLocationInWindow instead of being fixed.
		root.setPadding(10, 20, 0, 0);
		View view = new View(activity);
		root.addView(view, new FrameLayout.LayoutParams(50, 30));
		activity.setContentView(root);
		view.addOnAttachStateChangeListener(tracker);
		// Idling the main looper lets layout run, so the view has a size, a window token and a
		// window position.
		shadowOf(Looper.getMainLooper()).idle();

		tracker.updateLocation(view);
		tracker.sendLocation();

		int[] at = new int[2];
		view.getLocationInWindow(at);
		Bundle sent = service.popupLocation;
		assertNotNull(view.getWindowToken());
		assertSame(view.getWindowToken(), service.popupWindowToken);
		assertEquals(Gravity.TOP, sent.getInt("popupLocationInfo.gravity"));
		assertEquals(view.getDisplay().getDisplayId(), sent.getInt("popupLocationInfo.displayId"));
		assertEquals(at[0], sent.getInt("popupLocationInfo.left"));
		assertEquals(at[1], sent.getInt("popupLocationInfo.top"));
		// Right and bottom are left and top plus the 50 by 30 layout size; for example, a view at
		// 10,20 is sent as 10,20,60,50.
		assertEquals(at[0] + 50, sent.getInt("popupLocationInfo.right"));
		assertEquals(at[1] + 30, sent.getInt("popupLocationInfo.bottom"));
		assertFalse(service.disconnected);

		// Removing the view detaches it, and the tracker's detach handling disconnects the
		// service.
		root.removeView(view);
		assertTrue(service.disconnected);
	}

	@Test
	public void locationWithoutWindowTokenIsSentOnAttach() {
		// Not yet in a window, the view has no token, so sendLocation records nothing.
		View view = new View(activity);
		view.addOnAttachStateChangeListener(tracker);
		tracker.updateLocation(view);
		tracker.sendLocation();
		assertNull(service.popupLocation);

		// Attaching through setContentView fires the listener, which sends the location with the
		// new token.
		activity.setContentView(view);
		assertNotNull(view.getWindowToken());
		assertSame(view.getWindowToken(), service.popupWindowToken);
	}
}
