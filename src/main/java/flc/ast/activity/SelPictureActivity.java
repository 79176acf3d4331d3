package flc.ast.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.databinding.ActivitySelPictureBinding;

import java.util.ArrayList;
import java.util.List;

import sjfp.danmu.shengl.R;

/**
 * Lets the user pick images on the device. kind 0 takes one image for PictureEditActivity, kind 1
 * several for SplitFreeActivity, kind 2 several for SplitLongActivity. The paths are handed over
 * through the static fields those screens read.
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {

    /**
     * Static input set by the caller before starting: 0 edit, 1 free collage, 2 long stitch.
     */
    public static int kind = 0;

    /** Most images a collage or stitch takes. */
    public static final int MAX_COUNT = 9;

    private SelPictureAdapter adapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelPictureBack.setOnClickListener(this);
        mDataBinding.tvSelPictureConfirm.setOnClickListener(this);
        mDataBinding.rvSelPictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new SelPictureAdapter();
        adapter.setMaxCount(kind == 0 ? 1 : MAX_COUNT);
        mDataBinding.rvSelPictureList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        adapter.setList(queryImages());
    }

    /**
     * Paths (DATA column) of the device's images, newest first. Rows without a path are skipped.
     */
    private List<String> queryImages() {
        List<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int col = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (col >= 0 && cursor.moveToNext()) {
                    String path = cursor.getString(col);
                    if (!TextUtils.isEmpty(path) && !list.contains(path)) {
                        list.add(path);
                    }
                }
            }
        } catch (RuntimeException e) {
            // No access to the media store: the grid stays empty.
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
        if (!adapter.toggle(position)) {
            ToastUtils.showShort(R.string.sel_picture_max, MAX_COUNT);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSelPictureBack:
                finish();
                break;
            case R.id.tvSelPictureConfirm:
                confirm();
                break;
        }
    }

    /**
     * With nothing chosen the screen stays and a toast asks for a picture.
     */
    private void confirm() {
        List<String> sel = adapter.getSelected();
        if (sel.isEmpty()) {
            ToastUtils.showShort(R.string.please_sel_picture);
            return;
        }
        switch (kind) {
            case 0:
                PictureEditActivity.selPath = sel.get(0);
                startActivity(PictureEditActivity.class);
                break;
            case 1:
                SplitFreeActivity.listPath = new ArrayList<>(sel);
                startActivity(SplitFreeActivity.class);
                break;
            case 2:
                SplitLongActivity.listPath = new ArrayList<>(sel);
                startActivity(SplitLongActivity.class);
                break;
        }
    }
}
