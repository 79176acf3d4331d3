/*
 * Shows the image at the static wallPath and offers a full-screen preview and a one-time download.
 * Preview hides the back icon and bottom bar and shows a lock icon; tapping the lock or pressing
 * back restores them. Download asks for the image/video permission and, once it is granted, has
 * Downloader save the URL to public storage as a timestamped jpg. Only a completed download sets
 * isSave, which then blocks later downloads with a toast.
 */
package flc.ast.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewImgBinding;

import sjfp.danmu.shengl.R;

import stark.common.basic.utils.StkPermissionHelper;

public class PreviewImgActivity extends BaseAc<ActivityPreviewImgBinding> {

    public static String wallPath = "";
    /**
     * While true, the back key leaves preview instead of finishing.
     */
    private boolean isPreview = false;
    /**
     * Set only in onComplete, so after a failure the user can try again.
     */
    private boolean isSave = false;

    @Override
    public int onCreate() {
        return R.layout.activity_preview_img;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.llPreview.setOnClickListener(this);
        mDataBinding.llDownload.setOnClickListener(this);
        mDataBinding.ivLock.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(wallPath)) return;
        Glide.with(this).load(wallPath).into(mDataBinding.ivImg);
    }

    @Override
    public void onBackPressed() {
        // Same restore as tapping the lock icon.
        if (isPreview) {
            isPreview = false;
            mDataBinding.ivLock.setVisibility(View.GONE);
            mDataBinding.ivBack.setVisibility(View.VISIBLE);
            mDataBinding.llBottomView.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPreviewImgLock:
                isPreview = false;
                mDataBinding.ivLock.setVisibility(View.GONE);
                mDataBinding.ivBack.setVisibility(View.VISIBLE);
                mDataBinding.llBottomView.setVisibility(View.VISIBLE);
                break;
            case R.id.llPreviewImgDownload:
                if (isSave) {
                    ToastUtils.showShort(R.string.wall_download);
                    return;
                }
                downImg();
                break;
            case R.id.llPreviewImgPreview:
                isPreview = true;
                mDataBinding.ivLock.setVisibility(View.VISIBLE);
                mDataBinding.ivBack.setVisibility(View.GONE);
                mDataBinding.llBottomView.setVisibility(View.GONE);
                break;
        }
    }

    private void downImg() {
        // Only onGranted is handled here, so the loading dialog and download start only after the
        // permission is granted.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {

            @Override
            public void onGranted() {
                showDialog(getString(R.string.download_ing));
                Downloader.newTask(mContext)
                    .url(wallPath)
                    .saveToPublic(true)
                    .fileName(System.currentTimeMillis() + ".jpg")
                    .start(mCallback);
            }
        }).request();
    }

    /**
     * onStart and onProgress do nothing, so the loading dialog stays until onComplete or onFail
     * dismisses it.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(int taskId) {

        }

        @Override
        public void onProgress(long current, long total, int progress) {

        }

        @Override
        public void onComplete(@NonNull Uri path) {
            dismissDialog();
            isSave = true;
            ToastUtils.showShort(R.string.download_suc);
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_def);
        }
    };

}
