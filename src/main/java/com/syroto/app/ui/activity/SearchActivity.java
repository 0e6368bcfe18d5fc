/*
 * Company picker screen. On open it shows the current company name from the launching intent and
 * asks the presenter for the full company list, which fills the second list. Typing in the search
 * view swaps that panel for a keyword result list and queries the presenter on every change. The
 * last query is kept in text so presenter errors can be routed to the list that made the request.
 * Tapping a result saves that company and returns its id and name to the caller before the screen
 * finishes.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.CompanyCity;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.SearchPresent;
import com.syroto.app.ui.adapter.SearchCompAdapter;
import com.syroto.app.ui.adapter.SearchListAdapter;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.SearchView;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.SimpleDividerItemDecoration;

import java.util.List;

public class SearchActivity extends MvpActivity<SearchPresent<Company>> implements SearchView.SearchCompView {
    @BindView(R.id.sv_title)
    android.support.v7.widget.SearchView svTitle;

    @BindView(R.id.tv_search_comp)
    TextView tvSearchComp;

    @BindView(R.id.layout_cur)
    LinearLayout layoutCur;

    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;

    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;

    @BindView(R.id.rv_search_list1)
    RecyclerView rvSearchList1;

    @BindView(R.id.multi_state_view1)
    MultiStateView multiStateView1;

    private static final String TAG = "SearchActivity";

    /**
     * Rebuilt on every keyword result, so it only ever holds the latest list.
     */
    private SearchListAdapter searchAdapter;
    /**
     * Last query seen by the listener. An empty value means the all-company panel is on screen;
     * onResponseError and the retry button both read it.
     */
    private String text = "";

    @Override
    protected SearchPresent createPresenter() {
        return new SearchPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_search;
    }

    @Override
    protected void initView() {
        super.initView();
        // Opens the box at once instead of leaving only the search icon.
        svTitle.onActionViewExpanded();
        svTitle.setImeOptions(EditorInfo.IME_ACTION_NONE);

        // The inner text field is looked up by the support library's id to set its font to 13sp,
        // which SearchView itself offers no setter for.
        TextView textView = svTitle.findViewById(R.id.search_src_text);
        textView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 13);

        svTitle.clearFocus();
        svTitle.setQueryHint( getResources().getString(R.string.search_comp) );
        svTitle.setOnQueryTextListener(myOnQueryTextListener);
    }

    /**
     * 搜索事件
     */
    private final android.support.v7.widget.SearchView.OnQueryTextListener myOnQueryTextListener = new android.support.v7.widget.SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true marks submit as handled, so pressing search does nothing beyond the
            // searches already sent on each change.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // An empty query, for example after deleting "abc", brings back the current-company
            // panel and hides the results without a request. Any other text, even one character,
            // fires a search right away.
            if (query.equals("")) {
                layoutCur.setVisibility(View.VISIBLE);
                multiStateView.setVisibility(View.GONE);
            } else {
                layoutCur.setVisibility(View.GONE);
                multiStateView.setVisibility(View.VISIBLE);
                mPresenter.searchCompany(query);
            }
            // Stored after the branch so it matches the query whose request, if any, was just
            // sent.
            text = query;
            // Returning false leaves SearchView's own handling in place.
            return false;
        }
    };

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // If the compName extra is absent, the label is given null text.
        if (intent != null) {
            String compName = intent.getStringExtra("compName");
            tvSearchComp.setText(compName);
        }

        mPresenter.searchAllCompany();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is made available, requested and then cleared at once, so the search view is left
        // unfocused each time the screen returns.
        svTitle.setFocusable(true);
        svTitle.setFocusableInTouchMode(true);
        svTitle.requestFocus();
        svTitle.clearFocus();
    }

    @Override
    public void finishCompany(List<Company> list) {
        // Null and empty lists are both shown as the "no data" state on the result panel.
        if (list == null || list.size() == 0) {
            multiStateView.setState(MultiStateView.STATE_EMPTY).setTitle("当前没有数据");
        } else {

            multiStateView.setState(MultiStateView.STATE_CONTENT);

            // A new adapter and layout manager are set on each result, replacing the previous
            // rows.
            searchAdapter = new SearchListAdapter();
            searchAdapter.setItems(list);
            rvSearchList.setLayoutManager(new LinearLayoutManager(this));
            rvSearchList.setAdapter(searchAdapter);

            searchAdapter.setViewEventListener(new ViewEventListener<Company>() {
                @Override
                public void onViewEvent(int position, Company data, int eventId, View view) {

                    Intent intent = new Intent();
                    intent.putExtra("compId", data.getId());
                    intent.putExtra("compName", data.getName());
                    // The chosen company is persisted before the result is set, so it is saved
                    // whether or not the caller reads the result.
                    AppCookie.saveCompany(data);

                    // Result code 0 carries compId and compName back to the caller, then the
                    // screen closes.
                    setResult(0, intent);  //设置返回数据
                    finish();
                }
            });

        }
    }

    @Override
    public void finishAllCompany(List<CompanyCity> list) {
        if (list == null || list.size() == 0) {
            multiStateView1.setState(MultiStateView.STATE_EMPTY).setTitle("当前没有数据");
        } else {
            multiStateView1.setState(MultiStateView.STATE_CONTENT);

            // Same pattern as the keyword list, on the all-company panel, with a divider
            // decoration added as well.
            SearchCompAdapter adapter = new SearchCompAdapter(this);
            adapter.setItems(list);
            rvSearchList1.setLayoutManager(new LinearLayoutManager(this));
            rvSearchList1.addItemDecoration(new SimpleDividerItemDecoration(AppContext.getContext()));
            rvSearchList1.setAdapter(adapter);

        }
    }

    @Override
    public void onResponseError(ResponseError error) {
        cancelLoading();
        // Routes by text. An empty query, as right after launch, charges the error to the
        // all-company request (type 1); otherwise it goes to the keyword search (type 2).
        if ("".equals(text)) {
            setState(error, multiStateView1, 1);
        } else {
            setState(error, multiStateView, 2);
        }
    }

    /**
     * Changes the panel only if it is not already showing content; a panel with content keeps it
     * and the message is toasted instead. Status 400 becomes the empty state, and any other status
     * becomes an error state with a retry button.
     */
    public void setState(ResponseError error, final MultiStateView multiState, final int type) {
        if (multiState.getState() != MultiStateView.STATE_CONTENT) {
            if (error.getStatus() == 400) {
                multiState.setState(MultiStateView.STATE_EMPTY)
                        .setIcon(R.drawable.ic_empty).setTitle(getString(R.string.label_empty_data));
            } else {
                multiState.setState(MultiStateView.STATE_ERROR)
                        .setIcon(R.drawable.ic_exception).setTitle(getString(R.string.label_error_network_is_bad))
                        .setButton(getString(R.string.label_click_button_to_retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry shows loading and reissues by type: 1 reloads all
                                // companies, anything else searches with text as it is at click
                                // time, which may differ from the query that failed.
                                multiState.setState(MultiStateView.STATE_LOADING);
                                if (type == 1)
                                    mPresenter.searchAllCompany();
                                else
                                    mPresenter.searchCompany(text);
                            }
                        });
            }
        } else {
            ToastUtil.showToast(error.getMessage());
        }
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the anonymous listener, which holds a reference to this activity, and drops the
        // view. The null check skips this when the field is already cleared.
        if( null != svTitle ){
            svTitle.setOnQueryTextListener( null );
            svTitle = null;
        }
    }
}
