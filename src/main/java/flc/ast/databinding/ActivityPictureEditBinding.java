/*
 * Declares the picture edit layout's twelve views as final, non-null fields. The constructor
 * passes component, root and field count to ViewDataBinding, then assigns each view from its
 * argument.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the picture edit layout's views, in the order ActivityPictureEditBindingImpl passes them.
 */
public abstract class ActivityPictureEditBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivBack;
    /**
     * ImageViewTouch is the zoomable image view type from the image-edit library. It is exposed as
     * that type so callers can use it without a cast.
     */
    @NonNull
    public final ImageViewTouch ivImg;
    /**
     * ivLast, ivNext and ivSave have the same type as ivBack, so only the argument order tells
     * these four apart.
     */
    @NonNull
    public final ImageView ivLast;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivSave;
    /**
     * Six consecutive TextView fields, tvKind1 to tvKind6, which are distinguished only by their
     * position.
     */
    @NonNull
    public final TextView tvKind1;
    @NonNull
    public final TextView tvKind2;
    @NonNull
    public final TextView tvKind3;
    @NonNull
    public final TextView tvKind4;
    @NonNull
    public final TextView tvKind5;
    @NonNull
    public final TextView tvKind6;

    /**
     * Parameters are positional, and runs share a type: four ImageView parameters around ivImg and
     * six TextView parameters. A reordered argument compiles but binds the wrong view.
     */
    public ActivityPictureEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivBack
        , ImageViewTouch ivImg
        , ImageView ivLast
        , ImageView ivNext
        , ImageView ivSave
        , TextView tvKind1
        , TextView tvKind2
        , TextView tvKind3
        , TextView tvKind4
        , TextView tvKind5
        , TextView tvKind6) {
        // ViewDataBinding must be constructed first, so the view fields are assigned only after
        // this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivSave = ivSave;
        this.tvKind1 = tvKind1;
        this.tvKind2 = tvKind2;
        this.tvKind3 = tvKind3;
        this.tvKind4 = tvKind4;
        this.tvKind5 = tvKind5;
        this.tvKind6 = tvKind6;
    }
}
