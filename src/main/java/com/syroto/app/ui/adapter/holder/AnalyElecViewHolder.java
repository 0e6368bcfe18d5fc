/*
 * Fills a five-column analysis row from one of three item classes, chosen by the dataType the
 * adapter passes to bind. It also reports taps on the row's detail area. Values go through
 * initValue. In types 2 to 4 the column layout switches on AppContext's global breaker flag, which
 * is read fresh on every bind. After the columns are set, openType decides whether the device name
 * is clipped to one line or allowed to wrap.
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
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.AnalyChargeItem;
import com.syroto.app.model.bean.AnalyElecItem;
import com.syroto.app.model.bean.AnalyVoltage;

/**
 * One analysis row with a device name and up to five value columns. The column meaning depends on
 * the dataType passed to bind.
 */
public class AnalyElecViewHolder extends BaseViewHolder<Object> {
    /**
     * Public, unlike most of the other views, so code outside this class can reach it directly.
     */
    @BindView(R.id.id_move_layout)
    public LinearLayout idMoveLayout;
    @BindView(R.id.id_head_view)
    LinearLayout idHeadView;
    @BindView(R.id.id_name)
    public TextView idName;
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
    private String name;
    private String analy1;
    private String analy2;
    private String analy3;
    private String analy4;
    private String analy5;

    /**
     * The viewType argument is not used. Breaker mode is read from AppContext on each bind
     * instead.
     */
    public AnalyElecViewHolder(View view, int viewType) {
        super(view);
    }

    /**
     * Taps on the detail area raise item action 1010 through the base holder.
     */
    @OnClick(R.id.ll_all_item_detail)
    public void onViewClick() {
        notifyItemAction(1010);
    }

