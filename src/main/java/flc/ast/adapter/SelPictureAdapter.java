package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import sjfp.danmu.shengl.R;

/**
 * Grid of device image paths with a selection mark. The chosen paths are kept in the order they
 * were picked; with maxCount 1 a new pick replaces the old one.
 */
public class SelPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final List<String> selected = new ArrayList<>();
    private int maxCount = 1;

    public SelPictureAdapter() {
        super(R.layout.item_sel_picture);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
    }

    public List<String> getSelected() {
        return selected;
    }

    public boolean isSelected(String path) {
        return selected.contains(path);
    }

    /**
     * Toggles the item at position. Returns false when it could not be added because maxCount
     * (above 1) is already reached.
     */
    public boolean toggle(int position) {
        String path = getItem(position);
        if (selected.contains(path)) {
            selected.remove(path);
            notifyItemChanged(position);
            return true;
        }
        if (maxCount == 1) {
            if (!selected.isEmpty()) {
                int old = getItemPosition(selected.get(0));
                selected.clear();
                if (old >= 0) notifyItemChanged(old);
            }
        } else if (selected.size() >= maxCount) {
            return false;
        }
        selected.add(path);
        notifyItemChanged(position);
        return true;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.ivSelPictureItemImg));
        helper.getView(R.id.ivSelPictureItemSel).setVisibility(selected.contains(item) ? View.VISIBLE : View.GONE);
    }
}
