/*
 * Declares the typed view handles for the image-preview screen. A subclass finds the views and
 * passes them to the constructor, which keeps each one in a public final field. Callers can then
 * reach the back, image, lock, bottom bar, preview and download views without lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPreviewImgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final StkLinearLayout llBottomView;
    @NonNull
    public final StkRelativeLayout llDownload;
    @NonNull
    public final StkRelativeLayout llPreview;
    public ActivityPreviewImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, ImageView ivImg, ImageView ivLock, StkLinearLayout llBottomView
        , StkRelativeLayout llDownload, StkRelativeLayout llPreview) {
        // _localFieldCount tells ViewDataBinding how many observed fields to track;
        // ActivityPreviewImgBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivImg = ivImg;
        this.ivLock = ivLock;
        this.llBottomView = llBottomView;
        this.llDownload = llDownload;
        this.llPreview = llPreview;
    }
}
