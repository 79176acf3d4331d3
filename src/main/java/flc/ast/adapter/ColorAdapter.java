/*
 * Shows MyColorBean items through a provider-based multi-type adapter. The constructor registers a
 * single-span provider and ColorItemProvider, and the provider binds each item's swatch colour and
 * selection mark on every bind.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyColorBean;

import provider.ItemProviderBase;

import sjfp.danmu.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Row of pen colours; the chosen one shows its mark.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {
    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends ItemProviderBase {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyColorBean item = (MyColorBean) data;
            // Color.parseColor throws IllegalArgumentException for an unparseable string, so every
            // bean's colour must be a valid colour string such as "#RRGGBB".
            helper.getView(R.id.ivColorItemImg).setBackgroundColor(Color.parseColor(item.getColor()));
            // Both branches set the visibility, so a recycled row never keeps the mark of the item
            // it showed before.
            helper.getView(R.id.ivColorItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
