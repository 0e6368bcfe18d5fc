/*
 * Shows a company row with its name and a nested vertical list of that company's devices. The
 * constructor fixes the nested list's layout manager once, and each bind builds a fresh
 * DeviceItemAdapter over the company's device list.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.CompanyDevice;
import com.syroto.app.ui.adapter.DeviceItemAdapter;

public class CompanyDeviceViewHolder extends BaseViewHolder<CompanyDevice> {

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tips)
    TextView mTips;

    public CompanyDeviceViewHolder(View itemView, int viewType) {
        super(itemView);
        // mRecyclerView must already be bound when super returns, or this call fails. The layout
        // manager uses the application context, not the row's.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
    }

    @Override
    public void bind(CompanyDevice item) {
        // A new adapter on every bind means a recycled row drops the previous company's list
        // entirely instead of updating it.
        DeviceItemAdapter adapter = new DeviceItemAdapter();
        adapter.setItems(item.getDeviceList());
        mRecyclerView.setAdapter(adapter);
        mCompanyName.setText(item.getName());
    }
}
