/*
 * Stitches the images whose paths are in listPath into one tall picture, shows it, and lets the
 * user save it as a PNG. initData starts doPinTu, which decodes and rotates each file on a
 * background thread and folds the images top to bottom through pintu. The result is handed back on
 * the main thread, where it is displayed and kept in stitchedBitmap. saveImg later writes that
 * field out, so it relies on doPinTu having finished. Leaving by the back arrow or the back key
 * goes through a confirmation dialog that initView builds once.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import imageutil.BitmapFileUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivitySplitLongBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import sjfp.danmu.shengl.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SplitLongActivity extends BaseAc<ActivitySplitLongBinding> {
    /**
     * Reset at the start of each stitch and set when decoding or stitching runs out of memory;
     * accept reads it to decide whether to show the too-large toast.
     */
    public boolean isPicTooLarge = false;
    /**
     * Shared static list of image file paths, read in order from index 0; it must hold at least
     * one path before doPinTu runs.
     */
    public static List<String> listPath = new ArrayList<>();
    /**
     * The last stitch result handed over by doPinTu, and what saveImg writes; it stays null until
     * doPinTu's accept has run.
     */
    private Bitmap stitchedBitmap;
    /**
     * Exit confirmation dialog, created by tipDialog and shown from the back arrow and the back
     * key.
     */
    private Dialog myTipDialog;

    /**
     * 将两个bitmap拼接
     *
     * @param first  上面的图片
     * @param second 下面的图片
     * @return 拼接后的图片
     */
    private Bitmap pintu(Bitmap first, Bitmap second) {
        int width = first.getWidth();
        int height = first.getHeight();
        // Widths above 1024 are capped at 1024 with the aspect ratio kept, for example 3000x1500
        // becomes 1024x512, while a width of 800 is left unchanged. Each result is at most 1024
        // wide, so in the fold only the first image is ever shrunk by this step.
        int newWidth = width > 1024 ? 1024 : width;
        first = (width > 1024) ? BitmapFileUtil.scaleBitmap(first, newWidth, newWidth * height / width, true) : first;
        Bitmap newBitmap = null;
        //the second image is scaled to the width of the first one
        if (second.getWidth() != newWidth) {
            // The second image is stretched or shrunk to width newWidth, and its height is
            // truncated by integer division. For example, first 2048x1000 becomes 1024x500, second
            // 512x300 gets height2 600, and the result is 1024x1100.
            int height2 = second.getHeight() * newWidth / second.getWidth();
            newBitmap = Bitmap.createBitmap(newWidth, first.getHeight() + height2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Bitmap scaleBitmap = BitmapFileUtil.scaleBitmap(second, newWidth, height2, true);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(scaleBitmap, 0, first.getHeight(), null);//后面图片的左上角定点为(0, first.getHeight())
        } else {
            newBitmap = Bitmap.createBitmap(newWidth, first.getHeight() + second.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(first, 0, 0, null);
            canvas.drawBitmap(second, 0, first.getHeight(), null);//后面图片的左上角定点为(0, first.getHeight())
        }
        return newBitmap;
    }

    /**
     * Saves stitchedBitmap as a new PNG on a background thread, then reports success and opens
     * HomeActivity.
     */
    private void saveImg() {
        // Nothing was stitched, as the pictures were too large, so nothing is saved.
        if (stitchedBitmap == null) {
            ToastUtils.showShort(R.string.pic_is_too_large);
            return;
        }
        showDialog(getString(R.string.img_save_ing));
        // The work starts one second after the progress dialog appears; the Handler is created on
        // the calling (main) thread, so run executes there and hands the file writing to RxUtil.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {

                    @Override
                    public void doBackground(ObservableEmitter<Boolean> emitter) {
                        BitmapFileUtil.compressBitmap(stitchedBitmap, Bitmap.CompressFormat.PNG);
                        // A new file path is generated under "/myRecord" with a ".png" ending for
                        // each save.
                        String path = FileUtil.generateFilePath("/myRecord", ".png");
                        BitmapFileUtil.saveBitmap(stitchedBitmap, path, Bitmap.CompressFormat.PNG);
                        emitter.onNext(true);
                    }

                    @Override
                    public void accept(Boolean o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        // The emitter sends only true and no failure path is handled here, so
                        // reaching accept always means the steps above finished.
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Builds the exit dialog: bottom-aligned, 90% of the screen width, raised 80 pixels, with this
     * activity as click listener for both buttons, so onClickCallback handles them.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(inflate);
        // Back and outside touches do not close it; only the two buttons in onClickCallback do.
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (displayMetrics.widthPixels * 0.9);
        attributes.y = 80;
        window.setAttributes(attributes);

        TextView title = inflate.findViewById(R.id.tvDialogTipTitle);
        title.setBackground(null);
        title.setText(R.string.tip_title);
        TextView text = inflate.findViewById(R.id.tvDialogTipText);
        text.setText(R.string.tip_text4);
        TextView tvDialogTipCancel = inflate.findViewById(R.id.tvDialogTipCancel);
        TextView tvDialogTipRight = inflate.findViewById(R.id.tvDialogTipRight);
        tvDialogTipCancel.setOnClickListener(this);
        tvDialogTipRight.setOnClickListener(this);
    }

    /**
     * Decodes, rotates and stitches every path in listPath off the main thread behind a progress
     * dialog, then shows the result and stores it for saving.
     */
    public void doPinTu() {
        showDialog(getString(R.string.handling));
        // RxJava refuses a null item, so the result travels in a one-slot array that holds null
        // when nothing was stitched.
        RxUtil.create(new RxUtil.Callback<Bitmap[]>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap[]> emitter) {
                isPicTooLarge = false;
                Bitmap first = null;
                try {
                    // BitmapFactory.decodeFile returns null for a file it cannot decode, and the
                    // rotate call that follows reads the width, so each path must name a readable
                    // image.
                    first = BitmapFactory.decodeFile(listPath.get(0));
                    first = BitmapFileUtil.rotateBitmap(first, BitmapFileUtil.readRotation(listPath.get(0)), first.getWidth() / 2, first.getHeight() / 2, true);
                    for (int i = 1; i < listPath.size(); i++) {
                        Bitmap second = BitmapFactory.decodeFile(listPath.get(i));
                        second = BitmapFileUtil.rotateBitmap(second, BitmapFileUtil.readRotation(listPath.get(i)), second.getWidth() / 2, second.getHeight() / 2, true);
                        // Each image is appended below the running result, so after the loop first
                        // holds all images in list order.
                        first = pintu(first, second);
                    }
                } catch (OutOfMemoryError e) {
                    isPicTooLarge = true;
                }
                emitter.onNext(new Bitmap[]{first});
            }

            @Override
            public void accept(Bitmap[] result) {
                // Runs on the main thread: closes the progress dialog, warns if memory ran out,
                // and shows and keeps a non-null bitmap.
                Bitmap bitmap = result[0];
                dismissDialog();
                if (isPicTooLarge)
                    ToastUtils.showShort(R.string.pic_is_too_large);
                if (bitmap != null) {
                    mDataBinding.subImgView.setImage(ImageSource.bitmap(bitmap));
                }
                stitchedBitmap = bitmap;
            }
        });
    }

    @Override
    public void initData() {
        doPinTu();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow and the system back key both ask for confirmation instead of
                // closing right away.
                myTipDialog.show();
            }
        });
        mDataBinding.ivSave.setOnClickListener(this);
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks that FastClickUtil reports as too quick are dropped, so repeated taps do not
        // start a second save or dismiss twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivSplitLongSave:
                saveImg();
                break;
            case R.id.tvDialogTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.tvDialogTipRight:
                myTipDialog.dismiss();
                // Confirming exit closes the dialog and then this activity.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        // Supplies the layout resource for this screen.
        return R.layout.activity_split_long;
    }
}
