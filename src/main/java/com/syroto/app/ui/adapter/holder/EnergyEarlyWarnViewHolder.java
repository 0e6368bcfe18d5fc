/*
 * Shows one timeline entry for a warning or an event: a marker on a TimelineView, the creation
 * date and time in separate views, the device name and the message. The holder is generic, and
 * bind checks the item's runtime class to fill the same four text views from either an
 * EnergyEarlyWarn or an Event.
 */
package com.syroto.app.ui.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.EnergyEarlyWarn;
import com.syroto.app.model.bean.Event;
import com.syroto.app.util.DensityUtil;
import com.github.vipulasri.timelineview.TimelineView;

import java.text.SimpleDateFormat;

public class EnergyEarlyWarnViewHolder<T> extends BaseViewHolder<T> {


    @BindView(R.id.tv_ener_up_time)
    TextView tvEnerUpTime;
    @BindView(R.id.tv_ener_up_date)
    TextView tvEnerUpDate;
    @BindView(R.id.energy_time_marker)
    TimelineView mTimelineView;
    @BindView(R.id.tv_divide_name)
    TextView tvDivideName;
    @BindView(R.id.tv_up_desp)
    TextView tvUpDesp;

    @BindDrawable(R.drawable.event_warn)
    Drawable warnDrawable;

    public EnergyEarlyWarnViewHolder(View itemView, int viewType) {
        super(itemView);
        // The view type passed in is handed to initLine, so the line style is fixed for this
        // holder when it is created.
        mTimelineView.initLine(viewType);
    }

    @Override
    public void bind(T item) {
        // The marker drawable and size are reset on every bind, whatever the item's type.
        mTimelineView.setMarker(warnDrawable);
        mTimelineView.setMarkerSize(DensityUtil.dip2px(AppContext.getContext(), 25.0F));

        // The pattern holds exactly one space, so splitting the formatted text gives two parts:
        // index 0 is the yyyy-MM-dd date and index 1 is the HH:mm:ss time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // An item of any other type leaves the four text views as they were.
        if (item instanceof EnergyEarlyWarn){
            EnergyEarlyWarn energyEarlyWarn = (EnergyEarlyWarn) item;
            String[] date = formatter.format(energyEarlyWarn.getCreatedAt()).split(" ");
            tvEnerUpDate.setText(date[0]);
            tvEnerUpTime.setText(date[1]);

            tvDivideName.setText(energyEarlyWarn.getDeviceName());
            tvUpDesp.setText(energyEarlyWarn.getContent());
        }else if (item instanceof Event){
            Event event = (Event) item;
            String[] date = formatter.format(event.getCreatedAt()).split(" ");
            tvEnerUpDate.setText(date[0]);
            tvEnerUpTime.setText(date[1]);

            tvDivideName.setText(event.getDeviceName());
            tvUpDesp.setText(event.getContent());
        }



    }
}
