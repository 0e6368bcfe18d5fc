/*
 * Supplies the item view for a banner carousel of notice records. It inflates the layout on first
 * use, then fills the date, user and content text for each record.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.syroto.app.R;
import com.syroto.app.model.bean.Record;

public class SerRecordViewHolder implements Holder<Record> {
    private View convertView;
    TextView tvSerRecord;
    TextView tvSerDate;
    TextView tvSerName;

    @Override
    public View createView(Context context) {
        // The view is inflated once and reused on later calls. The three lookups repeat each time,
        // so the text fields always point into the cached view before UpdateUI runs.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_have, null);
        }
        tvSerRecord = convertView.findViewById(R.id.tv_ser_record);
        tvSerDate = convertView.findViewById(R.id.tv_ser_date);
        tvSerName = convertView.findViewById(R.id.tv_ser_name);

        return convertView;
    }

    @Override
    public void UpdateUI(Context context, int position, Record bean) {
        tvSerDate.setText(bean.getNoticeDateStr());
        tvSerName.setText(bean.getNoticeUser());
        tvSerRecord.setText(bean.getNoticeContent());
    }
}
