/*
 * Shows one Message as a list row: its title, its creation time as text and its content.
 */
package com.syroto.app.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.Message;

import java.text.SimpleDateFormat;

public class MessageViewHolder extends BaseViewHolder<Message> {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.date)
    TextView mDate;

    @BindView(R.id.content)
    TextView mContent;


    public MessageViewHolder(View itemView, int viewType) {
        super(itemView);
    }

    public void bind(Message message) {
        mTitle.setText(message.getTitle());
        // Each bind builds its own formatter, giving four-digit years and a 24-hour clock in the
        // default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mDate.setText(sdf.format(message.getCreatedAt()));
        mContent.setText(message.getContent());
    }
}
