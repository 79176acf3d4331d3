/*
 * Runs a two-tab home screen. initView routes both tab clicks to onClickCallback, finds or creates
 * the two fragments by tag, adds any that are not attached yet to the same container, and commits
 * at once; it then calls selectTab(0). Each later tab click calls selectTab, which commits a
 * hide/show transaction and sets both tabs' selected state and text colour. The fragment fields
 * are shared between initView and selectTab, so selectTab may only run after initView has set
 * them.
 */
package flc.ast;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.PictureFragment;
import flc.ast.fragment.WallFragment;

import sjfp.danmu.shengl.R;

/**
 * Start screen: the records page and the wallpaper page share one container, switched by the two
 * tabs at the bottom. Both fragments are kept; the tabs only show one and hide the other.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Each fragment is added under a fixed tag, so after the activity is recreated initView finds
     * the restored instance instead of adding a second copy.
     */
    private static final String TAG_PICTURE = "picture";
    private static final String TAG_WALL = "wall";

    /**
     * Set only in initView. selectTab dereferences both fields, so a tab click before initView
     * would throw a NullPointerException.
     */
    private PictureFragment pictureFragment;
    private WallFragment wallFragment;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomePicture.setOnClickListener(this);
        mDataBinding.tvHomeWall.setOnClickListener(this);

        FragmentManager fm = getSupportFragmentManager();
        Fragment p = fm.findFragmentByTag(TAG_PICTURE);
        Fragment w = fm.findFragmentByTag(TAG_WALL);
        // instanceof is false for null as well as for a fragment of another type, so a missing tag
        // leads to a new instance.
        pictureFragment = p instanceof PictureFragment ? (PictureFragment) p : new PictureFragment();
        wallFragment = w instanceof WallFragment ? (WallFragment) w : new WallFragment();
        FragmentTransaction ft = fm.beginTransaction();
        // A restored fragment is already added, and adding it again in the same container would
        // fail. So only fragments that are not yet attached are added.
        if (!pictureFragment.isAdded()) {
            ft.add(R.id.fragmentContainer, pictureFragment, TAG_PICTURE);
        }
        if (!wallFragment.isAdded()) {
            ft.add(R.id.fragmentContainer, wallFragment, TAG_WALL);
        }
        ft.hide(wallFragment).show(pictureFragment);
        // commitNow applies the transaction synchronously, so both fragments are attached before
        // selectTab starts its own transaction.
        ft.commitNow();
        // Re-applies the same hide/show. It is also the only place that sets the initial highlight
        // and colours of the tabs.
        selectTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // Clicks from any other view match no case and change nothing.
        switch (v.getId()) {
            case R.id.tvHomePicture:
                selectTab(0);
                break;
            case R.id.tvHomeWall:
                selectTab(1);
                break;
        }
    }

    /**
     * 0 shows the records page, 1 the wallpaper page; the chosen tab is highlighted.
     */
    private void selectTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (index == 0) {
            ft.hide(wallFragment).show(pictureFragment);
        } else {
            ft.hide(pictureFragment).show(wallFragment);
        }
        // Applies the switch immediately and does not throw if the activity's state has already
        // been saved, for example on a late click.
        ft.commitNowAllowingStateLoss();
        mDataBinding.tvHomePicture.setSelected(index == 0);
        mDataBinding.tvHomeWall.setSelected(index == 1);
        // The chosen tab gets #8FD8FF and the other tab white. For index 1, the picture tab
        // becomes white and the wall tab light blue.
        mDataBinding.tvHomePicture.setTextColor(Color.parseColor(index == 0 ? "#8FD8FF" : "#FFFFFF"));
        mDataBinding.tvHomeWall.setTextColor(Color.parseColor(index == 1 ? "#8FD8FF" : "#FFFFFF"));
    }
}
