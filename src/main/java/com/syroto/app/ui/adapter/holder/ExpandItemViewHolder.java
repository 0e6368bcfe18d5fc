/*
 * Shows one RealtimeData reading as a list row, with its description in one text view and its
 * value and unit together in the other.
 */
package com.syroto.app.ui.adapter.holder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.RealtimeData;

public class ExpandItemViewHolder extends BaseViewHolder<RealtimeData> {
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.value)
    TextView value;

    @BindView(R.id.layout)
    LinearLayout layout;

    private static final int UNSELECTED = -1;

    private int selectedItem = UNSELECTED;

    public ExpandItemViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    public void bind(RealtimeData item, Activity activity) {
        name.setText(item.getDes());
        // The value and unit are joined with a single space, so a value 12 with unit V shows as
        // "12 V"; Java string concatenation turns a null unit into the text null.
        value.setText(item.getValue()+" "+item.getUnit());
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
