// Stand-in for the drawingview library (not served).
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.vilyever.drawingview.brush.drawing.PenBrush;

public class DrawingView extends View {
    private PenBrush brush = PenBrush.defaultBrush();
    private Bitmap layer;
    private Canvas layerCanvas;
    private Path path;
    private Paint pathPaint;

    public DrawingView(Context c) { this(c, null); }
    public DrawingView(Context c, AttributeSet a) { super(c, a); }

    public void setBrush(PenBrush b) { brush = b; }

    @Override protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        if (w <= 0 || h <= 0) return;
        Bitmap nb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas nc = new Canvas(nb);
        if (layer != null) nc.drawBitmap(layer, 0, 0, null);
        layer = nb; layerCanvas = nc;
    }

    private Paint makePaint() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(brush.getSize());
        p.setColor(brush.getColor());
        if (brush.isEraser()) p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return p;
    }

    @Override public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path(); path.moveTo(x, y); path.lineTo(x + 0.1f, y); pathPaint = makePaint(); break;
            case MotionEvent.ACTION_MOVE:
                if (path != null) path.lineTo(x, y); break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (path != null) {
                    path.lineTo(x, y);
                    if (layerCanvas != null) layerCanvas.drawPath(path, pathPaint);
                    path = null;
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer == null) return;
        if (path != null && pathPaint != null && !brush.isEraser()) {
            canvas.drawBitmap(layer, 0, 0, null);
            canvas.drawPath(path, pathPaint);
        } else if (path != null && pathPaint != null) {
            Bitmap tmp = layer.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(tmp).drawPath(path, pathPaint);
            canvas.drawBitmap(tmp, 0, 0, null);
        } else {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }
}
