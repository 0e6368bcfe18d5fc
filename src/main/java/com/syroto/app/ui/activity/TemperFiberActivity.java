/*
 * Hosts two fiber temperature pages, a device list fragment and an abnormal list fragment, in a
 * paging view with custom tabs that each have an icon and a title. The screen has no presenter. An
 * "index" extra of 1 opens the second page. changeTabFlag shows or hides a count badge on the
 * second tab.
 */
package com.syroto.app.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.ui.fragment.TempFiberListFragment;
import com.syroto.app.ui.fragment.TempFiberWarnFragment;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 光纤测温
 */

public class TemperFiberActivity extends MvpActivity {
    @BindView(R.id.sv_video)
    ScrollViewPager mViewPager;
    @BindView(R.id.tab_video)
    SmartTabLayout tabVideo;
    private FragmentPagerItemAdapter adapter;

    @Override
    protected BasePresent createPresenter() {
        // No presenter is created for this screen, and onResponseError below does nothing.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_thermal_monit;
    }

    @Override
    protected void initView() {
        super.initView();
        final LayoutInflater inflater = LayoutInflater.from(this);
        final int[] tabIcons = new int[]{R.drawable.tab_icon_device, R.drawable.tab_icon_second
        };

        final FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.tab_device_list, TempFiberListFragment.class)
                .add(R.string.tab_abnormal, TempFiberWarnFragment.class)
                .create();

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        // The limit equals the page count (two), so both fragments stay alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(adapter);
        final int[] tabTitles = new int[]{R.string.tab_device_list, R.string.tab_abnormal};
        tabVideo.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position,
                                      PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.layout_navigation_bottom_item,
                        container, false);
                ImageView icon = view.findViewById(R.id.img_icon);
                // The modulo keeps the lookup inside the arrays; with two tabs, positions 0 and 1
                // map directly.
                icon.setBackgroundResource(tabIcons[position % tabIcons.length]);

                TextView title = view.findViewById(R.id.txt_title);
                title.setText(tabTitles[position % tabTitles.length]);
                return view;
            }
        });
        tabVideo.setViewPager(mViewPager);
        // The default is 0, and only 1 moves to the abnormal page; any other value stays on the
        // first page.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    public void changeTabFlag(int count) {
        if (tabVideo != null) {
            // The badge lives in the custom tab layout of the second tab.
            TextView badge = tabVideo.getTabAt(1).findViewById(R.id.txt_badge);
            if (count > 0) {
                badge.setVisibility(View.VISIBLE);
                // For example, 150 is shown as "99+", 5 as "5", and 0 or a negative count hides
                // the badge.
                if (count > 99) {
                    badge.setText("99+");
                } else {
                    badge.setText(count + "");
                }
            } else {
                badge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * super is not called, so neither view nor fragment state is saved; after recreation the pager
     * builds fresh fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    @Override
    public void onResponseError(ResponseError error) {

    }
}
