/*
 * Shows the devices of one area group in a paged list: it reads the group passed under the "item"
 * extra, fills the header with its name and device count, and asks the presenter for one page at a
 * time using the group's id and the page field. Tapping a device opens its detail screen with that
 * device passed under the same "item" key.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.model.bean.AreaDevice;
import com.syroto.app.model.bean.AreaGroup;
import com.syroto.app.present.AreaDevicePresenter;
import com.syroto.app.ui.adapter.AnalyDeviceAdapter;
import com.syroto.app.view.ListUiView;

public class AreaDeviceActivity extends MvpListActivity<AreaDevicePresenter, AreaDevice> implements ListUiView<AreaDevice> {

    @BindView(R.id.tv_item_dev_city)
    TextView tvArea;

    @BindView(R.id.tv_item_dev_count)
    TextView tvDevCount;

    @BindView(R.id.iv_show_device)
    ImageView ivShowDevice;

    /**
     * Current page number; reset to 1 on refresh and incremented before each next-page request, so
     * the first nextPage asks for page 2.
     */
    private int page=1;
    /**
     * Empty until initData reads the group's id; every page request after that uses it.
     */
    private String groupId="";

    @Override
    protected AreaDevicePresenter createPresenter() {
        return new AreaDevicePresenter<>(this);
    }

    @Override
    protected AnalyDeviceAdapter<AreaDevice> getAdapter() {
        return new AnalyDeviceAdapter<>();
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent()==null) return;
        AreaGroup group=(AreaGroup)getIntent().getSerializableExtra("item");
        groupId=group.getId();
        tvArea.setText(group.getName());
        // A group with 12 devices shows "(12台)".
        tvDevCount.setText("("+group.getDeviceCount()+"台)");
        ivShowDevice.setVisibility(View.GONE);

        presenter.getDeviceByArea(groupId,page);
    }

    @Override
    protected void refreshPage() {
        page=1;
        presenter.getDeviceByArea(groupId,page);
    }

    @Override
    protected void nextPage() {
        page++;
        presenter.getDeviceByArea(groupId,page);
    }

    @Override
    protected void onItemClick(int pos, AreaDevice item) {
        super.onItemClick(pos, item);
        Intent intent = new Intent(this, DeviceDetailctivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_area_device;
    }
}
