/*
 * Keeps the three views that SelPictureActivity uses. The activity attaches its click listener to
 * the back and confirm views and its grid layout manager and adapter to the list. The constructor
 * forwards component, root and field count to ViewDataBinding, then stores each view.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the picture chooser layout's back button, image list and confirm button.
 */
public abstract class ActivitySelPictureBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelPictureBack;
    /**
     * A StkRecycleView. It shows nothing until SelPictureActivity sets its grid layout manager and
     * adapter.
     */
    @NonNull
    public final StkRecycleView rvSelPictureList;
    @NonNull
    public final TextView tvSelPictureConfirm;

    /**
     * Positional parameters that the caller must pass as back button, list, confirm button. Each
     * has a distinct type, so a swap fails to compile.
     */
    public ActivitySelPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelPictureBack
        , StkRecycleView rvSelPictureList
        , TextView tvSelPictureConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelPictureBack = ivSelPictureBack;
        this.rvSelPictureList = rvSelPictureList;
        this.tvSelPictureConfirm = tvSelPictureConfirm;
    }
}
