// Stand-in for the maker's SDK (not served).
package com.stark.jigsaw.puzzle.template.straight;

import android.graphics.RectF;
import com.stark.jigsaw.puzzle.PuzzleLayout;

/** Straight templates: theme 0 columns, 1 rows, 2 grid. */
public class NumberStraightLayout extends PuzzleLayout {
    public static final int THEME_COUNT = 3;
    private final int theme;

    public NumberStraightLayout(int n, int theme) {
        this.theme = theme;
        n = Math.max(1, n);
        if (theme == 0) grid(n, n, 0);
        else if (theme == 1) for (int i = 0; i < n; i++) areas.add(new RectF(0, i / (float) n, 1, (i + 1) / (float) n));
        else grid(n, (int) Math.ceil(Math.sqrt(n)), 0);
    }

    public int getTheme() { return theme; }
}
