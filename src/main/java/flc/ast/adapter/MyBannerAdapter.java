package flc.ast.adapter;

import android.content.Context;

import java.util.List;

/**
 * Banner of drawable pages. The owner sets position to the selected page and rebinds; the
 * selected page is shown full size and opaque, the others smaller and dimmed.
 */
public class MyBannerAdapter extends MyBannerAdapter2 {

    /** The selected page (real position, 0-based). */
    public int position = 0;

    public MyBannerAdapter(List<Integer> mDatas, Context context) {
        super(mDatas, context);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        super.onBindView(holder, data, position, size);
        ImageTitleHolder myHolder = (ImageTitleHolder) holder;
        boolean sel = position == this.position;
        myHolder.itemView.setSelected(sel);
        myHolder.gifImage.setSelected(sel);
        myHolder.gifImage.setAlpha(sel ? 1.0f : 0.6f);
        myHolder.gifImage.setScaleX(sel ? 1.0f : 0.9f);
        myHolder.gifImage.setScaleY(sel ? 1.0f : 0.9f);
    }
}
