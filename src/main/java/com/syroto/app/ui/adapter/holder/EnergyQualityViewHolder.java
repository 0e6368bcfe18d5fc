/*
 * Shows one EnerHarmonic record as a list row. bind writes the device name and six distortion
 * readings into labels, then sets how the name wraps for the given open type. A tap on the item
 * container reports action code 1010 through the base holder's notifyItemAction. The view fields
 * are filled by EnergyQualityViewHolder_ViewBinding.
 */
package com.syroto.app.ui.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.EnerHarmonic;

public class EnergyQualityViewHolder extends BaseViewHolder<EnerHarmonic> {

    @BindView(R.id.id_name)
    public TextView idName;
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
    @BindView(R.id.id_move_layout)
    public LinearLayout idMoveLayout;

    private String name, analy1, analy2, analy3, analy4, analy5;

    public EnergyQualityViewHolder(View view, int lineType) {
        super(view);
    }


    public void bind(EnerHarmonic data, int type, int openType) {
        idName.setText(data.getDeviceName());
        // Concatenating with a string literal turns each reading into text. The V readings go to
        // tvElec1 to tvElec3, and the A readings go to tvElec4 to tvElec6, in the order a, b, c.
        tvElec1.setText(""+data.getDistortionGetVa());
        tvElec2.setText(""+data.getDistortionGetVb());
        tvElec3.setText(""+data.getDistortionGetVc());
        tvElec4.setText(""+data.getDistortionGetAa());
        tvElec5.setText(""+data.getDistortionGetAb());
        tvElec6.setText(""+data.getDistortionGetAc());

        // Open type 0 keeps the name to one line of at most 7 ems, ending in an ellipsis. Any
        // other open type allows three lines without truncation.
        if (openType == 0) {
            idName.setMaxLines(1);
            idName.setMaxEms(7);
            idName.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            idName.setMaxLines(3);
            // A maximum width of Integer.MAX_VALUE replaces the limit set by setMaxEms, so a
            // recycled row that was bound with open type 0 loses its 7-em cap.
            idName.setMaxWidth(Integer.MAX_VALUE);
            // Clearing the ellipsize mode undoes the END truncation a recycled row may still
            // carry.
            idName.setEllipsize(null);
        }

    }

    @OnClick({R.id.ll_all_item_detail})
    public void onViewClick() {
        // Only the item container is bound to this handler, so every tap sends the same code.
        notifyItemAction(1010);
    }
}
