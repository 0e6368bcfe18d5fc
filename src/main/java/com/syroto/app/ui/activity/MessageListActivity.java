/*
 * Shows messages as a paged vertical list with divider lines. Setup asks MessageListPresent for
 * page 1 and stores a read state of 0. A refresh starts again at page 1, and loading more asks for
 * the page after the last one. The adapter, the empty icon and the empty text are handed to the
 * list base class.
 */
package com.syroto.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpListActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.model.bean.Message;
import com.syroto.app.present.MessageListPresent;
import com.syroto.app.ui.adapter.MessageAdapter;
import com.syroto.app.widget.SimpleDividerItemDecoration;

public class MessageListActivity extends MvpListActivity<MessageListPresent,Message> {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds the last page requested. refreshPage sets it to 1 and nextPage raises it before
     * asking, so a refresh followed by two loads requests pages 1, 2 and 3.
     */
    private int pageNum = 1;

    @Override
    protected void initializeViews(Bundle savedInstanceState) {
        super.initializeViews(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(AppContext.getContext()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(AppContext.getContext()));

        // The first request uses the literal 1 and leaves pageNum untouched, which already matches
        // its starting value.
        presenter.getMessageList(1);

        // Stores read state 0 as soon as the screen opens, before any messages have arrived.
        AppCookie.saveMsgReadState(0);
    }

    @Override
    protected MessageAdapter getAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected void refreshPage() {
        pageNum = 1;
        presenter.getMessageList(pageNum);

    }

    @Override
    protected void nextPage() {
        pageNum++;
        presenter.getMessageList(pageNum);
    }

    @Override
    protected MessageListPresent createPresenter() {
        return new MessageListPresent(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_msg_list;
    }

    @Override
    protected int getEmptyIcon() {
        return R.drawable.empty;
    }

    @Override
    protected String getEmptyTitle() {
        return "暂时没有消息";
    }
}
