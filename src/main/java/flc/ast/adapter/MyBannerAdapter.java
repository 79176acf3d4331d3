package flc.ast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sjfp.danmu.shengl.R;

/**
 * Banner of drawable pages. The owner sets position to the selected page and rebinds; the
 * selected page is shown full size and opaque, the others smaller and dimmed.
 */
public class MyBannerAdapter extends BannerAdapter<Integer, MyBannerAdapter.ImageTitleHolder> {

    /** The selected page (real position, 0-based). */
    public int position = 0;

    public MyBannerAdapter(List<Integer> mDatas, Context context) {
        super(mDatas);
    }

    public static class ImageTitleHolder extends RecyclerView.ViewHolder {
        public GifImageView gifImage;

        public ImageTitleHolder(@NonNull View view) {
            super(view);
            this.gifImage = (GifImageView) view.findViewById(R.id.gifView);
        }
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_my_banner2));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, Integer data, int position, int size) {
        holder.gifImage.setImageResource(data);
        boolean sel = position == this.position;
        holder.itemView.setSelected(sel);
        holder.gifImage.setSelected(sel);
        holder.gifImage.setAlpha(sel ? 1.0f : 0.6f);
        holder.gifImage.setScaleX(sel ? 1.0f : 0.9f);
        holder.gifImage.setScaleY(sel ? 1.0f : 0.9f);
    }

    public boolean isSelectedPage(int position) {
        return position == this.position;
    }
}
