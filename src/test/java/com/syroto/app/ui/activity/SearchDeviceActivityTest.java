/*
 * Tests SearchDeviceActivity, which setUp reaches by logging in as user, opening tab 2 of
 * ElecSafeActivity and tapping DataMonitorFragment's menu icon. The search helper sets the query
 * and then fires the IME search action on the SearchView's inner text field, so each search runs
 * on submit. The cases cover a keyword that matches two monitors, an empty keyword, a keyword with
 * no match, and a search that fails after the server is stopped.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.shows;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.fragment.DataMonitorFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchDeviceActivityTest {
    /**
     * A new instance is assigned in setUp for each test, after the server starts and navigation
     * completes.
     */
    private SearchDeviceActivity mSearch;

    @Before
    public void setUp() {
        TestServer.start();
        ElecSafeActivity safe = open("user", R.id.btn_home_safe);
        tab(safe, 2);
        TestServer.tap(fragment(safe, DataMonitorFragment.class).getView().findViewById(R.id.iv_menu));
        mSearch = (SearchDeviceActivity) TestServer.next(safe);
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click guard reset before the next test
        TestServer.idle();
        TestServer.stop();
    }

    /** Types into the search field and presses the keyboard's search key. */
    private void search(String keyword) {
        ((SearchView) mSearch.findViewById(R.id.sv_title)).setQuery(keyword, false);
        ((TextView) mSearch.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.idle();
    }

    @Test
    public void findsTheCompanysMonitorsByKeyword() {
        search("1号厂房");
        RecyclerView list = mSearch.findViewById(R.id.rv_search_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("1号配电柜", text(row(list, 0), R.id.tv_moni_name));
        TestServer.tap(row(list, 1).findViewById(R.id.rl_device_item));
        // Tapping the second result must start an activity whose id extra is that row's device id,
        // e2.
        assertEquals("e2", shadowOf(mSearch).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void emptyKeywordOrNoMatch() {
        search("");
        assertEquals("搜索内容不为空!", ShadowToast.getTextOfLatestToast());
        search("不存在的设备");
        assertTrue(shows(mSearch.findViewById(R.id.multi_state_view), "当前没有数据"));
    }

    @Test
    public void failedSearchReplacesTheResults() {
        search("1号厂房");
        // Once the server is stopped, the next search fails. The assertion shows that the failure
        // replaces the earlier two results with the no-data state instead of leaving them on
        // screen.
        TestServer.stop();
        search("1号配电柜");
        assertTrue(shows(mSearch.findViewById(R.id.multi_state_view), "暂无数据"));
    }
}
