// Stand-in for the maker's SDK (not served).
package com.stark.jigsaw.puzzle.template.slant;

import android.graphics.RectF;
import com.stark.jigsaw.puzzle.PuzzleLayout;

/** Uneven templates (stand-in for slanted splits): theme 0 wide-left grid, 1 big top piece. */
public class NumberSlantLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 2;
    private final int theme;

    public NumberSlantLayout(int n, int theme) {
        this.theme = theme;
        n = Math.max(1, n);
        if (theme == 0 || n == 1) {
            grid(n, 2, 0.65f);
        } else {
            areas.add(new RectF(0, 0, 1, 0.6f));
            int rest = n - 1;
            for (int i = 0; i < rest; i++) areas.add(new RectF(i / (float) rest, 0.6f, (i + 1) / (float) rest, 1));
        }
    }

    public int getTheme() { return theme; }
}
