// Stand-in for the maker's SDK (not served).
package com.stark.jigsaw.puzzle;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.List;

/** A template: areas as fractions (0..1) of the puzzle view. */
public abstract class PuzzleLayout {
    protected final List<RectF> areas = new ArrayList<>();
    public List<RectF> getAreas() { return areas; }

    /** Splits [0,1]^2 into a cols x rows grid holding n cells (last row may span wider cells). */
    protected void grid(int n, int cols, float firstFrac) {
        int rows = (n + cols - 1) / cols;
        int idx = 0;
        for (int r = 0; r < rows; r++) {
            int inRow = Math.min(cols, n - idx);
            float top = r / (float) rows, bottom = (r + 1) / (float) rows;
            for (int c = 0; c < inRow; c++) {
                float left, right;
                if (inRow == 2 && firstFrac > 0) { left = c == 0 ? 0 : firstFrac; right = c == 0 ? firstFrac : 1; }
                else { left = c / (float) inRow; right = (c + 1) / (float) inRow; }
                areas.add(new RectF(left, top, right, bottom));
                idx++;
            }
        }
    }
}
