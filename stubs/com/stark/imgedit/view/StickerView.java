// Stand-in for the maker's SDK (not served).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import java.util.LinkedHashMap;

public class StickerView extends View {
    public static class StickerItem {
        public Bitmap bitmap;
        public Matrix matrix = new Matrix();
    }
    public LinkedHashMap<Integer, StickerItem> stickerMap = new LinkedHashMap<>();
    private int nextId = 0;
    private boolean showHelpTool = true;
    private final Paint helpPaint = new Paint();

    public StickerView(Context c) { this(c, null); }
    public StickerView(Context c, AttributeSet a) {
        super(c, a);
        helpPaint.setStyle(Paint.Style.STROKE); helpPaint.setColor(Color.WHITE); helpPaint.setStrokeWidth(2);
    }

    public void addSticker(Bitmap b) {
        if (b == null) return;
        StickerItem it = new StickerItem();
        it.bitmap = b;
        it.matrix.setTranslate((getWidth() - b.getWidth()) / 2f, (getHeight() - b.getHeight()) / 2f);
        stickerMap.put(++nextId, it);
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) { showHelpTool = show; invalidate(); }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem it : stickerMap.values()) {
            canvas.drawBitmap(it.bitmap, it.matrix, null);
            if (showHelpTool) {
                RectF r = new RectF(0, 0, it.bitmap.getWidth(), it.bitmap.getHeight());
                it.matrix.mapRect(r);
                canvas.drawRect(r, helpPaint);
            }
        }
    }
}
