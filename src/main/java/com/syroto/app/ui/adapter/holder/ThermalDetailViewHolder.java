/*
 * Shows one thermal reading in a list row, either a single point or an area. bind picks the layout
 * from the runtime type of the data: a point shows one latest-temperature line, and an area shows
 * maximum, average and minimum lines. Data of any other type leaves the views as they were. A tap
 * on the row sends action 1013.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.ThermalDetail;

public class ThermalDetailViewHolder<T> extends BaseViewHolder<T> {

  @BindView(R.id.tv_area1_max_temper)
  TextView tvArea1MaxTemper;
  @BindView(R.id.tv_area1_avg_temper)
  TextView tvArea1AvgTemper;
  @BindView(R.id.tv_area1_temper)
  TextView tvArea1Temper;
  @BindView(R.id.ll_area_temper)
  LinearLayout llAreaTemper;
  @BindView(R.id.tv_temper_title)
  TextView tvTemperTitle;
  @BindView(R.id.ll_thermal)
  LinearLayout llThermal;
  @BindView(R.id.tv_d1_temper)
  TextView tvD1Temper;

  public ThermalDetailViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void bind(T data) {
    // Point and area toggle the same two views in opposite ways, so a recycled row that switches
    // type never shows both; a point whose value is 36.5 reads 最新温度：36.5℃.
    if (data instanceof ThermalDetail.Point) {
      llAreaTemper.setVisibility(View.GONE);
      tvD1Temper.setVisibility(View.VISIBLE);
      ThermalDetail.Point point = (ThermalDetail.Point) data;
      tvTemperTitle.setText(point.getDes() + " ->");
      tvD1Temper.setText("最新温度：" + point.getValue() + "℃");
    } else if (data instanceof ThermalDetail.Area) {
      llAreaTemper.setVisibility(View.VISIBLE);
      tvD1Temper.setVisibility(View.GONE);
      ThermalDetail.Area area = (ThermalDetail.Area) data;
      tvTemperTitle.setText(area.getDes() + " ->");
      tvArea1MaxTemper.setText("最高温度：" + area.getMaxValue() + "℃");
      tvArea1AvgTemper.setText("平均温度：" + area.getAvgValue() + "℃");
      tvArea1Temper.setText("最低温度：" + area.getMinValue() + "℃");
    }
  }

  /**
   * The tap sends only the action code 1013, with no item or view.
   */
  @OnClick(R.id.ll_thermal)
  public void onViewClicked() {
    notifyItemAction(1013);
  }
}
