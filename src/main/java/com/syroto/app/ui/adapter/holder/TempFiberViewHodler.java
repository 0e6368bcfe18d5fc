/*
 * Binds one temperature-fiber device into a list row and drives a nested list of that device's
 * channel partitions. bind sets the two badges from the device state and flattens channels into
 * parallel part and label lists for PartAdapter. It then resets the row to collapsed.
 * onViewClicked either reports action 102 with the last bound device or toggles the expandable
 * section, and mExpanded holds the open state that the arrow icon follows. rvChannel is configured
 * right after super(itemView), so the bound views must already be set by then.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.TempFiberDevice;
import com.syroto.app.model.bean.TempFiberPart;
import com.syroto.app.ui.activity.TempFiberPartActivity;
import com.syroto.app.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Temperature fiber device row: name, online state, device state (tap to see the abnormal events,
 * action 102), an expandable list of channel zones; tapping a zone opens TempFiberPartActivity
 * (extra "item").
 * State: 0 offline, 1 normal, 2 pre-warning, 3 alarm, 4 fault, other unknown.
 */
public class TempFiberViewHodler extends BaseViewHolder<TempFiberDevice> {
    @BindView(R.id.tv_tf_device)
    TextView tvDevice;
    @BindView(R.id.tv_tf_state)
    TextView tvState;
    @BindView(R.id.tv_tf_state2)
    TextView tvState2;
    @BindView(R.id.rv_tf_channel)
    RecyclerView rvChannel;
    @BindView(R.id.expand_channel)
    ExpandableLayout expandChannel;
    @BindView(R.id.iv_show_channel)
    ImageView ivShowChannel;

    @BindDrawable(R.drawable.shape_mon_sta_on)
    Drawable draOn;
    @BindDrawable(R.drawable.shape_mon_sta_off)
    Drawable draOff;
    @BindDrawable(R.drawable.shape_mon_sta_nor)
    Drawable draNor;
    @BindDrawable(R.drawable.shape_mon_sta_war)
    Drawable draWarn;
    @BindDrawable(R.drawable.shape_mon_sta_error)
    Drawable draError;
    @BindDrawable(R.drawable.shape_mon_sta_will)
    Drawable draWill;
    @BindDrawable(R.drawable.shape_mon_sta_not)
    Drawable draNot;
    @BindDrawable(R.drawable.ic_coll)
    Drawable icUp;
    @BindDrawable(R.drawable.ic_open)
    Drawable icDown;

    /**
     * Used both to build the partition list's layout manager and divider, and to start the
     * partition screen from a row tap.
     */
    private final AppCompatActivity mActivity;
    /**
     * One adapter per holder, kept across binds; each bind swaps in new lists instead of creating
     * a new adapter.
     */
    private final PartAdapter mPartAdapter = new PartAdapter();
    /**
     * Device from the most recent bind; action 102 hands this to the listener.
     */
    private TempFiberDevice mItem;
    /**
     * Local open flag, not stored on the device, so it must be reset in every bind.
     */
    private boolean mExpanded;

    public TempFiberViewHodler(View itemView, AppCompatActivity activity) {
        super(itemView);
        mActivity = activity;
        rvChannel.setLayoutManager(new LinearLayoutManager(activity));
        rvChannel.addItemDecoration(new SimpleDividerItemDecoration(activity));
        rvChannel.setAdapter(mPartAdapter);
    }

    public void bind(int position, TempFiberDevice item) {
        mItem = item;
        tvDevice.setText(item.getName());
        // Only 0 counts as offline; any other code is online, e.g. state 7 shows the online badge
        // plus the unknown second badge.
        boolean online = item.getState() != 0;
        setBadge(tvState, online ? "在线" : "离线", online ? R.color.moni_state_nor : R.color.moni_state_off,
                online ? draOn : draOff);
        // For state 0 the switch still fills tvState2 through the default branch, but the view
        // stays hidden.
        tvState2.setVisibility(online ? View.VISIBLE : View.GONE);
        switch (item.getState()) {
            case 1:
                setBadge(tvState2, "正常", R.color.moni_state_nor, draNor);
                break;
            case 2:
                setBadge(tvState2, "预警", R.color.moni_state_will, draWill);
                break;
            case 3:
                setBadge(tvState2, "报警", R.color.moni_state_warn, draWarn);
                break;
            case 4:
                setBadge(tvState2, "故障", R.color.moni_state_error, draError);
                break;
            default:
                setBadge(tvState2, "未知", R.color.moni_state_not, draNot);
                break;
        }
        // One row per partition, labelled with its channel.
        List<TempFiberPart> parts = new ArrayList<>();
        // Kept index-aligned with parts: label i belongs to part i, e.g. channel "CH1" with
        // partitions "A" and "B" gives "CH1  A" and "CH1  B".
        List<String> labels = new ArrayList<>();
        if (item.getChannels() != null) {
            for (TempFiberDevice.Channel channel : item.getChannels()) {
                // A channel without partitions adds no rows; a null channel list leaves both lists
                // empty.
                if (channel.getPartitions() == null) continue;
                for (TempFiberPart part : channel.getPartitions()) {
                    parts.add(part);
                    labels.add(channel.getName() + "  " + part.getName());
                }
            }
        }
        mPartAdapter.setParts(parts, labels);
        // A recycled row starts collapsed.
        mExpanded = false;
        // false skips the animation, so a rebound row snaps shut instead of visibly closing.
        expandChannel.collapse(false);
        ivShowChannel.setImageDrawable(icDown);
    }

    /**
     * Sets the text, a colour resolved from the resource id, and a left-side drawable sized to its
     * own minimum size.
     */
    private void setBadge(TextView view, String text, int color, Drawable drawable) {
        view.setText(text);
        view.setTextColor(getColor(color));
        // setCompoundDrawables draws nothing without bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    @OnClick({R.id.tv_tf_state2, R.id.rl_expand_channel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tf_state2:
                notifyItemAction(102, mItem, view);
                break;
            case R.id.rl_expand_channel:
                // Flips the stored state first, so the expand or collapse call and the icon below
                // both follow the new value.
                mExpanded = !mExpanded;
                if (mExpanded) {
                    expandChannel.expand();
                } else {
                    expandChannel.collapse();
                }
                // Up icon while open, down icon while closed, matching the reset in bind.
                ivShowChannel.setImageDrawable(mExpanded ? icUp : icDown);
                break;
        }
    }

    /**
     * Inner, not static, so row clicks can use the holder's mActivity.
     */
    private class PartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TempFiberPart> mParts = new ArrayList<>();
        private List<String> mLabels = new ArrayList<>();

        void setParts(List<TempFiberPart> parts, List<String> labels) {
            // The lists are used as passed; labels must be at least as long as parts, since the
            // row count comes from parts alone.
            mParts = parts;
            mLabels = labels;
            // Redraws every row, because the whole list can change on each bind.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.temp_fiber_view_hodler_part, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
            // wrap the inflated view.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The row's root view is cast to a TextView, so the part layout's root must be one.
            final TempFiberPart part = mParts.get(position);
            ((TextView) holder.itemView).setText(mLabels.get(position));
            // A fresh listener on each bind captures the part for this position, so a recycled row
            // opens the right partition.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, TempFiberPartActivity.class);
                    // The partition object itself is passed under "item" for the partition screen
                    // to read.
                    intent.putExtra("item", part);
                    mActivity.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mParts.size();
        }
    }
}
