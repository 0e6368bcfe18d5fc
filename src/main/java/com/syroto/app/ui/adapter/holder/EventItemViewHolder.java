/*
 * Holds the photo, name, monthly-sales and content views of an event list row.
 * EventItemViewHolder_ViewBinding looks up these views and assigns them to the fields when the
 * holder is bound to its layout.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.Event;
import com.syroto.app.widget.PicassoImageView;

public class EventItemViewHolder extends BaseViewHolder<Event> {

    @BindView(R.id.img_photo)
    PicassoImageView mPhotoImg;
    @BindView(R.id.txt_name)
    TextView mNameTxt;
    @BindView(R.id.txt_month_sales)
    TextView mMonthSalesTxt;
    @BindView(R.id.txt_content)
    TextView mMultiContentTxt;

    public EventItemViewHolder(View view) {
        super(view);
    }

    public void bind(Event event) {
    }

}
