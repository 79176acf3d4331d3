/*
 * Displays a paged list of wallpapers fetched from a remote tag-resource API in a two-column
 * staggered grid. Pull-to-refresh resets the shared page counter to 1 and replaces the list, while
 * load-more increments it and appends. The result callback in getData decides between replacing
 * and appending by reading page when the response arrives. Tapping an item's download area asks
 * for media permission and saves its thumbnail URL to public storage; tapping its look area stores
 * the URL in a static field and opens the preview screen.
 */
package flc.ast.fragment;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.stark.downloader.Downloader;
import com.stark.downloader.FailCause;

import f4.a_2;

import flc.ast.activity.PreviewImgActivity;
import flc.ast.adapter.WallAdapter;
import flc.ast.databinding.FragmentWallBinding;

import java.util.List;


import sjfp.danmu.shengl.R;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;


public class WallFragment extends BaseNoModelFragment<FragmentWallBinding> {
    private WallAdapter wallAdapter;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore; the indicator closes after
     * 200 ms whether or not the request has answered.
     */
    private int refreshTime = 200;
    /**
     * Shared by both listeners and the getData callback; page 1 means "replace", any higher value
     * means "append".
     */
    private int page = 1;

    @Override
    public void initData() {
        // The first page is requested before the refresh listeners are attached.
        getData();

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        // one listener serves both pull-to-refresh and load-more
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }
        });
        mDataBinding.refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.container);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mDataBinding.rvList.setLayoutManager(manager);
        wallAdapter = new WallAdapter();
        mDataBinding.rvList.setAdapter(wallAdapter);
        // Registering these child ids makes taps on them reportable by id, which the switch in
        // onItemClickCallback branches on.
        wallAdapter.addChildClickViewIds(R.id.rlWallItemLook, R.id.rlWallItemDownload);
        wallAdapter.setOnItemClickListener(this);
        wallAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_wall;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.rlWallItemDownload:
                downImg(wallAdapter.getItem(position).getThumbnail_url());
                break;
            case R.id.rlWallItemLook:
                PreviewImgActivity.wallPath = wallAdapter.getItem(position).getThumbnail_url();
                startActivity(PreviewImgActivity.class);
                break;
        }
    }

    /**
     * One callback serves every download; start and progress are ignored, and both completion and
     * failure close the progress dialog opened in downImg.
     */
    private final Downloader.ICallback mCallback = new Downloader.ICallback() {
        @Override
        public void onStart(final int max) {

        }

        @Override
        public void onProgress(final long downloadBytes, final long totalBytes, final int percent) {

        }

        @Override
        public void onComplete(@NonNull Uri uri) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_suc);
        }

        @Override
        public void onFail(FailCause cause) {
            dismissDialog();
            ToastUtils.showShort(R.string.download_def);
        }
    };

    /**
     * The download starts only inside onGranted. The file name is the current time in milliseconds
     * plus ".jpg", so downloads made at different instants get distinct names.
     */
    private void downImg(String url) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                showDialog(getString(R.string.download_ing));
                Downloader.newTask(mContext).url(url).saveToPublic(true).fileName(System.currentTimeMillis() + ".jpg").start(mCallback);
            }
        }).request();
    }

    private void getData() {
        // Requests ten items for the current page.
        StkApi.getTagResourceList(null, "https://api.example/resource/getTagResourceList/lBpth6w8jws", StkApi.createParamMap(page, 10), new a_2() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List list = (List) data;
                // A failed, null or empty response leaves the grid untouched. Otherwise page 1
                // replaces the list and later pages append, for example page 3 adds the third
                // batch of ten after the first twenty.
                if (success && list != null && list.size() != 0) {
                    if (page == 1) {
                        wallAdapter.setList(list);
                    } else {
                        wallAdapter.addData(list);
                    }
                }
            }
        });
    }

}
