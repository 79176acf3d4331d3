/*
 * Fills the fields of ActivitySplitFreeBinding for the free-split screen. mapBindings puts five
 * identified views into slots 1 to 5 according to the static table, and the private constructor
 * casts them in the parent's order. A dirty flag under this object's lock records a pending
 * rebind, which executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.PuzzleView;

import sjfp.danmu.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivitySplitFreeBindingImpl extends ActivitySplitFreeBinding {

    /**
     * The resource tables are mixed: the container id comes from stark.common.api, and the other
     * four ids come from the app's R.
     */
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.ivSplitFreeBack, 1);
        SPARSE_ID_MAP.put(R.id.ivSplitFreeSave, 2);
        SPARSE_ID_MAP.put(stark.common.api.R.id.container, 3);
        SPARSE_ID_MAP.put(R.id.myPuzzleView, 4);
        SPARSE_ID_MAP.put(R.id.rvPuzzleList, 5);
    }

    public long dirtyFlags;

    public ActivitySplitFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at index 0 plus five ids. An unmatched id leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , null, SPARSE_ID_MAP));
    }

    private ActivitySplitFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, myPuzzleView sits in slot 4 and is cast to PuzzleView. A view of another
        // type throws ClassCastException here. The 0 means no observed fields.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (PuzzleView) bindings[4]
                , (StkRecycleView) bindings[5]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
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
        // Always false, because the local field count of 0 leaves no observed fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
