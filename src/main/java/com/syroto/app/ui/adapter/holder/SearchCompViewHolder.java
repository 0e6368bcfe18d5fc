/*
 * Shows a city name with a nested vertical list of that city's companies; tapping a company stores
 * it and closes the hosting activity with the company's id and name as the result. bind builds a
 * new adapter and listener on every call, so a recycled row never keeps the previous city's list
 * or listener.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.CompanyCity;
import com.syroto.app.ui.adapter.SearchListAdapter;
import com.syroto.app.util.ViewEventListener;

public class SearchCompViewHolder extends BaseViewHolder<CompanyCity> {
    @BindView(R.id.tv_item_se_city)
    TextView tvItemSeCity;
    @BindView(R.id.rv_search_comp)
    RecyclerView rvSearchComp;

    public SearchCompViewHolder(View itemView, int type) {
        super(itemView);
    }

    public void bind(CompanyCity city, final AppCompatActivity activity) {
        tvItemSeCity.setText(city.getCity());
        final SearchListAdapter adapter = new SearchListAdapter();
        adapter.setItems(city.getCompanies());
        rvSearchComp.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
        rvSearchComp.setAdapter(adapter);
        adapter.setViewEventListener(new ViewEventListener<Company>() {
            @Override
            public void onViewEvent(int action, Company company, int position, View view) {
                // The result intent carries the extras "compId" and "compName". The company is
                // also saved through AppCookie before finishing, so code that reads the stored
                // company sees the same choice.
                Intent intent = new Intent();
                intent.putExtra("compId", company.getId());
                intent.putExtra("compName", company.getName());
                AppCookie.saveCompany(company);
                // finish runs right after setResult, so the first event the adapter reports closes
                // the activity, whatever its action or position.
                activity.setResult(0, intent);
                activity.finish();
            }
        });
    }

}
