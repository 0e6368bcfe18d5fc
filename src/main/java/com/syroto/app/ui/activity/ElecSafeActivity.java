/*
 * Builds a bottom-tab screen of fragment pages and routes push or deep-link requests into it.
 * initView first builds the pager and its custom tabs, then reads either the intent's data URI or
 * its extras. From the "type" value it sets AppContext's isBreaker flag and posts a sticky
 * PushEvent, or it opens another screen and finishes. EventBus handlers keep errorNum and warnNum
 * up to date and redraw the badge on tab 1. Other handlers move the pager to a given page.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.event.BindEventBus;
import com.syroto.app.model.event.EventDetailSucc;
import com.syroto.app.model.event.FragChangeIndex;
import com.syroto.app.model.event.MainMsgEvent;
import com.syroto.app.model.event.PushEvent;
import com.syroto.app.model.event.SwitchEvent;
import com.syroto.app.ui.fragment.DataMonitorFragment;
import com.syroto.app.ui.fragment.ElecAnalysisFragment;
import com.syroto.app.ui.fragment.EventDetailFragment;
import com.syroto.app.ui.fragment.HomeFragment1;
import com.syroto.app.ui.fragment.VideoMonitorFragment;
import com.syroto.app.widget.ScrollViewPager;
import com.google.common.base.Strings;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ElecSafeActivity extends MvpActivity{
    private static final String TAG = "ElecSafeActivity";
    @BindView(R.id.viewpager)
    ScrollViewPager mViewPager;
    @BindView(R.id.viewpager_tab)
    SmartTabLayout mViewpagerTab;

    /**
     * Kept as a field so the pager adapter lives as long as the activity.
     */
    private FragmentPagerItemAdapter adapter;
    /**
     * The video monitor page is added only when this is true at the moment initView runs.
     */
    private boolean isOpen = false;
    /**
     * errorNum and warnNum are summed by changeTabFlag to fill the badge.
     */
    public int errorNum;  //故障
    public int warnNum;   //告警
    public boolean isFlag;
    /**
     * Set only from the "breakerType" extra on the non-URI path, and 0 when that extra is missing.
     */
    public int breakerType = 0;

    @Override
    protected BasePresent createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_elec_safe;
    }

    @Override
    public void onResponseError(ResponseError e) {

    }

    @Override
    protected void initView() {
        super.initView();
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Icons and titles are paired by position. The tab provider indexes them modulo their
        // length, so a position past the end wraps around instead of throwing.
        int[] tabIcons = {R.drawable.tab_icon_first, R.drawable.tab_icon_second, R.drawable.tab_icon_third, R.drawable.tab_icon_enery_second, R.drawable.tab_icon_four};
        int[] tabTitles = {R.string.tab_home, R.string.tab_event, R.string.tab_monitor, R.string.elec_monitor, R.string.tab_video_monitor};

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this)
                .add(R.string.tab_home, HomeFragment1.class)
                .add(R.string.tab_event, EventDetailFragment.class)
                .add(R.string.tab_monitor, DataMonitorFragment.class)
                .add(R.string.elec_monitor, ElecAnalysisFragment.class);
        // With isOpen false there are four pages, and the fifth icon and title are never reached.
        if(isOpen){
            creator.add(R.string.tab_video_monitor, VideoMonitorFragment.class);
        }
        FragmentPagerItems pages = creator.create();
        adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // Keeping every page alive means no fragment is destroyed and rebuilt when the user moves
        // between tabs.
        mViewPager.setOffscreenPageLimit(pages.size());
        mViewPager.setAdapter(adapter);
        mViewpagerTab.setCustomTabView(new SmartTabLayout.TabProvider() {

            public View createTabView(final ViewGroup container, final int position, final android.support.v4.view.PagerAdapter adapter) {
                View view = inflater.inflate(R.layout.layout_navigation_bottom_item, container, false);
                ImageView icon = view.findViewById(R.id.img_icon);
                icon.setBackgroundResource(tabIcons[position % tabIcons.length]);

                TextView title = view.findViewById(R.id.txt_title);
                title.setText(tabTitles[position % tabTitles.length]);
                return view;
            }

        });
        // Attached after setCustomTabView so that the tabs are built with the custom layout.
        mViewpagerTab.setViewPager(mViewPager);

        if(getIntent()!=null){
            Uri uri = getIntent().getData();
            String type;
            String companyId;
            // A data URI means the screen was opened from a link. Its arguments then come from
            // query parameters and the session is checked first.
            if(uri != null){
                type = uri.getQueryParameter("type");
                companyId = uri.getQueryParameter("companyId");
                // With no access token the user is sent to login. The return skips all push
                // handling.
                if (Strings.isNullOrEmpty(AppCookie.getAccessToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                    return;
                } else if (AppCookie.getCompany() == null || companyId == null || !companyId.equals(AppCookie.getCompany().getId())) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    return;
                }
            }else{
                // Without a URI, the same values are read from extras, and breakerType is read
                // only on this path.
                type = getIntent().getStringExtra("type");
                companyId = getIntent().getStringExtra("companyId");
                breakerType = getIntent().getIntExtra("breakerType", 0);
            }
            // "error" and "breaker_error" both post PushEvent code 0, and "fault" and
            // "breaker_fault" both post code 1. They differ only in the isBreaker flag. The event
            // is sticky, so a page that registers later still receives it.
            if (type != null) {
                if (type.equals("error")) {
                    AppContext.getContext().isBreaker = false;
                    EventBus.getDefault().postSticky(new PushEvent(0, companyId, true));
                } else if (type.equals("fault")) {
                    AppContext.getContext().isBreaker = false;
                    EventBus.getDefault().postSticky(new PushEvent(1, companyId, true));
                }else if("breaker_error".equals(type)){
                    AppContext.getContext().isBreaker = true;
                    EventBus.getDefault().postSticky(new PushEvent(0, companyId, true));
                }else if("breaker_fault".equals(type)){
                    AppContext.getContext().isBreaker = true;
                    EventBus.getDefault().postSticky(new PushEvent(1, companyId, true));
                }else if("wtgl_error".equals(type)){
                    Intent intent = new Intent(this, TemperFiberActivity.class);
                    intent.putExtra("index", 1);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Because the subscription is sticky, the last MainMsgEvent posted is delivered on
     * registration, so the badge is right even if the counts were posted before this screen
     * opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//ThreadMode is optional
    public void onMessageChanged(MainMsgEvent mainMsgEvent) {
        warnNum = mainMsgEvent.getWarnNum();
        errorNum = mainMsgEvent.getErrorNum();
        changeTabFlag();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode is optional
    public void onEventDetailSucc(EventDetailSucc eventDetailSucc) {
        // Type 3 replaces only warnNum and type 4 replaces only errorNum. Any other type leaves
        // both counts as they are but still redraws the badge.
        if(eventDetailSucc.getType() == 3){
            warnNum = eventDetailSucc.getNum();
        }else if(eventDetailSucc.getType() == 4){
            errorNum = eventDetailSucc.getNum();
        }
        changeTabFlag();
    }

    public void changeTabFlag(){
        // Example: errorNum 60 and warnNum 45 sum to 105, which is over 99, so the badge reads
        // "99+". A sum of 0 or less hides the badge.
        int num = errorNum+warnNum;
        if(mViewpagerTab != null){
            // Tab 1 is the event page. Its tab view must contain a txt_badge view.
            TextView txtBadge = mViewpagerTab.getTabAt(1).findViewById(R.id.txt_badge);
            if(num > 0){
                txtBadge.setVisibility(View.VISIBLE);
                if(num > 99){
                    txtBadge.setText("99+");
                }else{
                    txtBadge.setText(num+"");
                }
            }else{
                txtBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no thread mode given, EventBus runs this on whichever thread posts the event, and the
     * index is passed straight to the pager.
     */
    @Subscribe
    public void onChangeIndex(FragChangeIndex fragChangeIndex){
        mViewPager.setCurrentItem(fragChangeIndex.getIndex());
    }

    @Subscribe
    public void onSwitchEvent(SwitchEvent switchEvent) {
        mViewPager.setCurrentItem(1);
    }

    /**
     * Any PushEvent, whatever its code, switches to the event page at position 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode is optional
    public void onPushEvent(PushEvent pushEvent) {
        mViewPager.setCurrentItem(1);
    }

    public ScrollViewPager getViewPager(){
        return mViewPager;
    }
}
