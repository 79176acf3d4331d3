/*
 * Fills the fields of ActivityPreviewImgBinding for the image-preview screen by mapping six view
 * ids into array slots and casting them in the parent's order. The root is a StkRelativeLayout
 * here. A lock-guarded dirty flag records pending rebinds, and executeBindings just clears it
 * because nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sjfp.danmu.shengl.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPreviewImgBindingImpl extends ActivityPreviewImgBinding {

    /**
     * The six app ids take slots 1 to 6, and slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.ivPreviewImgImg, 1);
        SPARSE_ID_MAP.put(R.id.ivPreviewImgLock, 2);
        SPARSE_ID_MAP.put(R.id.ivPreviewImgBack, 3);
        SPARSE_ID_MAP.put(R.id.llPreviewImgBottomView, 4);
        SPARSE_ID_MAP.put(R.id.llPreviewImgPreview, 5);
        SPARSE_ID_MAP.put(R.id.llPreviewImgDownload, 6);
    }

    public long dirtyFlags;

    public ActivityPreviewImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 7 covers the root plus six ids. An id missing from the layout leaves its
        // slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
                , null, SPARSE_ID_MAP));
    }

    private ActivityPreviewImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the parent's parameters. ivBack takes slot 3 (ivPreviewImgBack), ivImg
        // takes slot 1 and ivLock takes slot 2. llDownload, in slot 6, is passed before llPreview,
        // in slot 5.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (StkLinearLayout) bindings[4]
                , (StkRelativeLayout) bindings[6]
                , (StkRelativeLayout) bindings[5]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Throws ClassCastException if the layout's root is not a StkRelativeLayout.
        StkRelativeLayout rootLayout = (StkRelativeLayout) bindings[0];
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
        // Returns true for any id without keeping the value, because there are no variables.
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
