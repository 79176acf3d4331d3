/*
 * Connects the picture-edit-kind screen's 35 identified views to the typed fields of
 * ActivityPictureEditKindBinding. These include the image, crop, drawing and sticker views, seek
 * bars, lists and button rows. mapBindings places each view it finds at the slot given by the
 * static table, and the private constructor casts the slots into the parent constructor's
 * arguments. A dirty flag held under this object's lock tracks whether a rebind is pending; with
 * no variables or observed fields, executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.vilyever.drawingview.DrawingView;

import sjfp.danmu.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPictureEditKindBindingImpl extends ActivityPictureEditKindBinding {

    /**
     * Maps each view id to an array index. The indices run from 1 to 35 without gaps because slot
     * 0 is reserved for the root. Only the container id comes from the stark.common.api resources;
     * the rest come from the app's R.
     */
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.ivPictureKindBack, 1);
        SPARSE_ID_MAP.put(stark.common.api.R.id.container, 2);
        SPARSE_ID_MAP.put(R.id.rlPictureKindSave, 3);
        SPARSE_ID_MAP.put(R.id.ivPictureKindImg, 4);
        SPARSE_ID_MAP.put(R.id.cropImgView, 5);
        SPARSE_ID_MAP.put(R.id.myDrawingView, 6);
        SPARSE_ID_MAP.put(R.id.ivStickerView, 7);
        SPARSE_ID_MAP.put(R.id.llPictureKind1View, 8);
        SPARSE_ID_MAP.put(R.id.sbKind1Adjust1, 9);
        SPARSE_ID_MAP.put(R.id.sbKind1Adjust2, 10);
        SPARSE_ID_MAP.put(R.id.rvPictureKind2List, 11);
        SPARSE_ID_MAP.put(R.id.rvPictureKind3List, 12);
        SPARSE_ID_MAP.put(R.id.llPictureKind4View, 13);
        SPARSE_ID_MAP.put(R.id.sbKind4BrushSize, 14);
        SPARSE_ID_MAP.put(R.id.sbKind4EraserSize, 15);
        SPARSE_ID_MAP.put(R.id.ivPictureKind4Brush, 16);
        SPARSE_ID_MAP.put(R.id.ivPictureKind4Eraser, 17);
        SPARSE_ID_MAP.put(R.id.rvPictureKind4List, 18);
        SPARSE_ID_MAP.put(R.id.llPictureKind5View, 19);
        SPARSE_ID_MAP.put(R.id.sbKind5Brightness, 20);
        SPARSE_ID_MAP.put(R.id.sbKind5Saturation, 21);
        SPARSE_ID_MAP.put(R.id.sbKind5Contrast, 22);
        SPARSE_ID_MAP.put(R.id.llPictureKind5Btn1, 23);
        SPARSE_ID_MAP.put(R.id.ivPictureKind5BtnBtn1, 24);
        SPARSE_ID_MAP.put(R.id.tvPictureKind5BtnBtn1, 25);
        SPARSE_ID_MAP.put(R.id.llPictureKind5Btn2, 26);
        SPARSE_ID_MAP.put(R.id.ivPictureKind5BtnBtn2, 27);
        SPARSE_ID_MAP.put(R.id.tvPictureKind5BtnBtn2, 28);
        SPARSE_ID_MAP.put(R.id.llPictureKind5Btn3, 29);
        SPARSE_ID_MAP.put(R.id.ivPictureKind5BtnBtn3, 30);
        SPARSE_ID_MAP.put(R.id.tvPictureKind5BtnBtn3, 31);
        SPARSE_ID_MAP.put(R.id.rvPictureKind6List, 32);
        SPARSE_ID_MAP.put(R.id.ivPictureKindCancel, 33);
        SPARSE_ID_MAP.put(R.id.tvPictureKindTitle, 34);
        SPARSE_ID_MAP.put(R.id.ivPictureKindRight, 35);
    }

    /**
     * Nonzero while bindings are pending. Outside the constructor it is only touched inside
     * synchronized(this), so an invalidation and an execution on different threads see one
     * consistent value.
     */
    public long dirtyFlags;

    public ActivityPictureEditKindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length: one root slot plus 35 ids. A slot whose id the inflated layout
        // lacks stays null and is passed on to the parent as null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36
                , null, SPARSE_ID_MAP));
    }

    private ActivityPictureEditKindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the type expected at that position. For example, slot 22 (sbKind5Contrast) is
        // passed before slot 21 (sbKind5Saturation), and slot 3 (rlPictureKindSave) is cast to
        // StkRelativeLayout near the end. Renumbering the table without updating these indices
        // hands a view to the wrong field or throws ClassCastException. The 0 is the local field
        // count.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[2]
                , (CropImageView) bindings[5]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[24]
                , (ImageView) bindings[27]
                , (ImageView) bindings[30]
                , (ImageView) bindings[1]
                , (ImageView) bindings[33]
                , (ImageViewTouch) bindings[4]
                , (ImageView) bindings[35]
                , (StickerView) bindings[7]
                , (StkLinearLayout) bindings[8]
                , (StkLinearLayout) bindings[13]
                , (StkLinearLayout) bindings[23]
                , (StkLinearLayout) bindings[26]
                , (StkLinearLayout) bindings[29]
                , (StkLinearLayout) bindings[19]
                , (DrawingView) bindings[6]
                , (StkRelativeLayout) bindings[3]
                , (StkRecycleView) bindings[11]
                , (StkRecycleView) bindings[12]
                , (StkRecycleView) bindings[18]
                , (StkRecycleView) bindings[32]
                , (SeekBar) bindings[9]
                , (SeekBar) bindings[10]
                , (SeekBar) bindings[14]
                , (SeekBar) bindings[15]
                , (SeekBar) bindings[20]
                , (SeekBar) bindings[22]
                , (SeekBar) bindings[21]
                , (TextView) bindings[25]
                , (TextView) bindings[28]
                , (TextView) bindings[31]
                , (TextView) bindings[34]
        );
        // invalidateAll replaces this with 1 a few lines later; only the fact that it is nonzero
        // matters until executeBindings runs.
        this.dirtyFlags = 0xffffffffffffffffL;
        StkLinearLayout rootLayout = (StkLinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to claim slot 0. setRootTag then
        // stores this binding on the root view so it can be looked up later.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock. The framework later calls executeBindings, which sets the flag
        // back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction, or from any invalidateAll, until the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and returns true without storing anything, because this class keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, which matches the local field count of 0: no observed field can schedule a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
