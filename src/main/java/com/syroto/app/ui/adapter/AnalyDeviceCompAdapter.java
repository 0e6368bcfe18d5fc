/*
 * Shows one expandable row per company, each holding a nested device list, and lets the user keep
 * at most one row open. bindViewHolder fills a row and records its holder in holders. A tap on a
 * row's header collapses every recorded holder, then expands the tapped row unless it was the open
 * one, and stores the outcome in selectedItem. Because selectedItem is kept, a row that is rebound
 * after scrolling is shown open or closed to match it. Tapping a device in a nested list starts
 * DeviceDetailctivity with that device under the "item" extra. Expansion updates switch the arrow
 * icon and scroll the list.
 */
package com.syroto.app.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.AnalyDevice;
import com.syroto.app.model.bean.AnalyDeviceComp;
import com.syroto.app.ui.activity.DeviceDetailctivity;
import com.syroto.app.util.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class AnalyDeviceCompAdapter extends BaseAdapter<AnalyDeviceComp> {
    /**
     * Every holder bound so far, added on each bind; onClick walks this list to collapse all rows
     * before opening one.
     */
    private List<AnalyDeviceCompViewHolder> holders = new ArrayList<>();
    /**
     * Sentinel meaning no row is open; adapter positions start at 0, so it never equals a real
     * position.
     */
    private static final int UNSELECTED = -1;
    private AppCompatActivity mActivity;
    /**
     * Adapter position of the open row, read by bind to restore state and changed only in onClick.
     */
    private int selectedItem = UNSELECTED;

    public AnalyDeviceCompAdapter(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new AnalyDeviceCompViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, AnalyDeviceComp item, int position) {
        if (holder instanceof AnalyDeviceCompViewHolder) {
            AnalyDeviceCompViewHolder mhold = (AnalyDeviceCompViewHolder) holder;
            // bind runs before the holder is recorded, so its views are filled before any later
            // click collapses it.
            mhold.bind(position, item);
            holders.add(mhold);

        }
    }


    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.item_device_comp;
    }



    public class AnalyDeviceCompViewHolder extends BaseViewHolder<AnalyDeviceComp> implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
        @BindView(R.id.tv_item_dev_city)
        TextView tvItemDevCity;

        @BindView(R.id.iv_show_device)
        ImageView ivShow;
        @BindView(R.id.expandable_layout)
        ExpandableLayout expandableLayout;
        @BindView(R.id.rv_dev_comp)
        RecyclerView rvDevComp;
        @BindView(R.id.rl_expand)
        RelativeLayout rlExpand;
        @BindView(R.id.tv_item_dev_count)
        TextView tvDevCount;

        @BindDrawable(R.drawable.ic_up)
        Drawable icUp;
        @BindDrawable(R.drawable.ic_down)
        Drawable icDown;

        /**
         * The position from the latest bind, compared with selectedItem on click.
         */
        private int position;

        public AnalyDeviceCompViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position,final AnalyDeviceComp item) {
            this.position = position;
            tvItemDevCity.setText(item.getCompanyName());
            // Created before the null check, so a company without devices still allocates an
            // adapter that is never attached.
            AnalyDeviceAdapter adapter = new AnalyDeviceAdapter<>();
            // Without a device list, the row is cleared and collapsed, and nothing below runs: no
            // count, nested list or listeners.
            if (item.getDeviceList() == null) {
                tvDevCount.setText("");
                rvDevComp.setAdapter(null);
                rlExpand.setOnClickListener(null);
                rlExpand.setSelected(false);
                expandableLayout.collapse(false);
                return;
            }
            // The count is wrapped in full-width brackets with the unit; a company with 3 devices
            // shows "（3台）".
            tvDevCount.setText("（"+item.getDeviceList().size()+"台）");
            adapter.addItems(item.getDeviceList());
            rvDevComp.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            rvDevComp.setAdapter(adapter);
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            rlExpand.setOnClickListener(this);
            // Passing false applies the state without animation, so a recycled row appears already
            // open or closed instead of animating as it scrolls in.
            if (position != selectedItem) {
                rlExpand.setSelected(false);
                expandableLayout.collapse(false);
            } else {
                rlExpand.setSelected(true);
                expandableLayout.expand(false);
            }
            // The event code and position are ignored: any event from the nested list opens the
            // detail screen for that device.
            adapter.setViewEventListener(new ViewEventListener<AnalyDevice>() {
                @Override
                public void onViewEvent(int evt, AnalyDevice data, int pos, View view) {
                    Intent intent = new Intent(mActivity, DeviceDetailctivity.class);
                    intent.putExtra("item", data);
                    mActivity.startActivity(intent);
                }
            });

        }

        @Override
        public void onClick(View view) {
            // Collapses every recorded row with animation, including the tapped one, before
            // deciding whether to reopen it.
            for (AnalyDeviceCompViewHolder holder : holders) {
                if (holder != null) {
                    holder.rlExpand.setSelected(false);
                    holder.expandableLayout.collapse();
                }
            }
            // Example: row 2 is open. Tapping row 2 collapses everything and sets selectedItem to
            // -1. Tapping row 5 instead collapses row 2, expands row 5 and sets selectedItem to 5.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                rlExpand.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // The arrow changes only at the end states; while the layout is moving, the current
            // icon stays.
            if (state == ExpandableLayout.State.COLLAPSED) {
                ivShow.setImageDrawable(icUp);
            }
            else if (state == ExpandableLayout.State.EXPANDED) {
                ivShow.setImageDrawable(icDown);
            }
            // getAdapterPosition() is negative when the holder has no current adapter position. In
            // that case only the nested list is scrolled back to the top; otherwise the outer list
            // scrolls to keep this row in view. This runs on every expansion update, so the scroll
            // request repeats during the animation.
            if (getAdapterPosition() < 0) {
                rvDevComp.smoothScrollToPosition(0);
            }
            else if (itemView.getParent() instanceof RecyclerView) {
                ((RecyclerView) itemView.getParent()).smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
