/*
 * Binds one alarm record (ExceptionItem) to a card page inside a ConvenientBanner: the banner gets
 * the page view from createView and fills it through UpdateUI. createView inflates the layout once
 * per holder, looks up the child views and limits each text field to one ellipsized line. UpdateUI
 * then switches between the unprocessed and processed layouts and fills the text. It also reserves
 * room for the state label beside the name and, for unprocessed items, pushes the card down to
 * center it within maxHeight. createView must run before UpdateUI, because UpdateUI uses the views
 * it looked up.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.syroto.app.R;
import com.syroto.app.model.bean.ExceptionItem;
import com.syroto.app.util.DensityUtil;

import java.text.SimpleDateFormat;

public class WarnEventViewHolder implements Holder<ExceptionItem> {

    TextView tvName;//设备名称
    TextView tvState;//状态
    TextView tvLocal;//位置
    TextView tvDetail;//报警详情
    TextView tvHappenTime;//发生时间
    TextView tvWarnLong;//异常时长
    TextView tvDealPeo;//处理人员
    TextView tvDealTime;//处理时间
    TextView tvNoti;//处理通知
    TextView tvNoState;
    LinearLayout llDealPeo;
    LinearLayout llDealTime;
    RelativeLayout rlNoDetail;
    LinearLayout layoutAll;
    OnRvHeightListener onRvHeightListener;
    private int init=0;
    private int allHeight=0;
    LinearLayout.LayoutParams params;
    LinearLayout llCard;
    CardView cardView;
    private  ConvenientBanner cbWarnDetail;

    public void setOnRvHeightListener(OnRvHeightListener onRvHeightListener) {
        this.onRvHeightListener = onRvHeightListener;
    }

    /**
     * Height available to a banner page, given at construction; UpdateUI centers unprocessed cards
     * within it.
     */
    private int maxHeight;
    public WarnEventViewHolder(ConvenientBanner cbWarnDetail, int maxHeight) {
       this.cbWarnDetail=cbWarnDetail;
        this.maxHeight=maxHeight;
    }

    public int getAllHeight() {
        return allHeight;
    }

    public void setAllHeight(int allHeight) {
        this.allHeight = allHeight;
    }



    /**
     * Inflated once and kept, so repeated createView calls on the same holder return the same view
     * with its children looked up again.
     */
    private View convertView;
    @Override
    public View createView(Context context) {
        if (convertView==null){
            // Inflating with a null parent means the layout_ attributes on the XML root are not
            // applied to the root view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pht_warn_event, null);
        }

        layoutAll= convertView.findViewById(R.id.ll_all_warn);
        llCard= convertView.findViewById(R.id.ll_card);
        cardView= convertView.findViewById(R.id.card_view);
        tvName = convertView.findViewById(R.id.tv_pwe_name);
        tvLocal = convertView.findViewById(R.id.tv_pwe_local);
        tvDetail = convertView.findViewById(R.id.tv_pwe_detail);
        tvHappenTime = convertView.findViewById(R.id.tv_pwe_time);
        tvWarnLong = convertView.findViewById(R.id.tv_pwe_long);
        tvDealPeo = convertView.findViewById(R.id.tv_pwe_deal);
        tvDealTime = convertView.findViewById(R.id.tv_deal_time);
        tvNoti= convertView.findViewById(R.id.tv_notifica);
        llDealPeo= convertView.findViewById(R.id.ll_pwe_deal);
        llDealTime= convertView.findViewById(R.id.ll_pwe_deal_time);
        tvState= convertView.findViewById(R.id.tv_pwe_state);
        tvNoState= convertView.findViewById(R.id.tv_pwe_stateno);
        rlNoDetail = convertView.findViewById(R.id.rl_no_detail);
        // Each text field is capped to one line with a trailing ellipsis, so a long value is cut
        // at the end instead of wrapping onto more lines.
        tvName.setMaxLines(1);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvLocal.setMaxLines(1);
        tvLocal.setEllipsize(TextUtils.TruncateAt.END);
        tvDetail.setMaxLines(1);
        tvDetail.setEllipsize(TextUtils.TruncateAt.END);
        tvHappenTime.setMaxLines(1);
        tvHappenTime.setEllipsize(TextUtils.TruncateAt.END);
        tvWarnLong.setMaxLines(1);
        tvWarnLong.setEllipsize(TextUtils.TruncateAt.END);
        tvDealPeo.setMaxLines(1);
        tvDealPeo.setEllipsize(TextUtils.TruncateAt.END);
        tvDealTime.setMaxLines(1);
        tvDealTime.setEllipsize(TextUtils.TruncateAt.END);
        tvNoti.setMaxLines(1);
        tvNoti.setEllipsize(TextUtils.TruncateAt.END);
        return convertView;
    }

    @Override
    public void UpdateUI(Context context, int position, ExceptionItem data) {

        // One pattern serves both the happen time and the dispose time; it is built anew on every
        // bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Both branches set the visibility of the same four views, so a reused page never keeps
        // the other state's layout; unprocessed items show the warning label in rlNoDetail,
        // processed ones show tvState and the dispose rows.
        if (!data.isDisposeState()) {
            llDealPeo.setVisibility(View.GONE);
            llDealTime.setVisibility(View.GONE);
            rlNoDetail.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            tvNoState.setText("未处理");
            tvNoState.setTextColor(context.getResources().getColor(R.color.moni_state_warn));
            Drawable drawable = context.getResources().getDrawable(R.drawable.shape_mon_sta_war);
            tvNoState.setCompoundDrawablesWithIntrinsicBounds(drawable,null, null, null);
        } else {
            llDealPeo.setVisibility(View.VISIBLE);
            llDealTime.setVisibility(View.VISIBLE);
            rlNoDetail.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("已处理");
            tvState.setTextColor(context.getResources().getColor(R.color.moni_state_on));
            Drawable drawable = context.getResources().getDrawable(R.drawable.shape_mon_sta_on);
            tvState.setCompoundDrawablesWithIntrinsicBounds(drawable,null, null, null);

            // An empty dispose user is shown as a dash, and a missing dispose date is shown as a
            // dash instead of being formatted.
            tvDealPeo.setText(("".equals(data.getDisposeUser()) ? "—" : data.getDisposeUser()));
            tvDealTime.setText(data.getDisposeDate() != null ? simpleDateFormat.format(data.getDisposeDate()) : "—");
        }



        tvName.setText(data.getDeviceName());
        tvLocal.setText(data.getDeviceLocation());
        tvDetail.setText(data.getContent());
        tvHappenTime.setText(simpleDateFormat.format(data.getHappenDate()));
        tvWarnLong.setText(data.getErrorLongTime());
        tvNoti.setText(data.getNotification());
        // keep the name clear of the state label on the right
        tvState.measure(0,0);
        // measure(0,0) passes UNSPECIFIED specs, so the measured width is the label's natural
        // width, and it becomes the name's right margin in both states. The new params copy only
        // width and height, so each bind resets any other margins before the right one is set.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tvName.getLayoutParams());
        params.setMargins(0,0,tvState.getMeasuredWidth(),0);
        tvName.setLayoutParams(params);

        if (!data.isDisposeState()) {
            // center the card vertically within maxHeight
            cardView.measure(0,0);
            // Only unprocessed items get new card params; a processed item keeps whatever params
            // the card already has.
            LinearLayout.LayoutParams paramsCard = new LinearLayout.LayoutParams(cardView.getLayoutParams());
            // Example: maxHeight 600, a measured card height of 300 and dip2px returning 40 give
            // (600-300-40)/2 = 130. A card taller than maxHeight minus that value gets a negative
            // top margin.
            paramsCard.topMargin = (maxHeight-cardView.getMeasuredHeight()- DensityUtil.dip2px(context,20))/2;
            cardView.setLayoutParams(paramsCard);
        }

    }

    /**
     * Measures a view without a parent pass, treating missing layout params as MATCH_PARENT width
     * and WRAP_CONTENT height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        ViewGroup.getChildMeasureSpec(0, 0, lpHeight);
        int childHeightSpec;
        // A fixed positive height, e.g. 120, is measured EXACTLY at 120; MATCH_PARENT,
        // WRAP_CONTENT or 0 fall to UNSPECIFIED, so the view takes its natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        System.out.println("childViewHeight" + childHeightSpec);
        child.measure(childWidthSpec, childHeightSpec);
    }


    /**
     * Callback type with a single method that takes a height; a holder keeps one instance, set
     * through setOnRvHeightListener.
     */
    public interface OnRvHeightListener{
        void setRvHeight(int height);
    }
}
