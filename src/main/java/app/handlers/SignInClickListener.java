package app.handlers;

import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.evrolio.activty.OyunMenu;
import com.evrolio.wordsearch.R;

import app.utils.AppUtils;

import java.util.concurrent.Executor;

public class SignInClickListener implements View.OnClickListener {

	private final OyunMenu menu;

	public SignInClickListener(OyunMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View view) {
		OyunMenu.playButtonSound(menu);
		if (AppUtils.isNetworkAvailable(menu)) {
			// Not signed in starts the sign-in flow; the signed-in branch then does not run.
			boolean isSignedIn = c.x.b_2.F(menu) != null;
			if (!isSignedIn) {
				menu.startSignIn(false);
			}
			if (isSignedIn) {

				// Account is read again and may have become null since the check above.
				GoogleSignInAccount signInAccount = c.x.b_2.F(menu);
				if (signInAccount != null) {
					d.b.b.a.m.f task = ((d.b.b.a.i.h.f) d.b.b.a.h.a.a(menu, signInAccount))
							.c(0, d.b.b.a.i.h.b_2.e(d.b.b.a.i.h.e.a));
					SignInSuccessListener successListener = new SignInSuccessListener(menu);
					d.b.b.a.m.s taskImpl = (d.b.b.a.m.s) task;

					// success listener on the main thread executor
					Executor successExecutor = d.b.b.a.m.h.a;
					d.b.b.a.m.q successQueue = taskImpl.b;
					// The executor is checked before the listener is queued.
					d.b.b.a.m.t.a(successExecutor);
					successQueue.b(new d.b.b.a.m.o<>(successExecutor, successListener));
					// Flushing after queueing makes a task that is already complete still call the
					// new listener.
					taskImpl.f();

					// failure listener on the main thread executor
					SignInFailureListener failureListener = new SignInFailureListener(menu);
					Executor failureExecutor = d.b.b.a.m.h.a;
					d.b.b.a.m.q failureQueue = taskImpl.b;
					d.b.b.a.m.t.a(failureExecutor);
					failureQueue.b(new d.b.b.a.m.n<>(failureExecutor, failureListener));
					// Flushed again so the failure listener also fires for an already finished
					// task.
					taskImpl.f();
					return;
				}
				// Signed in but no account object: shown as a user error.
				AppUtils.showToast(menu, menu.getResources().getString(R.string.user_error));
				return;
			}
		}
		// Reached only without a network.
		AppUtils.showToast(menu, menu.getResources().getString(R.string.no_internet_wifi_connection));
	}
}
