/*
 * Fills a fault-event row from an Event. bind formats the creation time and shows the device name
 * and content. It then picks which action controls appear from the signed-in user's role in
 * AppCookie. Finally it labels the detail button by whether the event is disposed. Taps on the
 * three buttons reach onClick through EventErrorViewHolder_ViewBinding and become item action
 * codes for notifyItemAction.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Event;

import java.text.SimpleDateFormat;

public class EventErrorViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.tv_error_date)
    TextView tvErrorDate;
    @BindView(R.id.tv_error_name)
    TextView tvErrorName;
    @BindView(R.id.tv_error_desp)
    TextView tvErrorDesp;
    @BindView(R.id.tv_error_detail)
    TextView tvErrorDetail;
    @BindView(R.id.tv_error_local)
    TextView tvErrorLocal;
    @BindView(R.id.layout_error_plat)
    LinearLayout layoutPlat;
    @BindView(R.id.tv_error_service)
    TextView tvService;

    public EventErrorViewHolder(View view, int lineType) {
        super(view);
    }

    public void bind(Event event) {
        // The pattern gives year-month-day followed by 24-hour hours and minutes, with no seconds
        // or time zone. It uses the device's default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        tvErrorDate.setText(simpleDateFormat.format(event.getCreatedAt()));
        tvErrorName.setText(event.getDeviceName());
        tvErrorDesp.setText(event.getContent());

        // Platform and user roles see the layout_error_plat group but not the service button, and
        // the operation role sees the reverse. Any other role name changes neither view.
        if (AppCookie.getUserInfo().getRname().equals("ROLE_PLATFORM") || AppCookie.getUserInfo().getRname().equals("ROLE_USER")) {
            layoutPlat.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
        } else if (AppCookie.getUserInfo().getRname().equals("ROLE_OPERATION")) {
            layoutPlat.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
        }

        // The disposed flag only switches between the two fixed label texts; the button stays
        // visible in both cases.
        if (event.isDisposed()) {
            tvErrorDetail.setText("处理详情");
        } else {
            tvErrorDetail.setText("处理");
        }

    }

    /**
     * The detail button reports 1003. The local and service buttons both report 1004. An id
     * outside these three sends nothing.
     */
    @OnClick({R.id.tv_error_detail, R.id.tv_error_local, R.id.tv_error_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error_detail:
                notifyItemAction(1003);
                break;
            case R.id.tv_error_local:
                notifyItemAction(1004);
                break;
            case R.id.tv_error_service:
                notifyItemAction(1004);
                break;
        }
    }
}
