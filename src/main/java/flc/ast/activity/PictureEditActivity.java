/*
 * Shows one picture, sends it to PictureEditKindActivity for one of six edit kinds, and keeps each
 * returned result as a path in listPath so the user can step through every version. nowPos marks
 * the version on screen: each returned edit is appended and becomes current, and the last and next
 * taps move nowPos and reload the image with Glide. Input and output pass through
 * PictureEditKindActivity's static fields and the "EDIT_IMG_PATH" result extra. Save copies the
 * current version to public storage and to a new /myRecord png, then opens HomeActivity. The back
 * key and the back icon both open a confirm dialog whose right button finishes.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;


import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityPictureEditBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sjfp.danmu.shengl.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PictureEditActivity extends BaseAc<ActivityPictureEditBinding> {

    /**
     * Input path, read once in initData. If it is empty, nothing loads, listPath stays empty and
     * the edit, next and save taps do nothing.
     */
    public static String selPath = "";
    /**
     * Versions in the order they were made; index 0 is the input and entries are only ever
     * appended.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * Index into listPath of the version on screen and the one that edits and saves act on.
     */
    private int nowPos = 0;
    /**
     * Built by tipDialog at the end of initView; both back handlers only call show on it, which
     * works because taps can only arrive after initView returns.
     */
    private Dialog myTipDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_picture_edit;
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
        mDataBinding.ivLast.setOnClickListener(this);
        mDataBinding.ivNext.setOnClickListener(this);
        mDataBinding.tvKind1.setOnClickListener(this);
        mDataBinding.tvKind2.setOnClickListener(this);
        mDataBinding.tvKind3.setOnClickListener(this);
        mDataBinding.tvKind4.setOnClickListener(this);
        mDataBinding.tvKind5.setOnClickListener(this);
        mDataBinding.tvKind6.setOnClickListener(this);
        tipDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(selPath)) return;
        // Fit-to-screen with scaling off keeps the preview fixed, with no pinch zoom.
        mDataBinding.ivImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImg.setScaleEnabled(false);
        Glide.with(this).load(selPath).into(mDataBinding.ivImg);
        // The input becomes version 0.
        listPath.add(selPath);
        nowPos = 0;
    }

    /**
     * The kind (0 to 5, from tvKind1 to tvKind6) and the current version's path go through static
     * fields, which must be set before the activity starts. Request code 1001 is matched in
     * onActivityResult.
     */
    private void gotoPictureKind(int kind) {
        if (listPath.isEmpty()) return;
        PictureEditKindActivity.kind = kind;
        PictureEditKindActivity.imgPath = listPath.get(nowPos);
        startActivityForResult(new Intent(this, PictureEditKindActivity.class), 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes change nothing.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String imgPath = data.getStringExtra("EDIT_IMG_PATH");
            Glide.with(this).load(imgPath).into(mDataBinding.ivImg);
            // The result is appended at the end even when nowPos pointed at an earlier version:
            // with [a, b, c] and nowPos 0, an edit returning d gives [a, b, c, d] with nowPos 3.
            listPath.add(imgPath);
            nowPos = listPath.size() - 1;
            updateLastNextIcons();
        }
    }

    /**
     * Four cases: a single version gives tui2 and jin2; the first of several gives tui2 and jin1;
     * a middle one gives tui1 and jin1; the last gives tui1 and jin2. The single and last cases
     * fall through to the shared jin2 line at the end.
     */
    private void updateLastNextIcons() {
        if (listPath.size() > 1) {
            if (nowPos == 0) {
                mDataBinding.ivLast.setImageResource(R.drawable.tui2);
                mDataBinding.ivNext.setImageResource(R.drawable.jin1);
                return;
            } else if (nowPos == listPath.size() - 1) {
                mDataBinding.ivLast.setImageResource(R.drawable.tui1);
            } else {
                mDataBinding.ivLast.setImageResource(R.drawable.tui1);
                mDataBinding.ivNext.setImageResource(R.drawable.jin1);
                return;
            }
        } else {
            mDataBinding.ivLast.setImageResource(R.drawable.tui2);
        }
        mDataBinding.ivNext.setImageResource(R.drawable.jin2);
    }

    private void saveImg() {
        if (listPath.isEmpty()) return;
        showDialog(getString(R.string.img_save_ing));
        // The one-second delay runs on the looper of the calling thread before the copy work
        // starts in RxUtil's background callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<Boolean>() {
                    @Override
                    public void doBackground(ObservableEmitter<Boolean> e) {
                        // The current version is written twice: once by copyPrivateImgToPublic and
                        // once as a copy to a newly generated /myRecord png path.
                        FileP2pUtil.copyPrivateImgToPublic(mContext, listPath.get(nowPos));
                        String path = FileUtil.generateFilePath("/myRecord", ".png");
                        File src = FileUtils.getFileByPath(listPath.get(nowPos));
                        File dest = FileUtils.getFileByPath(path);
                        // The copy is skipped when getFileByPath returns null. Either way true is
                        // emitted, so accept shows the success toast and opens HomeActivity.
                        if (src != null) {
                            FileUtils.copy(src, dest);
                        }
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

    /**
     * A bottom-anchored dialog at 90% of screen width, so a 1080-pixel-wide screen gives 972
     * pixels, raised 80 pixels from the bottom edge. Because it cannot be cancelled, only its two
     * buttons close it, and both route to onClickCallback.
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

    /**
     * super is not called, so the only way out is the dialog's right button.
     */
    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        // Taps that come too quickly are dropped here, dialog buttons included.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tvDialogTipCancel:
                myTipDialog.dismiss();
                break;
            case R.id.tvDialogTipRight:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivPictureEditLast:
                // At the first version there is nothing earlier to show.
                if (nowPos == 0) return;
                nowPos--;
                Glide.with(this).load(listPath.get(nowPos)).into(mDataBinding.ivImg);
                updateLastNextIcons();
                break;
            case R.id.ivPictureEditNext:
                // At the newest version there is nothing later to show; with an empty listPath the
                // guard is 0 >= -1, which also returns.
                if (nowPos >= listPath.size() - 1) return;
                nowPos++;
                Glide.with(this).load(listPath.get(nowPos)).into(mDataBinding.ivImg);
                updateLastNextIcons();
                break;
            case R.id.ivPictureEditSave:
                saveImg();
                break;
            case R.id.tvPictureEditKind1:
                gotoPictureKind(0);
                break;
            case R.id.tvPictureEditKind2:
                gotoPictureKind(1);
                break;
            case R.id.tvPictureEditKind3:
                gotoPictureKind(2);
                break;
            case R.id.tvPictureEditKind4:
                gotoPictureKind(3);
                break;
            case R.id.tvPictureEditKind5:
                gotoPictureKind(4);
                break;
            case R.id.tvPictureEditKind6:
                gotoPictureKind(5);
                break;
        }
    }
}
