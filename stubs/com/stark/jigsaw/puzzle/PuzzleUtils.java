// Stand-in for the maker's SDK (not served).
package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;
import java.util.ArrayList;
import java.util.List;

public class PuzzleUtils {
    /** All templates for n pieces: slant themes first, then straight ones. */
    public static List<PuzzleLayout> getPuzzleLayouts(int n) {
        List<PuzzleLayout> list = new ArrayList<>();
        for (int t = 0; t < NumberSlantLayout.THEME_COUNT; t++) list.add(new NumberSlantLayout(n, t));
        for (int t = 0; t < NumberStraightLayout.THEME_COUNT; t++) list.add(new NumberStraightLayout(n, t));
        return list;
    }

    /** type 0 slant, 1 straight. */
    public static PuzzleLayout getPuzzleLayout(int type, int n, int theme) {
        return type == 0 ? new NumberSlantLayout(n, theme) : new NumberStraightLayout(n, theme);
    }
}
