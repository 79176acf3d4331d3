/*
 * Lists MyStickerBean thumbnails through a provider-based multi-type adapter. The constructor
 * registers a single-span provider and StickerItemProvider, and the provider sets each item's
 * image from the bean's getImg1 value.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyStickerBean;

import provider.ItemProviderBase;

import sjfp.danmu.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Row of sticker thumbnails; tapping one adds its sticker (stickerId) to the picture.
 */
public class StickerAdapter extends StkProviderMultiAdapter<MyStickerBean> {
    public StickerAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(60));
        addItemProvider(new StickerItemProvider());
    }

    public class StickerItemProvider extends ItemProviderBase {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyStickerBean item = (MyStickerBean) data;
            // getImg1 is used as a drawable resource id. An id with no matching resource throws
            // Resources.NotFoundException when the item is bound.
            helper.setImageResource(R.id.ivStickerItemImg, item.getImg1());
        }
    }
}
