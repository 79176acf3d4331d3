/*
 * Fills the fields of FragmentPictureBinding by mapping six view ids into array slots and casting
 * them in the parent constructor's order. The root is a StkNestedScrollView. A dirty flag under
 * this object's lock marks a pending rebind, which executeBindings clears because nothing is
 * bound.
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

import com.youth.banner.Banner;

import stark.common.api.R;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentPictureBindingImpl extends FragmentPictureBinding {

    /**
     * Here R is stark.common.api.R, so the shared container id is written unqualified and the five
     * app ids carry the full sjfp.danmu.shengl.R prefix. The slots run from 1 to 6.
     */
    @Nullable
    public static final SparseIntArray SPARSE_ID_MAP;

    static {
        SPARSE_ID_MAP = new SparseIntArray();
        SPARSE_ID_MAP.put(R.id.container, 1);
        SPARSE_ID_MAP.put(sjfp.danmu.shengl.R.id.myBanner, 2);
        SPARSE_ID_MAP.put(sjfp.danmu.shengl.R.id.ivPictureClear, 3);
        SPARSE_ID_MAP.put(sjfp.danmu.shengl.R.id.rvPictureList, 4);
        SPARSE_ID_MAP.put(sjfp.danmu.shengl.R.id.tvPictureNoData, 5);
        SPARSE_ID_MAP.put(sjfp.danmu.shengl.R.id.container5, 6);
    }

    public long dirtyFlags;

    public FragmentPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 7 covers the root plus six ids; missing ids leave null slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
                , null, SPARSE_ID_MAP));
    }

    private FragmentPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent, not the table. container5 is slot 6 but is passed second,
        // and banner, in slot 2, is passed fourth.
        super(bindingComponent, root, 0
                , (StkEvent1Container) bindings[1]
                , (StkEvent5Container) bindings[6]
                , (ImageView) bindings[3]
                , (Banner) bindings[2]
                , (StkRecycleView) bindings[4]
                , (TextView) bindings[5]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // The root must be a StkNestedScrollView; any other root type throws ClassCastException.
        StkNestedScrollView rootLayout = (StkNestedScrollView) bindings[0];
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
