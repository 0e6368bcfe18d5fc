/*
 * Connects a DQAdapter.DQViewHolder to the views in its row. The constructor fills each view field
 * by looking up its id under the source view, and loads the two arrow drawables through the source
 * context's theme. unbind later clears the view fields. Each binding instance serves one holder,
 * and unbind can succeed only once.
 */
package com.syroto.app.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroto.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DQAdapter$DQViewHolder_ViewBinding<T extends DQAdapter.DQViewHolder> implements Unbinder {
   protected T target;

   @UiThread
   public DQAdapter$DQViewHolder_ViewBinding(T target, View source) {
      this.target = target;
      // findRequiredViewAsType fails when the id is absent or the view has another type, and the
      // quoted field name is used in that error message.
      target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
      target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
      target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'expandButton'", TextView.class);
      target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
      target.innerRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'innerRecyclerView'", RecyclerView.class);
      target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
      Context context = source.getContext();
      Resources res = context.getResources();
      Resources.Theme theme = context.getTheme();
      // Drawables are resolved with the theme as well as the resources, so theme attributes
      // referenced inside them take effect.
      target.up = Utils.getDrawable(res, theme, R.drawable.expand_less);
      target.down = Utils.getDrawable(res, theme, R.drawable.expand_more);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // target doubles as a one-shot flag: after the first unbind it is null, so a second call
      // throws instead of clearing again.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Only view references are nulled here; up and down keep their drawables.
         target.layout = null;
         target.expandableLayout = null;
         target.expandButton = null;
         target.address = null;
         target.innerRecyclerView = null;
         target.icon = null;
         this.target = null;
      }
   }
}
