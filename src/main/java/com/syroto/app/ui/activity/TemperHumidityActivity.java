/*
 * Shows two fragment pages, a device list and a warning-event list, in a swipeable pager under a
 * tab strip whose tabs are inflated with an icon and a title each. initView builds the pages,
 * attaches the adapter, installs the custom tab provider and then links the strip to the pager. An
 * intent extra can open the second page first. changeTabFlag later updates a count badge on the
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
import com.syroto.app.ui.fragment.TempHumListFragment;
import com.syroto.app.ui.fragment.TempHumWarnFragment;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Description: 环境特征点监控
 */
public class TemperHumidityActivity extends MvpActivity {


    @BindView(R.id.sv_video)
    ScrollViewPager mViewPager;
    @BindView(R.id.tab_video)
    SmartTabLayout tabVideo;
    private FragmentPagerItemAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.act_thermal_monit;
    }

    @Override
    protected void initView() {
        super.initView();
        final LayoutInflater inflater = LayoutInflater.from(this);
        final int[] tabIcons = {
                R.drawable.tab_icon_device,
                R.drawable.tab_icon_second
        };
        /**
         * FragmentPagerItem 是对普通fragment 的包装
         */
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.tab_device_list, TempHumListFragment.class)
                .add(R.string.tab_vwarn_event, TempHumWarnFragment.class)
                .create();


        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The cache limit equals the page count (2 here), so both fragments stay alive instead of
        // being rebuilt when the user swipes away and back.
        mViewPager.setOffscreenPageLimit(pages.size());//设置缓存数量
        mViewPager.setAdapter(adapter);

        final int[] tabTitles = {
                R.string.tab_device_list,
                R.string.tab_vwarn_event
        };
        tabVideo.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View tabView = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                ImageView icon = tabView.findViewById(R.id.img_icon);
                // The modulo keeps the index inside the array; with two pages, positions 0 and 1
                // map straight to their icon and title.
                icon.setBackgroundResource(tabIcons[position % tabIcons.length]);
                TextView title = tabView.findViewById(R.id.txt_title);
                title.setText(tabTitles[position % tabTitles.length]);
                return tabView;
            }
        });
        // The tab provider is registered before this call, because setViewPager builds the tab
        // views through it.
        tabVideo.setViewPager(mViewPager);
        // A missing extra gives 0; only the value 1 opens the second page, and any other value
        // leaves the first page showing.
        int index = getIntent().getIntExtra("index", 0);
        if (index == 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Shows the count on the second tab's badge: 0 or a negative hides it, 1 to 99 show the
     * number, and anything larger, e.g. 150, shows "99+". Nothing happens while tabVideo is null.
     */
    public void changeTabFlag(int value) {
        if (null != tabVideo) {
            View root = tabVideo.getTabAt(1);
            TextView txtBadge = root.findViewById(R.id.txt_badge);
            if (value > 0) {
                txtBadge.setVisibility(View.VISIBLE);
                if (value > 99) {
                    txtBadge.setText("99+");
                } else {
                    txtBadge.setText(""+value);
                }
            }else{
                txtBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes nothing into outState and does not call the superclass method.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * No presenter is created for this screen.
     */
    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }
}
