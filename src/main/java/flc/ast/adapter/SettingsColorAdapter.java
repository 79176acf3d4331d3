/*
 * Lists MySettingsColorBean choices, each shown either as a local drawable or as an image Glide
 * loads from the item's text, with a check mark on the checked entry. The adapter registers two
 * providers and routes items by view type. The second provider chooses the image source per item,
 * so one list can mix built-in swatches and loaded images.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MySettingsColorBean;

import provider.ItemProviderBase;

import sjfp.danmu.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SettingsColorAdapter extends StkProviderMultiAdapter<MySettingsColorBean> {
    public SettingsColorAdapter() {
        // Providers are registered in this order; items are routed to a provider by matching view
        // type.
        addItemProvider(new StkSingleSpanProvider<>(48));
        addItemProvider(new SettingsColorItemProvider());
    }

    public class SettingsColorItemProvider extends ItemProviderBase {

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
            return R.layout.item_settings_color;
        }

        /**
         * 绑定view
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MySettingsColorBean item = (MySettingsColorBean) data;
            // An empty or null text means item.color is used as a drawable resource id; any other
            // text is handed to Glide as the image source.
            if (TextUtils.isEmpty(item.text)) {
                helper.setImageResource(R.id.ivSettingsColorItemImg, item.color);
            } else {
                Glide.with(getContext()).load(item.text).into((ImageView) helper.getView(R.id.ivSettingsColorItemImg));
            }
            // The check mark is shown only for the checked item and removed from layout otherwise.
            helper.getView(R.id.ivSettingsColorItemSel).setVisibility(item.checked ? View.VISIBLE : View.GONE);
        }
    }
}
