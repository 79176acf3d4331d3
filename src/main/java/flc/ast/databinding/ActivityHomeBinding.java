/*
 * Declares the home layout's three views as final, non-null fields. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, then stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home layout's fragment container and its two tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final TextView tvHomePicture;
    @NonNull
    public final TextView tvHomeWall;

    /**
     * Arguments are positional. The two TextView parameters share a type, so swapping them in the
     * caller would compile but wire each tab to the other's view.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout fragmentContainer
        , TextView tvHomePicture
        , TextView tvHomeWall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.tvHomePicture = tvHomePicture;
        this.tvHomeWall = tvHomeWall;
    }
}
