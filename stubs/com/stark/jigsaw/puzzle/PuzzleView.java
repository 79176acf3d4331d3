// Stand-in for the maker's SDK (not served).
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends View {
    private PuzzleLayout layout;
    private final List<Bitmap> pieces = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint line = new Paint();

    public PuzzleView(Context c) { this(c, null); }
    public PuzzleView(Context c, AttributeSet a) { super(c, a); line.setColor(Color.WHITE); line.setStyle(Paint.Style.STROKE); line.setStrokeWidth(4); }

    public void setPuzzleLayout(PuzzleLayout l) { layout = l; pieces.clear(); invalidate(); }
    public PuzzleLayout getPuzzleLayout() { return layout; }

    public void addPieces(List<Bitmap> bitmaps) {
        pieces.clear();
        if (bitmaps != null) pieces.addAll(bitmaps);
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layout == null) return;
        int w = getWidth(), h = getHeight();
        List<RectF> areas = layout.getAreas();
        for (int i = 0; i < areas.size(); i++) {
            RectF f = areas.get(i);
            RectF dst = new RectF(f.left * w, f.top * h, f.right * w, f.bottom * h);
            Bitmap b = i < pieces.size() ? pieces.get(i) : null;
            if (b != null && !b.isRecycled() && dst.width() > 0 && dst.height() > 0) {
                float bw = b.getWidth(), bh = b.getHeight();
                float s = Math.max(dst.width() / bw, dst.height() / bh);
                float cw = dst.width() / s, ch = dst.height() / s;
                int l = (int) ((bw - cw) / 2), t = (int) ((bh - ch) / 2);
                canvas.drawBitmap(b, new Rect(l, t, l + (int) cw, t + (int) ch), dst, paint);
            }
            canvas.drawRect(dst, line);
        }
    }
}
