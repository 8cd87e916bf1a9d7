/*
 * Starts a fresh round from the pending dialog. It unpauses the game if needed, launches a new
 * PlaceWordsTask, rebuilds the shared static paints, and clears the cached words, word list,
 * hints, score and pending state.
 */
package app.handlers;

import android.graphics.Paint;
import android.view.View;

import com.evrolio.activty.KelimeBulmaca;

import java.util.ArrayList;

public class NewGameClickListener implements View.OnClickListener {

    private final KelimeBulmaca game;

    public NewGameClickListener(KelimeBulmaca game) {
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        game.pendingDialog.dismiss();

        // Unpausing shows the grid again and hides the pause text.
        if (game.paused) {
            game.paused = false;
            game.getGridView().setVisibility(View.VISIBLE);
            game.pauseText.setVisibility(View.GONE);
        }

        // PlaceWordsTask is an inner class, so each task is created from this game object; every
        // click makes and runs a new one.
        KelimeBulmaca.PlaceWordsTask generator = game.new PlaceWordsTask();
        generator.execute();

        // All three paints are new anti-aliased objects set to selectColor on every click, so no
        // earlier paint settings carry over.
        KelimeBulmaca.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        KelimeBulmaca.linePaint.setColor(KelimeBulmaca.selectColor);

        KelimeBulmaca.selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        KelimeBulmaca.selectPaint.setColor(KelimeBulmaca.selectColor);

        KelimeBulmaca.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        KelimeBulmaca.textPaint.setColor(KelimeBulmaca.selectColor);

        KelimeBulmaca.cachedWords = new ArrayList<>();

        game.wordListText.setText("");
        // hintCount is static and is reset here along with the score and the per-game flags stored
        // on this game.
        KelimeBulmaca.hintCount = 0;
        game.score = 0;
        game.scoreText.setText(String.valueOf(game.score));
        game.pendingCount = 0;
        game.hintUsed = false;
    }
}
