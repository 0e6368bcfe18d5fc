/*
 * Shows one out-of-balance device row: the device name, its maximum value and the date string of
 * that maximum, with the value coloured by the item's red flag. The constructor sizes the first
 * two value columns from the given screen width. Each bind hides the fourth to sixth columns and
 * shapes the name according to the open type. idName and idMoveLayout are public fields.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.EnerOutofBalance;

public class EnergyOutofBalanceViewHolder extends BaseViewHolder<EnerOutofBalance> {

    @BindView(R.id.id_head_view)
    LinearLayout idHeadView;
    @BindView(R.id.tv_elec1)
    TextView tvElec1;
    @BindView(R.id.tv_elec2)
    TextView tvElec2;
    @BindView(R.id.tv_elec3)
    TextView tvElec3;
    @BindView(R.id.tv_elec4)
    TextView tvElec4;
    @BindView(R.id.tv_elec5)
    TextView tvElec5;
    @BindView(R.id.tv_elec6)
    TextView tvElec6;
    @BindView(R.id.id_name)
    public TextView idName;
    @BindView(R.id.id_move_layout)
    public LinearLayout idMoveLayout;

    public EnergyOutofBalanceViewHolder(View itemView, int viewType, int screenWidth) {
        super(itemView);

        // tvElec1's own LayoutParams object gets width screenWidth, and tvElec2 is given that same
        // object, so both columns share one width; with screenWidth 720, each is 720 px wide.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tvElec1.getLayoutParams();
        params1.width = screenWidth;
        tvElec1.setLayoutParams(params1);

        tvElec2.setLayoutParams(params1);

    }

    @Override
    public void bind(EnerOutofBalance item, int type, final int openType) {
        // These three columns are hidden on every bind, so a recycled row never shows them.
        tvElec4.setVisibility(View.GONE);
        tvElec5.setVisibility(View.GONE);
        tvElec6.setVisibility(View.GONE);

        idName.setText(item.getDeviceName());
        // Appending an empty string turns the max value into text; for example, 3.5 becomes "3.5".
        tvElec1.setText(item.getMaxValue()+"");

        tvElec2.setText(item.getMaxValueDateStr());
        // Both branches set a colour, so a recycled row does not keep the previous item's colour.
        if (item.isShowRed()){
            tvElec1.setTextColor(Color.parseColor("#f9333d"));
        }else {
            tvElec1.setTextColor(Color.parseColor("#ccffffff"));
        }

        // Open type 0 shows the name on one line, cut with an ellipsis after 7 ems. Other open
        // types allow three lines with no ellipsis.
        if (openType==0){
            idName.setMaxLines(1);
            idName.setMaxEms(7);
            idName.setEllipsize(TextUtils.TruncateAt.END);
        }else {
            idName.setMaxLines(3);
            // This replaces the 7-em cap that an earlier type-0 bind may have left on this
            // recycled view, lifting the width limit.
            idName.setMaxWidth(Integer.MAX_VALUE);
            idName.setEllipsize(null);
        }

    }

    /**
     * A tap on the row's detail area reports action 1010 through notifyItemAction.
     */
    @OnClick(R.id.ll_all_item_detail)
    public void onViewClick() {
        notifyItemAction(1010);
    }
}
