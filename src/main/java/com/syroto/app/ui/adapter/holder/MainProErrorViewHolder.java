/*
 * Fills one row of a province exception list with the company name, the device name, the time the
 * exception happened and a detail text. The detail text is written to a WrapTextView by a posted
 * task after bind returns.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.ProvinceExceptionItem;
import com.syroto.app.util.StringUtil;
import com.syroto.app.widget.WrapTextView;

import java.text.SimpleDateFormat;

public class MainProErrorViewHolder extends BaseViewHolder<ProvinceExceptionItem> {

    @BindView(R.id.tv_item_comp)
    TextView tvItemComp;

    @BindView(R.id.tv_item_dev_name)
    TextView tvItemDevName;

    @BindView(R.id.tv_item_haptime)
    TextView tvItemHaptime;

    @BindView(R.id.tv_item_detail)
    WrapTextView tvItemDetail;

    public MainProErrorViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    public void bind(final ProvinceExceptionItem item) {
        // A new formatter on each bind keeps formatting state unshared. It uses the default locale
        // and time zone with a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // trim strips the names' outer whitespace, and a null name throws NullPointerException
        // there.
        tvItemComp.setText(item.getCompanyName().trim());
        tvItemDevName.setText(item.getDeviceName().trim());
        tvItemHaptime.setText(sdf.format(item.getHappenTime()));
        // The content is set in a posted Runnable that runs later on the UI thread. If a recycled
        // holder is bound twice before it runs, both tasks execute in order and the later item's
        // text remains.
        tvItemDetail.post(new Runnable() {
            @Override
            public void run() {
                tvItemDetail.setAdaptiveText(StringUtil.stringToDBC(item.getContent().trim()));
            }
        });

    }

}
