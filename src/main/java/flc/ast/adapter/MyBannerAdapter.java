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
public class MyBannerAdapter extends BannerAdapter {

    /** The selected page (real position, 0-based). */
    public int position = 0;

    public MyBannerAdapter(List<Integer> mDatas, Context context) {
        super(mDatas);
    }

    //自定义的holder，里面有个ImageView
    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public GifImageView gifImage;

        /**
         * The GifImageView lookup is done once per holder, not on every bind.
         */
        public ImageTitleHolder(@NonNull View view) {
            super(view);
            this.gifImage = view.findViewById(R.id.gifView);
        }
    }


    //重写onCreateHolder,创建Holder
    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(BannerUtils.getView(parent, R.layout.item_my_banner2));
    }

    //绑定数据
    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        //根据自己创建的holder，获得View，根据自己定义的数据结构，绑定数据
        ImageTitleHolder myHolder = (ImageTitleHolder) holder;
        //这里使用自定义的图片轮播图
        myHolder.gifImage.setImageResource((Integer) data);
        boolean sel = position == this.position;
        myHolder.itemView.setSelected(sel);
        myHolder.gifImage.setSelected(sel);
        myHolder.gifImage.setAlpha(sel ? 1.0f : 0.6f);
        myHolder.gifImage.setScaleX(sel ? 1.0f : 0.9f);
        myHolder.gifImage.setScaleY(sel ? 1.0f : 0.9f);
    }
}
