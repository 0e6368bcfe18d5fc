/*
 * Shows ProvinceExceptionItem notices through BaseQuickAdapter. convert writes the company, device
 * name, happen time and content into each row. Once there are more than three items, getItemCount
 * reports Integer.MAX_VALUE, and getItem and getItemViewType wrap positions past the data back to
 * its start, so the list scrolls without end.
 */
package com.syroto.app.ui.adapter;

import android.support.annotation.Nullable;

import com.syroto.app.R;
import com.syroto.app.model.bean.ProvinceExceptionItem;
import com.syroto.app.util.StringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class NoticeRecyclerViewAdapter
    extends BaseQuickAdapter<ProvinceExceptionItem, BaseViewHolder> {

  public NoticeRecyclerViewAdapter(@Nullable List<ProvinceExceptionItem> data) {
    super(R.layout.item_main_pro_error, data);
  }

  @Override protected void convert(BaseViewHolder helper, ProvinceExceptionItem item) {

    // SimpleDateFormat built from a pattern alone uses the device's default locale and time zone.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // The company name, device name and content are trimmed directly, so each must be non-null.
    helper.setText(R.id.tv_item_comp, item.getCompanyName().trim());
    helper.setText(R.id.tv_item_dev_name, item.getDeviceName().trim());
    helper.setText(R.id.tv_item_haptime, format.format(item.getHappenTime()));
    helper.setText(R.id.tv_item_detail, StringUtil.stringToDBC(item.getContent().trim()));
  }

  @Nullable @Override public ProvinceExceptionItem getItem(int position) {
    // Example: with 7 items, position 15 reads index 1. The data must not be empty.
    int index = position % getData().size();
    return getData().get(index);
  }

  @Override public int getItemViewType(int position) {
    // The period counts headers plus data, and a total of 0 falls back to divisor 1.
    int count = getHeaderLayoutCount() + getData().size();
    int finalPos = position % (count <= 0 ? 1 : count);
    return super.getItemViewType(finalPos);
  }

  /**
   * Integer.MAX_VALUE with more than three, so the list scrolls on and positions past the data
   * wrap back to its start; with three or fewer it is the real size.
   */
  @Override public int getItemCount() {
    // Example: 4 items report Integer.MAX_VALUE rows, while 3 items report 3.
    if (getData().size() > 3) {
      return Integer.MAX_VALUE;
    }
    return getData().size();
  }
}
