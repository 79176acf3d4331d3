/*
 * Feeds a list of MyCutBean items to a two-provider adapter. The second provider binds each item's
 * name and swaps both the icon and the text colour by its selected flag: selected items get
 * selectedImg and a light blue name, others get normalImg and translucent white.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCutBean;

import provider.ItemProviderBase;

import sjfp.danmu.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {
    public CutAdapter() {
        // Providers are registered in this order; items are routed to a provider by matching view
        // type.
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new CutItemProvider());
    }

    public class CutItemProvider extends ItemProviderBase {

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
            return R.layout.item_cut;
        }

        /**
         * 绑定view
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyCutBean item = (MyCutBean) data;
            helper.setText(R.id.tvCutItemName, item.getName());
            // Translucent white (alpha 0x30) is the default and is replaced only for a selected
            // item.
            String color = "#30FFFFFF";
            if (item.selected) {
                helper.setImageResource(R.id.ivCutItemImg, item.selectedImg);
                color = "#8FD8FF";
            } else {
                helper.setImageResource(R.id.ivCutItemImg, item.normalImg);
            }
            helper.setTextColor(R.id.tvCutItemName, Color.parseColor(color));
        }
    }
}
