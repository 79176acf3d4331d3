// Stand-in for the maker's SDK (not served).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouchBase extends AppCompatImageView {
    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }
    private DisplayType displayType = DisplayType.FIT_TO_SCREEN;
    private boolean scaleEnabled = true;

    public ImageViewTouchBase(Context c) { this(c, null); }
    public ImageViewTouchBase(Context c, AttributeSet a) { super(c, a); setScaleType(ScaleType.MATRIX); }

    public void setDisplayType(DisplayType t) { displayType = t; fit(); }
    public void setScaleEnabled(boolean e) { scaleEnabled = e; }

    @Override public void setImageDrawable(Drawable d) { super.setImageDrawable(d); fit(); }
    @Override protected void onSizeChanged(int w, int h, int ow, int oh) { super.onSizeChanged(w, h, ow, oh); fit(); }

    private void fit() {
        Drawable d = getDrawable();
        int vw = getWidth(), vh = getHeight();
        if (d == null || vw <= 0 || vh <= 0) return;
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) return;
        float s = Math.min(vw / (float) dw, vh / (float) dh);
        if (displayType == DisplayType.NONE || (displayType == DisplayType.FIT_IF_BIGGER && s > 1f)) s = 1f;
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        setImageMatrix(m);
    }

    /** The drawable's rect in view coordinates. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) return new RectF();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(r);
        return r;
    }

    public Matrix getImageViewMatrix() { return new Matrix(getImageMatrix()); }
}
