/*
 * Leaves the splash screen by starting the menu activity and finishing the splash, so back
 * navigation from the menu does not return to it.
 */
package app.handlers;

import android.content.Intent;

import com.evrolio.activty.OyunMenu;
import com.evrolio.activty.Splash;

public class SplashToMenuRunnable implements Runnable {

    private final Splash splash;

    public SplashToMenuRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Intent i = new Intent(splash, OyunMenu.class);
        splash.startActivity(i);
        splash.finish();
    }
}
