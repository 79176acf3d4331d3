/*
 * Fills the fields of FragmentWallBinding by mapping three view ids into array slots and casting
 * them in the parent's order. A dirty flag guarded by this object's lock marks a pending rebind,
 * which executeBindings only resets.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.api.R;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentWallBindingImpl extends FragmentWallBinding {

    /**
     * The container id comes from stark.common.api.R in slot 1; refreshWall and rvWallList come
     * from the app's R in slots 2 and 3.
     */
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.container, 1);
        SPARSE_ID_MAP.put(sjfp.danmu.shengl.R.id.refreshWall, 2);
        SPARSE_ID_MAP.put(sjfp.danmu.shengl.R.id.rvWallList, 3);
    }

    public long dirtyFlags;

    public FragmentWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids. An unmatched id leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , null, SPARSE_ID_MAP));
    }

    private FragmentWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // refreshWall, in slot 2, is cast to SmartRefreshLayout; a view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (SmartRefreshLayout) bindings[2]
                , (StkRecycleView) bindings[3]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // The root must be a StkLinearLayout; setRootTag then stores this binding on it for later
        // lookup.
        StkLinearLayout rootLayout = (StkLinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
