/*
 * Shows two swipeable pages in a ViewPager, a device list and a warning list, under a
 * SmartTabLayout strip whose tabs use a custom icon-and-title layout. The intent's "index" extra
 * picks which page opens first, and changeTabFlag lets other code set the badge on the second tab.
 * No presenter is used.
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
import com.syroto.app.ui.fragment.FlameGasListFragment;
import com.syroto.app.ui.fragment.FlameGasWarnFragment;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class FlameGasActivity extends MvpActivity {
    @BindView(R.id.tab_video)
    SmartTabLayout tabVideo;
    @BindView(R.id.sv_video)
    ScrollViewPager mViewPager;
    private FragmentPagerItemAdapter adapter;
    /**
     * Page to open first, read from the intent; only the value 1 moves away from the first page.
     */
    public int index = 0;


    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_thermal_monit;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    @Override
    protected void initView() {
        super.initView();
        index = getIntent().getIntExtra("index", 0);

        final LayoutInflater inflater = LayoutInflater.from(this);
        // 菜单图标
        final int[] tabIcons = new int[]{
                R.drawable.tab_icon_device,
                R.drawable.tab_icon_second
        };

        FragmentPagerItems pages = FragmentPagerItems.with(this).
                add(R.string.tab_device_list, FlameGasListFragment.class).
                add(R.string.tab_vwarn_event, FlameGasWarnFragment.class)
                .create();

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);


        // The offscreen limit equals the page count, so both fragments stay alive while the user
        // switches pages.
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(adapter);

        // 菜单标题
        final int[] tabTitles = new int[]{
                R.string.tab_device_list,
                R.string.tab_vwarn_event
        };

        tabVideo.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                final View tabView = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                ImageView icon = tabView.findViewById(R.id.img_icon);
                // Icons and titles are picked by position, wrapped by modulo; with two pages,
                // positions 0 and 1 map straight to the array entries.
                icon.setBackgroundResource(tabIcons[position % tabIcons.length]);

                TextView title = tabView.findViewById(R.id.txt_title);
                title.setText(tabTitles[position % tabTitles.length]);
                return tabView;
            }
        });
        // setViewPager builds the tabs, so the custom tab provider has to be set before this call.
        tabVideo.setViewPager(mViewPager);
        if (index == 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Sets the badge on the second tab: above 99 it shows "99+" (for example for 150), from 1 to
     * 99 it shows the number, and zero or a negative count hides it. It does nothing before the
     * tab layout is bound.
     */
    public void changeTabFlag(int num) {
        if (tabVideo != null) {
            TextView txtTabBadge = tabVideo.getTabAt(1).findViewById(R.id.txt_badge);
            if (num > 0) {
                txtTabBadge.setVisibility(View.VISIBLE);
                if (num > 99) {
                    txtTabBadge.setText("99+");
                } else {
                    txtTabBadge.setText(num + "");
                }
            } else {
                txtTabBadge.setVisibility(View.GONE);
            }
        }

    }
}
