/*
 * Declares the picture fragment's typed view handles: two event containers, a clear button, a
 * Banner, a list and a no-data text. A subclass supplies them, and the constructor keeps each one
 * in a public final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPictureBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkEvent5Container container5;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final Banner banner;
    @NonNull
    public final StkRecycleView rvList;
    @NonNull
    public final TextView tvNoData;
    public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, StkEvent5Container container5, ImageView ivClear
        , Banner banner, StkRecycleView rvList, TextView tvNoData) {
        // FragmentPictureBindingImpl passes 0, so ViewDataBinding tracks no observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivClear = ivClear;
        this.banner = banner;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
    }
}
