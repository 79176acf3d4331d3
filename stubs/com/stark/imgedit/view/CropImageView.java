// Stand-in for the maker's SDK (not served).
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {
    private final RectF cropRect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context c) { this(c, null); }
    public CropImageView(Context c, AttributeSet a) {
        super(c, a);
        paint.setStyle(Paint.Style.STROKE); paint.setColor(Color.WHITE); paint.setStrokeWidth(3);
    }

    public void setCropRect(RectF r) { cropRect.set(r); invalidate(); }
    public RectF getCropRect() { return new RectF(cropRect); }

    /** Largest centred rect of ratio w/h inside imageRect; ratio <= 0 means the whole rect. */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        if (ratio <= 0) { setCropRect(imageRect); return; }
        float w = imageRect.width(), h = w / ratio;
        if (h > imageRect.height()) { h = imageRect.height(); w = h * ratio; }
        float cx = imageRect.centerX(), cy = imageRect.centerY();
        setCropRect(new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2));
    }

    @Override protected void onDraw(Canvas canvas) { super.onDraw(canvas); canvas.drawRect(cropRect, paint); }
}
