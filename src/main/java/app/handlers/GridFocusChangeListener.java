/*
 * Keeps grid cell colors in step with focus while a selection drag is active. A cell that gains
 * focus during selection extends the selection to its center, and cells outside the selection
 * switch between a fixed highlight color and the grid's text color as they gain and lose focus.
 */
package app.handlers;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.evrolio.activty.WordsearchGridView;
import com.evrolio.wordsearch.R;

import java.util.List;

public class GridFocusChangeListener implements View.OnFocusChangeListener {

    private final WordsearchGridView grid;

    public GridFocusChangeListener(WordsearchGridView grid) {
        this.grid = grid;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Passing the center of the cell's bounds to selectAt treats focus landing on a cell like
        // a touch at its middle.
        if (hasFocus && grid.selecting) {
            Rect bounds = grid.getCellBounds(v);
            grid.selectAt(bounds.centerX(), bounds.centerY());
        }
        // cells that are part of the current selection keep their color
        if (grid.selecting) {
            List<View> selected = WordsearchGridView.getSelectedViews(grid);
            // A null selection list also leaves the color untouched, and this check runs after
            // selectAt, so a newly selected cell keeps its selection color.
            if (selected == null || selected.contains(v))
                return;
        }
        ((TextView) v.findViewById(R.id.lbl_char)).setTextColor(hasFocus ?
                0xFF00870A : grid.textColor);
    }
}
