/*
 * Declares the typed view handles for the wall fragment: an event container, a SmartRefreshLayout
 * and a list. A subclass passes them in, and each one is kept in a public final field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentWallBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StkRecycleView rvList;
    public FragmentWallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container, SmartRefreshLayout refreshLayout
        , StkRecycleView rvList) {
        // FragmentWallBindingImpl passes 0 here, so no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }
}
