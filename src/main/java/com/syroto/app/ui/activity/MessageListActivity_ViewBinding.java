/*
 * Binds the single RecyclerView field of MessageListActivity after the list base binding has run,
 * and clears it again on unbind.
 */
package com.syroto.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.syroto.app.R;
import com.syroto.app.base.BaseListActivity_ViewBinding;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> extends BaseListActivity_ViewBinding<T> {
    @UiThread
    public MessageListActivity_ViewBinding(T activity, View source) {
        super(activity, source);

        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Kept in a local before the base unbind so the field is cleared on the same activity.
        T target = this.target;
        super.unbind();
        target.recyclerView = null;
    }
}
