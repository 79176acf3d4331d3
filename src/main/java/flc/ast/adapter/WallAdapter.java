/*
 * Shows StkResourceBean thumbnails in a wall of cards whose heights alternate between two values,
 * giving a staggered look. The adapter registers two providers and routes items by view type. The
 * second provider resizes each card from its adapter position before Glide loads the thumbnail URL
 * into it. Because the height depends on position, inserting or removing an item flips the heights
 * of the cards after it once they are bound again.
 */
package flc.ast.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import provider.ItemProviderBase;

import sjfp.danmu.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRelativeLayout;
import stark.common.bean.StkResourceBean;

public class WallAdapter extends StkProviderMultiAdapter<StkResourceBean> {
    public WallAdapter() {
        // Providers are registered in this order; items are routed to a provider by matching view
        // type.
        addItemProvider(new StkSingleSpanProvider<>(205));
        addItemProvider(new WallItemProvider());
    }

    public class WallItemProvider extends ItemProviderBase {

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
            return R.layout.item_wall;
        }

        /**
         * 绑定view
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            StkResourceBean item = (StkResourceBean) data;
            StkRelativeLayout relativeLayout = helper.getView(R.id.rlWallItemLook);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // Even positions get 750 and odd positions get 550: position 0 gives (0+1)%2 = 1, so
            // 750; position 1 gives 2%2 = 0, so 550. A position of -1 (no position) gives 0 and so
            // 550.
            layoutParams.height = (helper.getAdapterPosition() + 1) % 2 == 0 ? 550 : 750;
            relativeLayout.setLayoutParams(layoutParams);
            // Glide loads the thumbnail asynchronously, and the card size set above takes effect
            // before the image arrives.
            Glide.with(getContext()).load(item.getThumbnail_url()).into((ImageView) helper.getView(R.id.ivWallItemImg));
        }
    }
}
