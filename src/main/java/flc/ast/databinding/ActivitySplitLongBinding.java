/*
 * Declares the typed view handles for the long-split screen: a container, back and save buttons,
 * and a SubsamplingScaleImageView. A subclass passes them in, and each one is stored in a public
 * final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivitySplitLongBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final SubsamplingScaleImageView subImgView;
    public ActivitySplitLongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, ImageView ivBack, ImageView ivSave
        , SubsamplingScaleImageView subImgView) {
        // ActivitySplitLongBindingImpl passes 0 as the local field count, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.subImgView = subImgView;
    }
}
