package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the old design library's CoordinatorLayout, which is not served. SmartRefreshLayout
 * checks its content against this type; the app's layouts never use it.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
