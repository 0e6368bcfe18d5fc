/*
 * Hosts three fragments, PowerMonitorFragment, ElecAnalysisFragment and PowerQualityFragment, in a
 * swipeable pager with custom icon tabs. initView links the tab strip to the pager. A page
 * listener remembers the last selected page other than the third, so changeViewPager can return to
 * it. The activity has no presenter of its own and ignores response errors.
 */
package com.syroto.app.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.syroto.app.ui.fragment.ElecAnalysisFragment;
import com.syroto.app.ui.fragment.PowerMonitorFragment;
import com.syroto.app.ui.fragment.PowerQualityFragment;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class EnergyManaActivity extends MvpActivity {
    @BindView(R.id.viewpager)
    ScrollViewPager viewpager;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout viewpagerTab;

    private FragmentPagerItemAdapter adapter;
    /**
     * Last selected page other than index 2. It starts at 0, the first page.
     */
    private int lastFrag;

    @Override
    protected void initView() {
        super.initView();
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The icons are listed in the same order as the pages added below, and the icon for a tab
        // is picked by its position modulo the array length.
        final int[] tabIcons = {R.drawable.tab_icon_enery_first, R.drawable.tab_icon_enery_second, R.drawable.tab_icon_enery_thrid};
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.tab_power_monitor, PowerMonitorFragment.class)
                .add(R.string.tab_elec_analysis, ElecAnalysisFragment.class)
                .add(R.string.tab_power_quality, PowerQualityFragment.class)
                .create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The offscreen limit equals the page count, three, so every fragment stays alive while
        // tabs are switched.
        viewpager.setOffscreenPageLimit(pages.size());
        viewpager.setAdapter(adapter);
        viewpagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                ImageView icon = view.findViewById(R.id.img_icon);
                icon.setBackgroundResource(tabIcons[position % tabIcons.length]);
                TextView title = view.findViewById(R.id.txt_title);
                // Titles use the same string ids as the pages, indexed by position modulo 3, so
                // tab 1 shows the second title.
                title.setText(new int[]{R.string.tab_power_monitor, R.string.tab_elec_analysis, R.string.tab_power_quality}[position % 3]);
                return view;
            }
        });
        viewpagerTab.setViewPager(viewpager);
        viewpagerTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the PowerQualityFragment page. It is never recorded, so lastFrag
                // always names page 0 or 1.
                if (position != 2) {
                    lastFrag = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_elec_safe;
    }

    /**
     * Leaves the current page for the page viewed last before the quality page, or the first page
     * if no other page was selected.
     */
    public void changeViewPager() {
        viewpager.setCurrentItem(lastFrag);
    }

    @Override
    protected BasePresent createPresenter() {
        // Returns no presenter; this activity makes no requests of its own.
        return null;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }
}
