/*
 * Keyword search over area groups. Typing only updates keyword; a search runs when the keyboard's
 * search action or the menu's search item calls requestData, which copies the text into
 * searchKeyword and loads page 1. Paging reuses that copied keyword, so edits made after a search
 * do not change later pages until a new search or refresh. Tapping a result can open a device
 * screen or an error screen, chosen by the value passed as position.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.present.SearchPresent;
import com.syroto.app.ui.adapter.AreaListAdapter;
import com.syroto.app.util.SystemUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.SearchView;

public class SearchAreaFromHomeActivity extends MvpListActivity<SearchPresent<AreaGroup>, AreaGroup> implements SearchView.SearchAreaView<AreaGroup> {
    @BindView(R.id.sv_title)
    android.support.v7.widget.SearchView svTitle;

    /**
     * Live text of the search box, updated on every change.
     */
    private String keyword = "";
    /**
     * Keyword of the last search or refresh; nextPage pages with it.
     */
    private String searchKeyword = "";
    private int pageNum = 1;

    @Override
    protected SearchPresent createPresenter() {
        return new SearchPresent( this );
    }

    @Override
    protected int getContentView() {
        return R.layout.act_search_page;
    }

    /**
     * Nothing is loaded on open; the list stays hidden until the first search.
     */
    @Override
    protected void initData() { }

    @Override
    protected void initView() {
        super.initView();
        svTitle.onActionViewExpanded();
        // The results area stays hidden until requestData makes it visible.
        mMultiStateView.setVisibility( View.GONE );
        TextView tv = svTitle.findViewById(R.id.search_src_text);
        tv.setTextSize( TypedValue.COMPLEX_UNIT_SP, 13);

        tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a request; returning false lets the text
                // view carry on with its default handling.
                if ( actionId == EditorInfo.IME_ACTION_SEARCH ) {
                    requestData();
                }
                return false;
            }
        });
        svTitle.setQueryHint( getResources().getString(R.string.search_area) );
        svTitle.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Both branches copy the query, so keyword always equals the box text.
                if (!query.equals("")) {
                    keyword = query;
                } else {
                    keyword = "";
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        svTitle.clearFocus();
        // Clears any loading indicator still showing when the screen comes back.
        cancelLoading();
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        pageNum = 1;
        // Refresh takes the box's current text rather than the last searched one, so refreshing
        // after an edit searches the new word.
        searchKeyword = keyword;
        presenter.getAreaListForKeywords(pageNum, searchKeyword);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // For example, after a search loaded page 1, this requests page 2 with the same
        // searchKeyword.
        pageNum += 1;
        presenter.getAreaListForKeywords(pageNum, searchKeyword);
    }

    private void requestData() {
        SystemUtil.hideKeyBoard(this);
        svTitle.clearFocus();
        // An empty box gives a toast and no request, leaving any earlier results as they were.
        if (keyword.equals("")) {
            ToastUtil.showToast("搜索内容不为空!");
        } else {
            mMultiStateView.setVisibility( View.VISIBLE );
            // a new search starts again at page 1
            pageNum = 1;
            searchKeyword = keyword;
            presenter.getAreaListForKeywords(pageNum, searchKeyword);
        }
    }

    @Override
    protected AreaListAdapter getAdapter() {
        return new AreaListAdapter();
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void onItemClick(int position, AreaGroup data) {
        // Only the values 1017 and 1018 open another screen, each receiving the group as the
        // "item" extra; any other value leads nowhere here.
        super.onItemClick(position, data);
        switch (position) {
            case 1017:
                Intent intent = new Intent(this, AreaDeviceActivity.class);
                intent.putExtra("item", data);
                startActivity(intent);
                break;
            case 1018:
                Intent intent1 = new Intent(this, AreaEventErrorActivity.class);
                intent1.putExtra("item", data);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_search) {
            requestData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
