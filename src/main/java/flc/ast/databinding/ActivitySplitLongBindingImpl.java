/*
 * Fills the fields of ActivitySplitLongBinding for the long-split screen. mapBindings places four
 * identified views in slots 1 to 4, and the private constructor casts them into the parent's
 * arguments. A lock-guarded dirty flag marks a pending rebind, which executeBindings only clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import sjfp.danmu.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivitySplitLongBindingImpl extends ActivitySplitLongBinding {

    /**
     * Four ids take slots 1 to 4; the container id comes from the stark.common.api resources.
     */
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.ivSplitLongBack, 1);
        SPARSE_ID_MAP.put(R.id.ivSplitLongSave, 2);
        SPARSE_ID_MAP.put(stark.common.api.R.id.container, 3);
        SPARSE_ID_MAP.put(R.id.mySubImgView, 4);
    }

    public long dirtyFlags;

    public ActivitySplitLongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four ids. An id not found in the layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , null, SPARSE_ID_MAP));
    }

    private ActivitySplitLongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the container, goes first. mySubImgView, in slot 4, is cast to
        // SubsamplingScaleImageView and becomes subImgView; a mismatched type throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (SubsamplingScaleImageView) bindings[4]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // The root must be a StkLinearLayout; its tag is then cleared once mapping has used it.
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
