/*
 * Shows one status entry as a name next to a colored dot.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.SafeLastDesp;

public class AutoPollViewHolder extends BaseViewHolder<String> {
    @BindView(R.id.iv_poll)
    ImageView ivPoll;
    @BindView(R.id.tv_poll)
    TextView tvPoll;
    public AutoPollViewHolder(View itemView) {
        super(itemView);
    }
    /**
     * Takes a SafeLastDesp rather than the String type parameter. State 0 shows the green circle
     * and any other state shows the red one.
     */
    public void bind(SafeLastDesp lastDesp) {
        tvPoll.setText( lastDesp.getName());
        if (lastDesp.getState() == 0) {
            ivPoll.setImageResource(R.drawable.circle_green_shape);
        }else {
            ivPoll.setImageResource(R.drawable.circle_red_shape);
        }
    }
}
