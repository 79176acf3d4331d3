/*
 * Lists MyRecordBean items through a provider-based multi-type adapter. The constructor registers
 * a single-span provider and RecordItemProvider, and the provider hands each record's path to
 * Glide, which loads the image into the item's ImageView.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyRecordBean;

import provider.ItemProviderBase;

import sjfp.danmu.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Grid of saved records; each item shows the record's image file.
 */
public class RecordAdapter extends StkProviderMultiAdapter<MyRecordBean> {
    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(120));
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends ItemProviderBase {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            MyRecordBean item = (MyRecordBean) data;
            // Glide loads asynchronously and clears any earlier request on the same ImageView, so
            // a recycled item does not end up showing the previous record's image.
            Glide.with(getContext()).load(item.getPath()).into((ImageView) helper.getView(R.id.ivRecordItemImg));
        }
    }
}
