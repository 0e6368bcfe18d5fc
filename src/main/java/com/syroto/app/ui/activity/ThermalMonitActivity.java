/*
 * Hosts a two-tab thermal monitoring screen: a device list page and an alarm event page, each a
 * fragment inside a paging view with a custom tab strip. initView builds the pages, attaches the
 * adapter, installs tab views with an icon and title, and opens the second page when the launching
 * intent asks for it. changeTabFlag updates a count badge on the second tab and can be called from
 * outside once the tab strip is bound.
 */
package com.syroto.app.ui.activity;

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
import com.syroto.app.ui.fragment.ThermalWarnFragment;
import com.syroto.app.ui.fragment.VideoListFragment;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ThermalMonitActivity extends MvpActivity {
    @BindView(R.id.sv_video)
    ScrollViewPager mViewPager;
    @BindView(R.id.tab_video)
    SmartTabLayout tabVideo;

    private FragmentPagerItemAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        final LayoutInflater inflater = LayoutInflater.from(this);
        final int[] tabIcons = {R.drawable.tab_icon_device, R.drawable.tab_icon_second};
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.tab_device_list, VideoListFragment.class)
                .add(R.string.tab_vwarn_event, ThermalWarnFragment.class)
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // Keeping as many pages offscreen as there are pages (2) means neither fragment is torn
        // down when swiping between them.
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(adapter);
        final int[] tabTitles = {R.string.tab_device_list, R.string.tab_vwarn_event};

        // The custom provider must be set before setViewPager, which creates the tab views from
        // it.
        tabVideo.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                ImageView imgIcon = view.findViewById(R.id.img_icon);
                // The position modulo the array length picks icon and title; with two pages and
                // two entries, position 0 gets the device icon and title, and 1 gets the second
                // pair.
                imgIcon.setBackgroundResource(tabIcons[position % tabIcons.length]);
                TextView txtTitle = view.findViewById(R.id.txt_title);
                txtTitle.setText(tabTitles[position % tabTitles.length]);
                return view;
            }
        });
        tabVideo.setViewPager(mViewPager);

        //告警通知
        int index = getIntent().getIntExtra("index", 0);
        if (index == 1) {
            mViewPager.setCurrentItem(1);
        }

    }

    /**
     * 更新tab小红点
     */
    public void changeTabFlag(int count) {
        // Skipped while the tab strip is not bound. A count of 150 shows "99+", 7 shows "7", and 0
        // or less hides the badge.
        if (tabVideo != null) {
            // Tab 1 is the alarm event tab, whose inflated item layout holds the txt_badge view.
            TextView textView = tabVideo.getTabAt(1).findViewById(R.id.txt_badge);
            if (count > 0) {
                textView.setVisibility(View.VISIBLE);
                if (count > 99) {
                    textView.setText("99+");
                } else {
                    textView.setText(count + "");
                }
            } else {
                textView.setVisibility(View.GONE);
            }

        }

    }


    @Override
    protected int getContentView() {
        return R.layout.act_thermal_monit;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    @Override
    protected BasePresent createPresenter() {
        return null;
    }
}
