/*
 * Shows one device's abnormal event: name, location, detail, time it happened, duration and
 * notification, plus a handled or unhandled badge. bind hides the handler rows for unhandled
 * events and fills handler name and handling time for handled ones. It then measures the badge and
 * reserves its width as the name's right margin.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.ExceptionItem;

import java.text.SimpleDateFormat;

public class PhtWarnEventViewHolder  extends BaseViewHolder<ExceptionItem> {

    @BindView(R.id.tv_pwe_name)
    TextView tvPweName;
    @BindView(R.id.tv_pwe_state)
    TextView tvPweState;
    @BindView(R.id.tv_pwe_local)
    TextView tvPweLocal;
    @BindView(R.id.tv_pwe_detail)
    TextView tvPweDetail;
    @BindView(R.id.tv_pwe_deal)
    TextView tvPweDeal;
    @BindView(R.id.tv_pwe_time)
    TextView tvPweTime;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.tv_pwe_long)
    TextView tvPweLong;
    @BindView(R.id.tv_notifica)
    TextView tvNotifica;
    @BindView(R.id.ll_pwe_detail)
    LinearLayout llPweDetail;
    @BindView(R.id.ll_pwe_deal)
    LinearLayout llPweDeal;
    @BindView(R.id.ll_pwe_deal_time)
    LinearLayout llPweDealTime;
    @BindView(R.id.ll_pwe_time)
    LinearLayout llPweTime;
    @BindView(R.id.ll_pwe_long)
    LinearLayout llPweLong;
    @BindView(R.id.ll_pwe_notif)
    LinearLayout llPweNotif;
    @BindView(R.id.ll_pwe_name)
    LinearLayout llPweName;
    @BindView(R.id.ll_pwe_local)
    LinearLayout llPweLocal;

    /**
     * Badge icons: DealDrawable marks handled events, noDealDrawable unhandled ones.
     */
    @BindDrawable(R.drawable.shape_mon_sta_on)
    Drawable DealDrawable;
    @BindDrawable(R.drawable.shape_mon_sta_war)
    Drawable noDealDrawable;


    public PhtWarnEventViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(ExceptionItem item){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Unhandled events hide both handler rows and use the warning color; handled ones show the
        // rows again, which matters for recycled rows that last showed an unhandled event.
        if(!item.isDisposeState()){
            llPweDeal.setVisibility(View.GONE);
            llPweDealTime.setVisibility(View.GONE);
            tvPweState.setText("未处理");
            tvPweState.setTextColor(getColor(R.color.moni_state_warn));
            // The intrinsic-bounds variant sizes the icon itself, so no setBounds call is needed.
            tvPweState.setCompoundDrawablesWithIntrinsicBounds(noDealDrawable, null, null, null);
        }else {
            llPweDeal.setVisibility(View.VISIBLE);
            llPweDealTime.setVisibility(View.VISIBLE);
            tvPweState.setText("已处理");
            tvPweState.setTextColor(getColor(R.color.moni_state_on));
            tvPweState.setCompoundDrawablesWithIntrinsicBounds(DealDrawable, null, null, null);
            tvPweDeal.setText("".equals(item.getDisposeUser()) ? "—" : item.getDisposeUser());
            // A missing handling date shows a dash instead of a formatted time.
            tvDealTime.setText(item.getDisposeDate() != null ? format.format(item.getDisposeDate()) : "—");
        }
        tvPweName.setText(item.getDeviceName());
        tvPweLocal.setText(item.getDeviceLocation());
        tvPweDetail.setText(item.getContent());
        tvPweTime.setText(format.format(item.getHappenDate()));
        tvPweLong.setText(item.getErrorLongTime());
        tvNotifica.setText(item.getNotification());

        // With UNSPECIFIED and size 0, measure lets the badge take whatever width its text and
        // icon need.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        @SuppressWarnings("SuspiciousNameCombination")
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tvPweState.measure(w, h);
        // The copy keeps only width and height, so earlier margins on the name are replaced; a
        // badge measuring 120 px gives margins 0, 0, 120, 0, and the name stops short of the
        // badge.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tvPweName.getLayoutParams());
        lp.setMargins(0,0, tvPweState.getMeasuredWidth(),0);
        tvPweName.setLayoutParams(lp);
    }
}
