/*
 * Screen with two swipeable tabs, a device list and an alarm-event list, each backed by a
 * fragment. Each tab uses a custom view with an icon and a title. An "index" extra of 1 opens the
 * screen on the second tab. It has no presenter, and other code can call changeTabFlag to set the
 * badge count on the second tab.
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
import com.syroto.app.ui.fragment.SmokeListFragment;
import com.syroto.app.ui.fragment.SmokeWarnFragment;
import com.syroto.app.widget.ScrollViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class SmokeActivity extends MvpActivity{

    private static final String TAG = "SmokeActivity";
    @BindView(R.id.sv_video)
    ScrollViewPager mViewPager;//分页容器

    private FragmentPagerItemAdapter adapter;

    @BindView(R.id.tab_video)
    SmartTabLayout tabVideo;//切换标签

    /**
     * Start tab read from the intent. Only 1 has an effect; any other value leaves the first tab
     * selected.
     */
    public int index=0;
    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_thermal_monit;
    }

    @Override
    protected void initView() {
        super.initView();
        index=getIntent().getIntExtra("index",0);
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Icons are matched to tabs by position, so this array must stay in the same order as the
        // pages added below.
        final int [] imageResId ={
                R.drawable.tab_icon_device,
                R.drawable.tab_icon_second
        };
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add(R.string.tab_device_list, SmokeListFragment.class)//设备列表
                .add(R.string.tab_vwarn_event, SmokeWarnFragment.class)//报警事件
                .create();

        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        // A limit equal to the page count keeps both fragments alive while the other tab is shown,
        // so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(adapter);

        tabVideo.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                final int [] stringResId ={
                        R.string.tab_device_list,
                        R.string.tab_vwarn_event
                };
                //创建自定义tab
                View view = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                ImageView     icon    = view.findViewById(R.id.img_icon);
                // The modulo keeps the index in range if more tabs are added than there are icons
                // or titles; with two tabs it changes nothing.
                icon.setBackgroundResource(imageResId[position % imageResId.length]);
                TextView title = view.findViewById(R.id.txt_title);
                title.setText(stringResId[position % stringResId.length]);
                return view;
            }
        });
        // Runs after setCustomTabView so the tabs are built from the custom layout.
        tabVideo.setViewPager(mViewPager);
        if (index==1)
            mViewPager.setCurrentItem(1);
    }

    @Override
    public void onResponseError(ResponseError error) {

    }

    /**
     * 更新第二个标签上的角标数字，大于99显示99+，不大于0时隐藏
     */
    public void changeTabFlag(int flag) {
        // The null check skips the update when the tab strip is not bound. getTabAt(1) expects a
        // second tab whose layout contains txt_badge. For example, 150 shows "99+", 7 shows "7",
        // and 0 hides the badge.
        if (null != tabVideo) {
            View view = tabVideo.getTabAt(1);
            TextView text_flag = view.findViewById(R.id.txt_badge);
            if (flag <= 0) {
                text_flag.setVisibility(View.GONE);
            } else {
                text_flag.setVisibility(View.VISIBLE);
                if (flag > 99) {
                    text_flag.setText("99" + "+");
                } else {
                    text_flag.setText(flag + "");
                }
            }

        }
    }
}
