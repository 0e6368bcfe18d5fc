/*
 * Lists area groups page by page through the presenter and opens either the device list or the
 * alarm and fault screen for a group, depending on the code the list reports with an item click.
 * The menu icon is shown and opens the area search screen.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.present.AreaListPresent;
import com.syroto.app.ui.adapter.AreaListAdapter;
import com.syroto.app.view.AreaListView;

public class AreaListActivity extends MvpListActivity<AreaListPresent, AreaGroup> implements AreaListView<AreaGroup> {

    private static final String TAG = "AreaListActivity";
    /**
     * Last requested page; refresh sets it to 1 and nextPage increments it before requesting.
     */
    private int page=1;

    @BindView(R.id.iv_menu)
    ImageView ivSearch;


    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected AreaListAdapter getAdapter() {
        return new AreaListAdapter();
    }

    @Override
    protected AreaListPresent createPresenter() {
        return new AreaListPresent(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ivSearch.setVisibility(View.VISIBLE);
        // The first load requests page 1 directly; page already holds 1, so a later nextPage asks
        // for page 2.
        presenter.getAreaList(1);
    }

    @Override
    protected void refreshPage() {
        page=1;
        presenter.getAreaList(page);
    }

    @Override
    protected void nextPage() {
        page++;
        presenter.getAreaList(page);
    }

    @Override
    protected void onItemClick(int pos, AreaGroup item) {
        super.onItemClick(pos, item);
        // pos is matched against the codes 1017 and 1018 rather than used as a row index; any
        // other value opens nothing.
        switch (pos){
            case 1017:
                //查看设备
                Intent intent = new Intent(this, AreaDeviceActivity.class);
                // The whole group goes under "item", which both target screens read back as an
                // AreaGroup.
                intent.putExtra("item", item);
                startActivity(intent);
                break;
            case 1018:
                //查看报警与故障
                Intent intents = new Intent(this, AreaEventErrorActivity.class);
                intents.putExtra("item", item);
                startActivity(intents);
                break;
            default:
                break;
        }

    }

    @OnClick(R.id.iv_menu)
    public void onViewClicked() {
        startActivity(new Intent(this, SearchAreaFromHomeActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_recyclerview;
    }
}
