/*
 * Shows each LoadsData as an accordion row: the header shows its name and location, and the
 * collapsible part holds a nested list of the item's data. The adapter keeps the open position in
 * selectedItem and every bound holder in holders. bind restores a row's open or closed look from
 * selectedItem without animation. A click on a row collapses every tracked row, then either opens
 * the tapped one or clears the selection. While a row animates, its listener swaps the arrow icon
 * and scrolls the outer list to that row.
 */
package com.syroto.app.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.LoadsData;
import com.syroto.app.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DQAdapter extends BaseAdapter<LoadsData> {
    /**
     * Sentinel for no open row: adapter positions start at 0, so -1 matches no row.
     */
    private static final int UNSELECTED = -1;
    private Activity activity;

    private int selectedItem = UNSELECTED;
    private List<DQViewHolder> holders = new ArrayList<>();

    private RecyclerView recyclerView;

    public DQAdapter(RecyclerView recyclerView, Activity activity) {
        this.recyclerView = recyclerView;
        this.activity = activity;
    }

    @Override
    public DQViewHolder createViewHolder(View view, int viewType) {
        return new DQViewHolder(recyclerView, view, viewType);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, LoadsData item, int pos) {
        if (holder instanceof DQViewHolder) {
            DQViewHolder viewHolder = (DQViewHolder) holder;
            viewHolder.bind(pos, item);
            // Each bind appends the holder, so a recycled holder can appear several times; onClick
            // just repeats the collapse for those entries.
            holders.add(viewHolder);
        }
    }

    @Override
    public int getViewLayoutId(int viewType) {
        return R.layout.recycler_item;
    }

    public class DQViewHolder extends BaseViewHolder<LoadsData> implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

        @BindView(R.id.layout)
        LinearLayout layout;

        @BindView(R.id.expandable_layout)
        ExpandableLayout expandableLayout;

        @BindView(R.id.expand_button)
        TextView expandButton;

        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.recycler_view)
        RecyclerView innerRecyclerView;

        @BindView(R.id.icon)
        ImageView icon;

        @BindDrawable(R.drawable.expand_less)
        Drawable up;

        @BindDrawable(R.drawable.expand_more)
        Drawable down;

        private int position;
        private RecyclerView recyclerView;

        public DQViewHolder(RecyclerView recyclerView, View itemView, int viewType) {
            super(itemView);
            this.recyclerView = recyclerView;

            // These fields are used right after super returns, so the view bindings must already
            // be filled by then.
            expandableLayout.setInterpolator(new OvershootInterpolator());
            expandableLayout.setOnExpansionUpdateListener(this);
            // The nested list's layout manager and divider are set once per holder here, not per
            // bind, since holders are reused across binds.
            innerRecyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
            innerRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(AppContext.getContext()));

            layout.setOnClickListener(this);
        }

        public void bind(int pos, LoadsData item) {
            position = pos;
            expandButton.setText(item.getName());
            address.setText(item.getLocation());

            // A fresh inner adapter is made per bind because the same holder may show a different
            // LoadsData after recycling.
            ExpandItemAdapter adapter = new ExpandItemAdapter(activity);
            adapter.setItems(item.getData());
            innerRecyclerView.setAdapter(adapter);

            // Passing false jumps straight to the final state, so scrolling a row back into view
            // does not replay the animation.
            if (pos != selectedItem) {
                expandButton.setSelected(false);
                expandableLayout.collapse(false);
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand(false);
            }
        }

        @Override
        public void onClick(View view) {
            // First collapses, with animation, every tracked row including this one, so at most
            // one is left open.
            for (DQViewHolder holder : holders) {
                if (holder != null) {
                    holder.expandButton.setSelected(false);
                    holder.expandableLayout.collapse();
                }
            }

            // Tapping the open row leaves it collapsed and clears the selection. For example, with
            // row 2 open, tapping row 2 sets selectedItem to -1, while tapping row 5 expands row 5
            // and sets selectedItem to 5.
            if (position == selectedItem) {
                selectedItem = UNSELECTED;
            } else {
                expandButton.setSelected(true);
                expandableLayout.expand();
                selectedItem = position;
            }
        }

        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            // Only the two end states change the icon; intermediate animation frames leave it as
            // it is.
            if (state == ExpandableLayout.State.COLLAPSED) {
                icon.setImageDrawable(up);
            } else if (state == ExpandableLayout.State.EXPANDED) {
                icon.setImageDrawable(down);
            }

            // getAdapterPosition returns -1 when the holder has no current position, so the list
            // then scrolls to the top instead of to an invalid index.
            if (getAdapterPosition() < 0) {
                recyclerView.smoothScrollToPosition(0);
            } else {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }
    }
}
