/*
 * Concrete home-layout binding with no variables. A static map gives each view id a slot in the
 * bindings array. The constructor reads the views from those slots and marks the binding dirty.
 * The remaining methods only track whether a rebind is pending, and executeBindings has nothing to
 * apply apart from clearing the flags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import sjfp.danmu.shengl.R;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        // Slot 0 is the root.
        SPARSE_ID_MAP = new SparseIntArray();
        // Slots 1 to 3 are the indices the private constructor reads from the bindings array. A
        // changed slot here must be changed there as well.
        SPARSE_ID_MAP.put(R.id.fragmentContainer, 1);
        SPARSE_ID_MAP.put(R.id.tvHomePicture, 2);
        SPARSE_ID_MAP.put(R.id.tvHomeWall, 3);
    }

    public long dirtyFlags;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the view tree under root and fills an array of 4 slots: the root
        // plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
                , null, SPARSE_ID_MAP));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // All bits are set at first. invalidateAll then narrows the value to 0x1, which still
        // counts as pending.
        this.dirtyFlags = 0xffffffffffffffffL;
        StkLinearLayout rootLayout = (StkLinearLayout) bindings[0];
        // The root view's tag is cleared. setRootTag then tags the root with this binding, which
        // lets DataBindingUtil.getBinding find it from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // the flags to 0.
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
        // Stores nothing and reports every variableId as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Synchronized like invalidateAll and hasPendingBindings, so the flag reset cannot
        // interleave with a concurrent invalidate.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
