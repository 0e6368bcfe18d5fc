/*
 * Lists DeviceData rows as expandable cards, and each card holds an inner list of that row's data.
 * bindViewHolder fills a holder and records it in holders. A click collapses every recorded
 * holder, then opens the clicked row unless it was already the selected one, in which case all
 * rows stay closed. selectedItem carries the open position across rebinding, so bind reopens or
 * closes a recycled view without animation. Expansion updates swap the arrow icon and scroll the
 * outer list to the updated row.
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
import com.syroto.app.model.bean.DeviceData;
import com.syroto.app.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GPAdapter extends BaseAdapter<DeviceData> {

  /**
   * Sentinel for selectedItem meaning no row is open; -1 never equals a bound position.
   */
  private static final int UNSELECTED = -1;
  /**
   * Outer list, handed to every holder so its expansion updates can scroll it.
   */
  private RecyclerView recyclerView;

  /**
   * Position of the open row, shared by all holders and compared with a holder's position in both
   * bind and onClick.
   */
  private int selectedItem = UNSELECTED;

  /**
   * Every bind appends its holder without checking for duplicates, so a recycled holder can appear
   * once per bind; onClick walks this whole list.
   */
  private List<GPViewHolder> holders = new ArrayList<>();

  /**
   * Passed to each inner ExpandItemAdapter that a holder creates.
   */
  private Activity activity;

  public GPAdapter(RecyclerView recyclerView, Activity activity) {
    this.recyclerView = recyclerView;
    this.activity = activity;
  }


  /**
   * viewType is not used by the holder.
   */
  @Override public GPViewHolder createViewHolder(View view, int viewType) {
    return new GPViewHolder(recyclerView, view, viewType);
  }

  @Override public void bindViewHolder(RecyclerView.ViewHolder viewHolder, DeviceData data,
      int position) {
    if (viewHolder instanceof GPViewHolder) {
      GPViewHolder holder = (GPViewHolder) viewHolder;
      // The holder sets its expanded state from selectedItem before it is recorded.
      holder.bind(position, data);
      holders.add(holder);
    }
  }

  @Override public int getViewLayoutId(int viewType) {
    return R.layout.recycler_item;
  }

  /**
   * Inner class, so it reads and writes the adapter's selectedItem, holders and activity directly.
   */
  public class GPViewHolder extends BaseViewHolder<DeviceData>
      implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {

    @BindView(R.id.expandable_layout) ExpandableLayout expandableLayout;
    @BindView(R.id.layout) LinearLayout layout;
    @BindView(R.id.expand_button) TextView expandButton;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.recycler_view) RecyclerView innerRecyclerView;
    @BindView(R.id.icon) ImageView icon;

    @BindDrawable(R.drawable.expand_less) Drawable up;
    @BindDrawable(R.drawable.expand_more) Drawable down;

    /**
     * Position from the last bind; onClick compares it with selectedItem.
     */
    private int position;
    private RecyclerView recyclerView;

    public GPViewHolder(RecyclerView recyclerView, View itemView, int viewType) {
      super(itemView);
      this.recyclerView = recyclerView;
      // The interpolator and listeners are set once per holder, not per bind, and they rely on
      // super(itemView) having already filled the view fields.
      expandableLayout.setInterpolator(new OvershootInterpolator());
      expandableLayout.setOnExpansionUpdateListener(this);
      innerRecyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
      innerRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(AppContext.getContext()));
      // Clicks anywhere on the header row reach onClick.
      layout.setOnClickListener(this);
    }

    public void bind(int position, DeviceData data) {
      this.position = position;
      expandButton.setText(data.getName());
      address.setText(data.getLocation());
      // A new inner adapter is made on each bind, so a recycled holder never shows the previous
      // row's items.
      ExpandItemAdapter adapter = new ExpandItemAdapter(activity);
      adapter.setItems(data.getData());
      innerRecyclerView.setAdapter(adapter);

      // Check if you should restore state
      if (position != selectedItem) {
        // Restore to collapsed position
        expandButton.setSelected(false);
        // Collapses without animation so a recycled view shows closed at once. The row at
        // selectedItem is expanded without animation so a recycled view shows open at once.
        expandableLayout.collapse(false);
      } else {
        expandButton.setSelected(true);
        expandableLayout.expand(false);
      }
    }

    @Override public void onClick(View v) {
      // First close any open layout
      for (GPViewHolder holder : holders) {
        if (holder != null) {
          holder.expandButton.setSelected(false);
          // This is an animated collapse of every recorded holder, the clicked one included, so
          // clicking the open row again just closes it.
          holder.expandableLayout.collapse();
        }
      }
      // Example: with selectedItem 2, clicking row 2 closes all rows and selectedItem becomes -1.
      // Clicking row 5 instead closes all rows, expands row 5 and sets selectedItem to 5.
      if (position == selectedItem) {
        selectedItem = UNSELECTED;
      } else {
        expandButton.setSelected(true);
        expandableLayout.expand();
        selectedItem = position;
      }
    }

    /**
     * expansionFraction is unused. Only states COLLAPSED and EXPANDED swap the icon; other states
     * leave it as it is.
     */
    @Override public void onExpansionUpdate(float expansionFraction, int state) {
      if (state == ExpandableLayout.State.COLLAPSED) {
        icon.setImageDrawable(up);
      } else if (state == ExpandableLayout.State.EXPANDED) {
        icon.setImageDrawable(down);
      }
      // Keep the updated item in view
      if (this.getAdapterPosition() < 0) {
        recyclerView.smoothScrollToPosition(0);
      } else {
        // Runs on each expansion update, so the outer list keeps the changing row in view.
        recyclerView.smoothScrollToPosition(this.getAdapterPosition());

      }
    }
  }
}
