// Stand-in for the maker's SDK (not served).
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

public class ImageViewTouch extends ImageViewTouchBase {
    public ImageViewTouch(Context c) { super(c); }
    public ImageViewTouch(Context c, AttributeSet a) { super(c, a); }
}
