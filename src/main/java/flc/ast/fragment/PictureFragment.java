/*
 * Shows a gallery banner above a three-column grid of saved PNG records from the app's internal
 * "myRecord" folder, with a zoomable viewer dialog and a confirm-to-clear dialog. Both dialogs are
 * built once in initView and reused; every click, from the views inside the dialogs or from the
 * grid, is routed to onClickCallback or onItemClickCallback. The record list is rebuilt from disk
 * by getRecord on each resume and after a clear, so the grid always mirrors the folder's current
 * contents. Tapping a banner page opens the picture-selection screen with that page's index passed
 * through a static field.
 */
package flc.ast.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import flc.ast.activity.SelPictureActivity;
import flc.ast.adapter.MyBannerAdapter;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.FragmentPictureBinding;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import sjfp.danmu.shengl.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    /**
     * Created once in lookDialog; each grid tap loads a new image into dialogImg and shows this
     * same dialog again.
     */
    private Dialog myLookDialog;

    private ImageViewTouch dialogImg;
    private Dialog myTipDialog;

    /**
     * Rebuilt from scratch by each getRecord call; its size also decides whether the clear button
     * opens the confirmation dialog.
     */
    private List<MyRecordBean> listShow = new ArrayList<>();

    private RecordAdapter recordAdapter;

    /**
     * Clears listShow and rescans the folder for files ending in ".png", without recursion
     * (false), then shows the grid or the no-data text. For example, a folder holding two PNGs and
     * one JPG yields two entries and a visible grid.
     */
    private void getRecord() {
        listShow.clear();
        // load the saved records from the myRecord folder
        String path = PathUtils.getInternalAppFilesPath() + "/myRecord";
        List<File> listImg = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(path), new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".png");
            }
        }, false);
        if (listImg.size() > 0) {
            for (File file : listImg) {
                listShow.add(new MyRecordBean(file.getPath()));
            }
        }

        // When nothing is found, the grid is hidden rather than given an empty list, so only the
        // no-data text shows.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.rvList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        setBanner();

        // clear the temporary folder
        String tempPath = PathUtils.getInternalAppFilesPath() + "/myTemp";
        // Emptied every time this fragment initialises its data, so files left in the temporary
        // folder do not outlive a fragment setup.
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(tempPath));
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.container5);

        mDataBinding.ivClear.setOnClickListener(this);
        // Three cells per row.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);

        // The dialogs must exist before any click arrives, because the click handlers use their
        // fields without null checks.
        tipDialog();
        lookDialog();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rescanning here lets records saved by other screens appear when the user returns to this
        // one.
        getRecord();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogLookClose:
                myLookDialog.dismiss();
                break;
            case R.id.ivPictureClear:
                // With no records loaded, the confirmation dialog is never shown.
                if (listShow.size() == 0) {
                    return;
                }
                myTipDialog.show();
                break;
            case R.id.tvDialogTipCancel:
                myTipDialog.dismiss();
                break;
            // Confirm deletes every file in the folder synchronously. Then, 500 ms later, it hides
            // the progress dialog and rescans, which finds no PNGs and switches to the no-data
            // text.
            case R.id.tvDialogTipRight:
                myTipDialog.dismiss();
                showDialog(getString(R.string.clear_record_ing));

                FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/myRecord"));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        getRecord();
                    }
                }, 500);
                break;
        }
    }

    /**
     * Centred dialog at 90% of screen width, for example 972 px on a 1080 px wide screen. Being
     * non-cancelable, it closes only through the close icon handled in onClickCallback.
     */
    private void lookDialog() {
        myLookDialog = new Dialog(mContext, R.style.DialogStyle);
        View vDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_look, null);
        myLookDialog.setContentView(vDialog);
        myLookDialog.setCancelable(false);
        Window window = myLookDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(lp);
        dialogImg = vDialog.findViewById(R.id.ivDialogLookImg);
        // Scales the image to fit the dialog when it is first shown; the view still allows
        // zooming.
        dialogImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        ImageView ivClose = vDialog.findViewById(R.id.ivDialogLookClose);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Glide loads the record's file path straight into the zoomable view before the dialog
        // appears.
        Glide.with(mContext).load(recordAdapter.getItem(position).getPath()).into(dialogImg);
        myLookDialog.show();
    }

    /**
     * Three drawables are shown as banner pages with a gallery effect: 50 px neighbour widths, a
     * 20 px page margin and a 0.8 scale for side pages. Auto-looping is turned off.
     */
    private void setBanner() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.tpmh1);
        list.add(R.drawable.zypj1);
        list.add(R.drawable.ctpj1);
        MyBannerAdapter bannerAdapter = new MyBannerAdapter(list, mContext);
        mDataBinding.banner.setAdapter(bannerAdapter);
        mDataBinding.banner.setBannerGalleryEffect(50, 50, 20, 0.8f);
        mDataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The index is stored in a static field before launching, so the selection screen
                // reads which banner (0, 1 or 2) was tapped.
                SelPictureActivity.kind = position;
                startActivity(SelPictureActivity.class);
            }
        });
        mDataBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Writing the selected index into the adapter and refreshing all pages lets the
                // adapter draw the current page differently from the others.
                bannerAdapter.position = position;
                bannerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mDataBinding.banner.isAutoLoop(false);
        mDataBinding.banner.start();
    }

    /**
     * Bottom-anchored confirmation dialog at 90% width, raised 80 px from the bottom edge by lp.y
     * under BOTTOM gravity. Both buttons report to onClickCallback.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View vDialog = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
        myTipDialog.setContentView(vDialog);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9);
        lp.y = 80;
        window.setAttributes(lp);
        TextView tvTitle = vDialog.findViewById(R.id.tvDialogTipTitle);
        tvTitle.setBackground(null);
        tvTitle.setText(R.string.tip_title);
        TextView tvText = vDialog.findViewById(R.id.tvDialogTipText);
        tvText.setText(R.string.tip_text3);
        TextView tvLeft = vDialog.findViewById(R.id.tvDialogTipCancel);
        TextView tvRight = vDialog.findViewById(R.id.tvDialogTipRight);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }
}