    /**
     * 类型：0-电能量，1-计费，2-电流，3-电压，4-实时电压
     *
     * @param data 条目数据
     * @param dataType 类型
     * @param openType 0 时设备名单行显示
     */
    @Override
    public void bind(Object data, int dataType, int openType) {
        // dataType fixes the expected item class. Type 0 expects AnalyElecItem, type 1 expects
        // AnalyChargeItem, and types 2 to 4 expect AnalyVoltage. A mismatched item throws
        // ClassCastException. Any other type sets no column text.
        if (dataType == 0) {
            //电能量
            AnalyElecItem electricitys = (AnalyElecItem) data;
            boolean isOpen = electricitys.isOpen();
            String deviceName = electricitys.getDeviceName();
            // Energy columns in order: total, peak, flat, valley, cusp; a null reading becomes a
            // dash.
            String electricityTotal = initValue(electricitys.getPowerTotal());
            String electricityPeak = initValue(electricitys.getPowerPeak());
            String electricityFlat = initValue(electricitys.getPowerFlat());
            String electricityValley = initValue(electricitys.getPowerValley());
            String electricityCusp = initValue(electricitys.getPowerCusp());

            // The name is set before the columns; its line limits are applied after every type
            // branch, at the end of bind.
            idName.setText(deviceName);
            tvElec1.setText(electricityTotal);
            tvElec2.setText(electricityPeak);
            tvElec3.setText(electricityFlat);
            tvElec4.setText(electricityValley);
            tvElec5.setText(electricityCusp);

        } else if (dataType == 1) {
            // 计费类型

            AnalyChargeItem chargeItem = (AnalyChargeItem) data;
            boolean isOpen = chargeItem.isOpen();
            String deviceName = chargeItem.getDeviceName();
            // Charge columns in order: max load, min load, average load, peak-valley rate, load
            // rate.
            String electricityTotal = initValue(chargeItem.getMaxLoad());
            String electricityPeak = initValue(chargeItem.getMinLoad());
            String electricityFlat = initValue(chargeItem.getAvgLoad());
            String electricityValley = initValue(chargeItem.getPeakValleyRate());
            String electricityCusp = initValue(chargeItem.getLoadRate());
            idName.setText(deviceName);
            tvElec1.setText(electricityTotal);
            tvElec2.setText(electricityPeak);
            tvElec3.setText(electricityFlat);
            tvElec4.setText(electricityValley);
            tvElec5.setText(electricityCusp);
        } else if (dataType == 2) {
            //电流
            AnalyVoltage electricitys = (AnalyVoltage) data;
            boolean isOpen = electricitys.isOpen();
            String deviceName = electricitys.getDeviceName();
            // Columns one to three always show A, B and C; the last two depend on breaker mode.
            String electricityTotal = initValue(electricitys.getA());
            String electricityPeak = initValue(electricitys.getB());
            String electricityFlat = initValue(electricitys.getC());
            String electricityValley = "-";
            String electricityCusp = "-";

            idName.setText(deviceName);
            // The flag is read from the application context on each bind, so a change to it alters
            // the layout the next time a row is bound.
            AppContext appContext = AppContext.getContext();
            // In breaker mode column four shows Kg and column five the date. Otherwise column four
            // shows the date and column five is left untouched.
            if (appContext.isBreaker) {
                electricityValley = initValue(electricitys.getKg());
                // A missing date shows a dash, matching initValue's null case.
                electricityCusp = electricitys.getDate() != null ? electricitys.getDate() : "-";
            } else {
                electricityValley = electricitys.getDate() != null ? electricitys.getDate() : "-";
            }
            tvElec1.setText(electricityTotal);
            tvElec2.setText(electricityPeak);
            tvElec3.setText(electricityFlat);
            tvElec4.setText(electricityValley);
            // tvElec5 is written only in breaker mode; otherwise it keeps whatever text it already
            // had.
            if (appContext.isBreaker) {
                tvElec5.setText(electricityCusp);
            }
        } else if (dataType == 3) {
            //电压
            AnalyVoltage electricitys = (AnalyVoltage) data;
            // Dashes are the starting values, though both branches below overwrite every column.
            String electricityTotal = "-";
            String electricityPeak = "-";
            String electricityFlat = "-";
            String electricityValley = "-";
            String electricityCusp = "-";
            boolean isOpen = electricitys.isOpen();
            String deviceName = electricitys.getDeviceName();
            idName.setText(deviceName);
            AppContext appContext = AppContext.getContext();
            // Breaker mode shows A, B, C, Kg, date. Otherwise the columns are All, A, B, C, date,
            // which moves each of A, B and C one column to the right.
            if (appContext.isBreaker) {
                electricityTotal = initValue(electricitys.getA());
                electricityPeak = initValue(electricitys.getB());
                electricityFlat = initValue(electricitys.getC());
                electricityValley = initValue(electricitys.getKg());
                electricityCusp = electricitys.getDate() != null ? electricitys.getDate() : "-";
            } else {
                electricityTotal = initValue(electricitys.getAll());
                electricityPeak = initValue(electricitys.getA());
                electricityFlat = initValue(electricitys.getB());
                electricityValley = initValue(electricitys.getC());
                electricityCusp = electricitys.getDate() != null ? electricitys.getDate() : "-";
            }

            tvElec1.setText(electricityTotal);
            tvElec2.setText(electricityPeak);
            tvElec3.setText(electricityFlat);
            tvElec4.setText(electricityValley);
            tvElec5.setText(electricityCusp);

        } else if (dataType == 4) {
            //实时电压
            AnalyVoltage electricitys = (AnalyVoltage) data;
            String electricityTotal = "-";
            String electricityPeak = "-";
            String electricityFlat = "-";
            String electricityValley = "-";
            String electricityCusp = "-";
            boolean isOpen = electricitys.isOpen();
            String deviceName = electricitys.getDeviceName();
            idName.setText(deviceName);
            AppContext appContext = AppContext.getContext();
            // Breaker mode matches type 3. Without it the columns are A, B, C, L and date, so L
            // takes the place of Kg.
            if (appContext.isBreaker) {
                electricityTotal = initValue(electricitys.getA());
                electricityPeak = initValue(electricitys.getB());
                electricityFlat = initValue(electricitys.getC());
                electricityValley = initValue(electricitys.getKg());
                electricityCusp = electricitys.getDate() != null ? electricitys.getDate() : "-";
            } else {
                electricityTotal = initValue(electricitys.getA());
                electricityPeak = initValue(electricitys.getB());
                electricityFlat = initValue(electricitys.getC());
                electricityValley = initValue(electricitys.getL());
                electricityCusp = electricitys.getDate() != null ? electricitys.getDate() : "-";
            }

            tvElec1.setText(electricityTotal);
            tvElec2.setText(electricityPeak);
            tvElec3.setText(electricityFlat);
            tvElec4.setText(electricityValley);
            tvElec5.setText(electricityCusp);
        }

        // openType 0 clips the name to one line of at most 7 ems with a trailing ellipsis; any
        // other value allows three lines with no ellipsis.
        if (openType == 0) {
            idName.setMaxLines(1);
            idName.setMaxEms(7);
            idName.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            idName.setMaxLines(3);
            // setMaxWidth replaces the ems limit from the other branch, because TextView keeps one
            // maximum-width setting, in either ems or pixels. Without it, a recycled holder would
            // stay capped at 7 ems.
            idName.setMaxWidth(Integer.MAX_VALUE);
            idName.setEllipsize(null);
        }

    }

    /**
     * Turns a nullable Double into display text: null gives "-", otherwise Double's default
     * string. For example, 12.5 gives "12.5", 3 gives "3.0" and 12345678 gives "1.2345678E7".
     */
    private String initValue(Double value) {
        return value == null ? "-" : value + "";
    }
}
