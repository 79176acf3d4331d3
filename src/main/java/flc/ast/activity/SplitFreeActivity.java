/*
 * Builds a collage from the image paths in the static listPath and saves it. setPic decodes each
 * path to a half-screen bitmap in the background, then posts applyPuzzleLayout on the puzzle view;
 * initData sets the starting layout and fills a horizontal list of the layouts available for that
 * image count. Choosing a layout rebuilds it through PuzzleUtils for the same type and theme and
 * adds the bitmaps again. Save renders myPuzzleView to a PNG under /myRecord and opens
 * HomeActivity; back shows the same confirm dialog as the picture editor.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.adapter.PuzzleLayoutAdapter;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivitySplitFreeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import sjfp.danmu.shengl.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SplitFreeActivity extends BaseAc<ActivitySplitFreeBinding> {
    /**
     * Filled by the caller before start; its size picks the layouts on offer, and its order sets
     * the order of the pieces.
     */
    public static List<String> listPath = new ArrayList<>();
    private PuzzleLayout puzzleLayout;
    /**
     * One bitmap per listPath entry, in the same order, filled by setPic.
     */
    List<Bitmap> mBmpList = new ArrayList<>();

    private Dialog myTipDialog;

    /**
     * Glide's blocking get must not run on the main thread, which is why only setPic's background
     * callback calls this. If Glide fails, the fallback decodes the full file and stretches it to
     * exactly width by height, ignoring aspect ratio.
     */
    private Bitmap getScaleBitmap(String filePath, int width, int height) {
        try {
            return Glide.with(this)
                    .asBitmap().load(filePath)
                    .submit(width, height)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private void saveImg() {
        showDialog(getString(R.string.img_save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> e) {
                        // The saved image is a snapshot of the puzzle view as drawn, at the view's
                        // size.
                        Bitmap bitmap = ImageUtils.view2Bitmap(mDataBinding.myPuzzleView);
                        ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100);
                        String path = FileUtil.generateFilePath("/myRecord", ".png");
                        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.PNG);
                        e.onNext(true);
                    }

                    @Override
                    public void accept(Boolean b) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_split_free;
    }

    /**
     * Only the chosen layout's class and theme are used: a slant layout maps to type 0 and a
     * straight one to type 1, while any other class keeps type 0 and theme 0. PuzzleUtils then
     * builds a new layout for listPath.size() pieces, and the field puzzleLayout is left
     * unchanged.
     */
    private void applyPuzzleLayout(PuzzleLayout puzzleLayout) {
        int theme = 0;
        int type = 0;
        if (puzzleLayout instanceof NumberSlantLayout) {
            type = 0;
            theme = ((NumberSlantLayout) puzzleLayout).getTheme();
        } else if (puzzleLayout instanceof NumberStraightLayout) {
            type = 1;
            theme = ((NumberStraightLayout) puzzleLayout).getTheme();
        }
        mDataBinding.myPuzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, listPath.size(), theme));
        mDataBinding.myPuzzleView.addPieces(mBmpList);
    }

    @LayoutRes
    public int getPuzzleItemLayoutId() {
        // Row layout handed to PuzzleLayoutAdapter for the layout list.
        return R.layout.item_jigsaw_puzzle_layout_night;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivSave.setOnClickListener(this);

        setPic();
        tipDialog();
    }

    @Override
    public void initData() {
        mDataBinding.rvPuzzleList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        PuzzleLayoutAdapter layoutAdapter = new PuzzleLayoutAdapter(getPuzzleItemLayoutId());
        layoutAdapter.setListDatas(PuzzleUtils.getPuzzleLayouts(listPath.size()));
        layoutAdapter.setListener(layout -> applyPuzzleLayout(layout));
        mDataBinding.rvPuzzleList.setAdapter(layoutAdapter);

        // Two or three images get type 0, the type applyPuzzleLayout gives slant layouts, and any
        // other count gets type 1, both with theme 0; for example, 4 paths give type 1, theme 0.
        int type = (listPath.size() == 2 || listPath.size() == 3) ? 0 : 1;
        puzzleLayout = PuzzleUtils.getPuzzleLayout(type, listPath.size(), 0);
        mDataBinding.myPuzzleView.setPuzzleLayout(puzzleLayout);
    }

    private void setPic() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> e) {
                // Half the screen in each direction, so a 1080 by 2340 screen asks for 540 by 1170
                // bitmaps.
                int reqWidth = DensityUtil.getWith(mContext) / 2;
                int reqHeight = DensityUtil.getHeight(mContext) / 2;
                for (String path : listPath) {
                    Bitmap bitmap = getScaleBitmap(path, reqWidth, reqHeight);
                    mBmpList.add(bitmap);
                }
                e.onNext(true);
            }

            @Override
            public void accept(Boolean b) {
                dismissDialog();
                // Posting queues the layout step on the view's main-thread handler; the posted
                // code reads puzzleLayout, which only initData assigns.
                mDataBinding.myPuzzleView.post(new Runnable() {
                    @Override
                    public void run() {
                        applyPuzzleLayout(puzzleLayout);
                    }
                });
            }
        });
    }

    /**
     * A bottom dialog at 90% of screen width, raised 80 pixels, that cannot be cancelled; its two
     * buttons route to onClickCallback.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.y = 80;
        window.setAttributes(lp);

        TextView dialogTipTitle = inflate.findViewById(R.id.tvDialogTipTitle);
        dialogTipTitle.setBackground(null);
        dialogTipTitle.setText(R.string.tip_title);
        TextView dialogTipText = inflate.findViewById(R.id.tvDialogTipText);
        dialogTipText.setText(R.string.tip_text4);
        TextView dialogTipCancel = inflate.findViewById(R.id.tvDialogTipCancel);
        TextView dialogTipRight = inflate.findViewById(R.id.tvDialogTipRight);

        dialogTipCancel.setOnClickListener(this);
        dialogTipRight.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving goes only through the dialog's right button.
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        // Taps that come too quickly are ignored, the dialog buttons included.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvDialogTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.tvDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivSplitFreeSave:
                saveImg();
                break;
        }
    }
}
