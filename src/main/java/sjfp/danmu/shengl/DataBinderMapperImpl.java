/*
 * Picks the generated binding for a layout id among nine data-binding layouts. Each branch first
 * checks that the root view's tag names that same layout, then builds that layout's binding on the
 * view. A view without a tag fails at once, and a tag naming another layout fails in check, so a
 * binding never attaches to a view inflated from a different layout. The multi-view lookup, the
 * tag-to-id lookup and the id-to-name lookup give no result for any input.
 */
package sjfp.danmu.shengl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.ActivityPictureEditBindingImpl;
import flc.ast.databinding.ActivityPictureEditKindBindingImpl;
import flc.ast.databinding.ActivityPreviewImgBindingImpl;
import flc.ast.databinding.ActivitySelPictureBindingImpl;
import flc.ast.databinding.ActivitySplitFreeBindingImpl;
import flc.ast.databinding.ActivitySplitLongBindingImpl;
import flc.ast.databinding.FragmentPictureBindingImpl;
import flc.ast.databinding.FragmentWallBindingImpl;

/**
 * Maps each data-binding layout of the app to its generated binding class. The root view must
 * carry the tag "layout/<name>_0" of the layout it was inflated from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A null view gets no binding rather than an error.
        if (view == null) {
            return null;
        }
        Object tag = view.getTag();
        // This is checked before the layout id, so an untagged view fails even for a layout id
        // this mapper does not know.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_home) {
            check(tag, "layout/activity_home_0");
            return new ActivityHomeBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_picture_edit) {
            check(tag, "layout/activity_picture_edit_0");
            return new ActivityPictureEditBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_picture_edit_kind) {
            check(tag, "layout/activity_picture_edit_kind_0");
            return new ActivityPictureEditKindBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_preview_img) {
            check(tag, "layout/activity_preview_img_0");
            return new ActivityPreviewImgBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_sel_picture) {
            check(tag, "layout/activity_sel_picture_0");
            return new ActivitySelPictureBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_split_free) {
            check(tag, "layout/activity_split_free_0");
            return new ActivitySplitFreeBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_split_long) {
            check(tag, "layout/activity_split_long_0");
            return new ActivitySplitLongBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_picture) {
            check(tag, "layout/fragment_picture_0");
            return new FragmentPictureBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_wall) {
            check(tag, "layout/fragment_wall_0");
            return new FragmentWallBindingImpl(component, view);
        }
        // Layout ids not listed above give null.
        return null;
    }

    private static void check(Object tag, String expected) {
        if (!expected.equals(tag)) {
            // The 7 leading characters are "layout/" and the last 2 are "_0", so
            // "layout/activity_home_0" reports activity_home. A tag that is not a String also
            // fails equals and lands here.
            throw new IllegalArgumentException("The tag for " + expected.substring(7, expected.length() - 2)
                    + " is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts spread over several root views are not supported; every id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
