/*
 * Connects the picture-edit screen's views to the typed fields of ActivityPictureEditBinding.
 * mapBindings fills an array using the static id-to-slot table, and the private constructor casts
 * each slot into the parent's constructor. A dirty flag guarded by this object's lock marks a
 * pending rebind, which executeBindings simply clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import sjfp.danmu.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityPictureEditBindingImpl extends ActivityPictureEditBinding {

    /**
     * The key is a view id and the value is its array slot. Slot 0 is kept for the root, so the
     * ids fill slots 1 to 12, and the container id comes from the stark.common.api resources.
     */
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.ivPictureEditBack, 1);
        SPARSE_ID_MAP.put(R.id.ivPictureEditSave, 2);
        SPARSE_ID_MAP.put(stark.common.api.R.id.container, 3);
        SPARSE_ID_MAP.put(R.id.ivPictureEditImg, 4);
        SPARSE_ID_MAP.put(R.id.ivPictureEditLast, 5);
        SPARSE_ID_MAP.put(R.id.ivPictureEditNext, 6);
        SPARSE_ID_MAP.put(R.id.tvPictureEditKind1, 7);
        SPARSE_ID_MAP.put(R.id.tvPictureEditKind2, 8);
        SPARSE_ID_MAP.put(R.id.tvPictureEditKind3, 9);
        SPARSE_ID_MAP.put(R.id.tvPictureEditKind4, 10);
        SPARSE_ID_MAP.put(R.id.tvPictureEditKind5, 11);
        SPARSE_ID_MAP.put(R.id.tvPictureEditKind6, 12);
    }

    public long dirtyFlags;

    public ActivityPictureEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: the root plus twelve ids. An id missing from the layout leaves
        // its slot null. For example, ivPictureEditImg lands in slot 4 and is later cast to
        // ImageViewTouch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13
                , null, SPARSE_ID_MAP));
    }

    private ActivityPictureEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 3 comes first. A
        // view of the wrong type fails here with ClassCastException. The 0 is the local field
        // count, so no fields are observed.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[3]
                , (ImageView) bindings[1]
                , (ImageViewTouch) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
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
            // Setting 1 makes hasPendingBindings report true until the scheduled executeBindings
            // resets the flag to 0.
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
        // Stores nothing and returns true for any id, because this binding holds no variables.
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
