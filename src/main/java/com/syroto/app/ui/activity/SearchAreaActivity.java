/*
 * Paged list of area groups that hands a chosen group back to the caller. The page counter starts
 * at 1 and is the only request state: initData loads that page, refresh resets it to 1, and
 * nextPage advances it before asking the presenter.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.present.SearchPresent;
import com.syroto.app.ui.adapter.SearchListAdapter;
import com.syroto.app.view.SearchView;

public class SearchAreaActivity extends MvpListActivity<SearchPresent<AreaGroup>, AreaGroup> implements SearchView.SearchAreaView<AreaGroup> {
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected SearchPresent<AreaGroup> createPresenter() {
        return new SearchPresent<>(this);
    }

    @Override
    protected SearchListAdapter getAdapter() {
        return new SearchListAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getAreaList(page);
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        page = 1;
        presenter.getAreaList(page);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Incremented before the request, so from page 1 the next call fetches page 2.
        page++;
        presenter.getAreaList(page);
    }

    @Override
    protected void onItemClick(int position, AreaGroup data) {

        Intent intent = new Intent();
        intent.putExtra("groupId", data.getId());
        intent.putExtra("name", data.getName());
        // Returns groupId and name with result code 8, then closes.
        setResult(8, intent);
        finish();
    }
}
