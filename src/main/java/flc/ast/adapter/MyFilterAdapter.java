/*
 * Shows FilterItem entries as a list in which each preview image is tinted with the item's own
 * colour and a marker marks the selected entry. The adapter registers two item providers. The
 * second provider binds the name, applies the colour filter and toggles the marker, so redrawing
 * after a change to selected moves the marker.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import provider.ItemProviderBase;

import sjfp.danmu.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import filter.FilterItem;

public class MyFilterAdapter extends StkProviderMultiAdapter<FilterItem> {
    public MyFilterAdapter() {
        // Providers are registered in this order; items are routed to a provider by matching view
        // type.
        addItemProvider(new StkSingleSpanProvider<>(75));
        addItemProvider(new MyFilterItemProvider());
    }

    public class MyFilterItemProvider extends ItemProviderBase {

        /**
         * 获取item类型
         */
        @Override
        public int getItemViewType() {
            // Items whose view type is 1 are drawn by this provider.
            return 1;
        }

        /**
         * 获取布局
         */
        @Override
        public int getLayoutId() {
            return R.layout.item_my_filter;
        }

        /**
         * 绑定view
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FilterItem item = (FilterItem) data;
            helper.setText(R.id.tvMyFilterItemName, item.name);
            ImageFilterView view = helper.getView(R.id.ivMyFilterItemImg);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
            // item.color must be a valid colour string. LIGHTEN keeps the lighter of each pixel
            // and the tint.
            view.setColorFilter(Color.parseColor(item.color), PorterDuff.Mode.LIGHTEN);
            // GONE rather than INVISIBLE, so an unselected item keeps no space for the marker.
            helper.getView(R.id.ivMyFilterItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
