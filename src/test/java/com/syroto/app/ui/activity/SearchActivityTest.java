/*
 * Exercises SearchActivity, the company picker opened from the home screen's title, under
 * Robolectric with the h800dp qualifier. openFromTitle logs in through MainActivityTest.home,
 * clicks the title and stores the Intent it started in mRequest before taking the new activity.
 * pick then feeds the picker's result code and Intent back to the home in mHome as though the
 * picker had returned. The tests cover picking by city, searching by name with and without a
 * match, the prompt shown when a module opens with no company, and how the picked company decides
 * whether a module button opens its screen.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;
import com.syroto.app.widget.MultiStateView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SearchActivityTest {
    private Activity mHome;
    /**
     * Set by openFromTitle, or again before a second pick. pick passes it to receiveResult so the
     * home gets a result for the request it actually made.
     */
    private Intent mRequest;

    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.idle();
        TestServer.stop();
    }

    private Activity openFromTitle(String user) {
        mHome = MainActivityTest.home(user);
        MainActivityTest.click(mHome, R.id.title);
        // Unlike getNextStartedActivity, peek does not remove the Intent from the shadow's queue
        // of started activities.
        mRequest = shadowOf(mHome).peekNextStartedActivity();
        return TestServer.next(mHome);
    }

    /** Taps a company row and hands the picker's answer back to the home. */
    private void pick(Activity search, RecyclerView list, int row) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // must be on screen for this tap to work.
        TestServer.tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.layout_search));
        TestServer.idle();
        // The picker must finish itself after the tap. Its result code and Intent are then read
        // from its shadow and handed to mHome.
        assertTrue(search.isFinishing());
        ShadowActivity s = shadowOf(search);
        shadowOf(mHome).receiveResult(mRequest, s.getResultCode(), s.getResultIntent());
    }

    private static String title(Activity home) {
        return ((TextView) home.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Searches v's tree depth-first for a TextView whose text equals text exactly. isShown leaves
     * out views hidden by themselves or by any ancestor, and contentEquals compares the
     * CharSequence directly.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void platformPicksACompanyByCity() {
        Activity search = openFromTitle("platform");
        assertEquals("请先选择企业", ((TextView) search.findViewById(R.id.tv_search_comp)).getText().toString());
        RecyclerView cities = search.findViewById(R.id.rv_search_list1);
        // Three city groups are expected. Index 1 is the second group, and the company is picked
        // from its nested rv_search_comp list.
        assertEquals(3, cities.getAdapter().getItemCount());
        View wuxi = cities.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("无锡市", ((TextView) wuxi.findViewById(R.id.tv_item_se_city)).getText().toString());
        pick(search, (RecyclerView) wuxi.findViewById(R.id.rv_search_comp), 0);
        assertEquals("锡城纺织有限公司", title(mHome));
        assertEquals("c2", AppCookie.getCompany().getId());
    }

    @Test
    public void searchByNameAndNoMatch() {
        Activity search = openFromTitle("platform");
        SearchView sv = search.findViewById(R.id.sv_title);
        // Passing false for submit only changes the query text. The no-match state must then
        // follow from the text change alone once idle has run.
        sv.setQuery("无此企业", false);
        TestServer.idle();
        MultiStateView state = search.findViewById(R.id.multi_state_view);
        assertEquals(MultiStateView.STATE_EMPTY, state.getState());
        assertTrue(shows(state, "当前没有数据"));
        sv.setQuery("商业", false);
        TestServer.idle();
        RecyclerView list = search.findViewById(R.id.rv_search_list);
        assertEquals(1, list.getAdapter().getItemCount());
        pick(search, list, 0);
        assertEquals("金陵商业广场", title(mHome));
    }

    @Test
    public void moduleWithoutCompanyAsksToPickOne() {
        Activity home = MainActivityTest.home("platform");
        MainActivityTest.click(home, R.id.btn_home_safe);
        // Opening a module before any company is picked shows a dialog. Confirming it must start
        // SearchActivity.
        SettingActivityTest.tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_positive);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void operatorsGatesFollowThePickedCompany() {
        Activity search = openFromTitle("operation");
        RecyclerView cities = search.findViewById(R.id.rv_search_list1);
        pick(search, (RecyclerView) cities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_search_comp), 0);
        // With the company from city 1 picked, the smoke button shows tv_no_function instead of
        // starting a screen.
        MainActivityTest.click(mHome, R.id.btn_home_smoke);
        assertEquals(View.VISIBLE, mHome.findViewById(R.id.tv_no_function).getVisibility());

        MainActivityTest.click(mHome, R.id.title);
        // mRequest is set again so the second pick reports to the new request. Picking from city 0
        // then makes the same button start SmokeActivity.
        mRequest = shadowOf(mHome).peekNextStartedActivity();
        search = TestServer.next(mHome);
        cities = search.findViewById(R.id.rv_search_list1);
        pick(search, (RecyclerView) cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_search_comp), 0);
        MainActivityTest.click(mHome, R.id.btn_home_smoke);
        assertEquals(SmokeActivity.class.getName(), shadowOf(mHome).getNextStartedActivity().getComponent().getClassName());
    }
}
