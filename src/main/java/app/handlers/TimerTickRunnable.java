/*
 * Ticks the game clock once a second. It computes elapsed time from the shared timer state, stores
 * it on OyunMenu in whole seconds, shows it as minutes and seconds, and then reposts itself on the
 * UI handler.
 */
package app.handlers;

import app.utils.TimerState;

import com.evrolio.activty.KelimeBulmaca;
import com.evrolio.activty.OyunMenu;

public class TimerTickRunnable implements Runnable {

    private final KelimeBulmaca game;

    public TimerTickRunnable(KelimeBulmaca game) {
        this.game = game;
    }

    @Override
    public void run() {
        // While the rating is shown the display is left alone, but the tick is still rescheduled
        // below.
        if (!OyunMenu.ratingShown) {
            long elapsedMillis;
            TimerState timer = OyunMenu.timerState;
            if (timer.started && !timer.stopped) {
                // Adds the time since timestamp to the stored total only while started and not
                // stopped.
                elapsedMillis = timer.elapsedMillis + (System.currentTimeMillis() - timer.timestamp);
            } else {
                // A timer that is stopped or not started shows only the stored total.
                elapsedMillis = timer.elapsedMillis;
            }

            // elapsed seconds, shown as mm:ss
            OyunMenu.elapsedSeconds = (int) (elapsedMillis / 1000);
            // Integer division drops fractions: 125400 ms gives 125 s, shown as "02:05". Past 99
            // minutes the minute field widens, so 6000 s shows "100:00".
            String min = String.format("%02d", OyunMenu.elapsedSeconds / 60);
            String sec = String.format("%02d", OyunMenu.elapsedSeconds % 60);
            // Any failure while setting the label is ignored, so the rescheduling below still
            // happens.
            try {
                game.timerText.setText(min + ":" + sec);
            } catch (Exception ignored) {
            }
        }
        // Reposting this same instance keeps a single repeating loop for this runnable.
        OyunMenu.uiHandler.postDelayed(this, 1000);
    }
}
