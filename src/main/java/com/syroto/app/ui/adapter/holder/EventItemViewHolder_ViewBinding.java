/*
 * Assigns the four views of an EventItemViewHolder row from the source layout and nulls them again
 * on unbind. No click listeners are set, so the binding keeps only the target between the
 * constructor and unbind.
 */
package com.syroto.app.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.widget.PicassoImageView;

public class EventItemViewHolder_ViewBinding<T extends EventItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the layout or the view has another class,
    // so the layout must contain all four ids with matching view types.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'mPhotoImg'", PicassoImageView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mNameTxt'", TextView.class);
    target.mMonthSalesTxt = Utils.findRequiredViewAsType(source, R.id.txt_month_sales, "field 'mMonthSalesTxt'", TextView.class);
    target.mMultiContentTxt = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mMultiContentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has run the target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhotoImg = null;
    target.mNameTxt = null;
    target.mMonthSalesTxt = null;
    target.mMultiContentTxt = null;

    this.target = null;
  }
}
