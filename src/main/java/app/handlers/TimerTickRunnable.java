package app.handlers;

import app.utils.RateState;

import com.evrolio.activty.KelimeBulmaca;
import com.evrolio.activty.OyunMenu;

public class TimerTickRunnable implements Runnable {

    private final KelimeBulmaca game;

    public TimerTickRunnable(KelimeBulmaca game) {
        this.game = game;
    }

    @Override
    public void run() {
        // While the rating prompt is shown the display is left unchanged, but ticking continues.
        if (!OyunMenu.ratingShown) {
            long lastSavedMillis;
            RateState adSettings = OyunMenu.adSettings;
            if (adSettings.rated && !adSettings.dismissed) {
                // Adds the time since timestamp to the stored total only while rated and not
                // dismissed.
                lastSavedMillis = adSettings.launchCount + (System.currentTimeMillis() - adSettings.timestamp);
            } else {
                lastSavedMillis = adSettings.launchCount;
            }

            // elapsed seconds, shown as mm:ss
            OyunMenu.lastSavedScore = (int) (lastSavedMillis / 1000);
            // Example: 125 seconds shows as 02:05.
            String min = String.format("%02d", OyunMenu.lastSavedScore / 60);
            String sec = String.format("%02d", OyunMenu.lastSavedScore % 60);
            try {
                game.timerText.setText(String.valueOf(min + ":" + sec));
            } catch (Exception ignored) {
            }
        }
        // Reposts itself each second, so it runs until removed from the handler.
        OyunMenu.uiHandler.postDelayed(this, 1000);
    }
}
