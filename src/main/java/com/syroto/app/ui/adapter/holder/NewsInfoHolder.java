/*
 * Shows one news item as a list row: title, creation time, up to two labels taken from the
 * abstract and a cover image. A tap on the row is reported as item action 1008.
 */
package com.syroto.app.ui.adapter.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.BaseViewHolder;
import com.syroto.app.model.bean.News;
import com.syroto.app.util.GlideUtil;

import java.text.SimpleDateFormat;

public class NewsInfoHolder extends BaseViewHolder<News> {
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_label)
    TextView tvNewsLabel;
    @BindView(R.id.tv_news_label2)
    TextView tvNewsLabel2;
    @BindView(R.id.tv_news_time)
    TextView tvNewsTime;
    @BindView(R.id.rl_item)
    LinearLayout llItem;

    private Context mContext;

    public NewsInfoHolder(View view , int viewType) {
        super(view);
        // Binding here fills the annotated fields from the row before bind is ever called.
        ButterKnife.bind(this, view);
    }

    /**
     * A null news item leaves the row untouched, so a recycled row keeps what it last showed.
     */
    public void bind(News news){
        if(news != null){
            tvNewsTitle.setText(news.getTitle());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvNewsTime.setText(sdf.format(news.getCreatedAt()));
            // The abstract is split on single spaces and only the first two parts become labels,
            // so "tag1 tag2 tag3" shows tag1 and tag2; a single part hides the second label.
            String [] newsAbstract = news.getNewsAbstract().split(" ");
            if (newsAbstract.length > 1) {
                tvNewsLabel.setText(newsAbstract[0]);
                tvNewsLabel2.setText(newsAbstract[1]);
                tvNewsLabel2.setVisibility(View.VISIBLE);
            }else if (newsAbstract.length == 1) {
                tvNewsLabel.setText(newsAbstract[0]);
                tvNewsLabel2.setVisibility(View.GONE);
            }
            Log.e("newsinfoholder", "bind: " + news.isClick());
            llItem.setEnabled(news.isClick());
            GlideUtil.intoDefault(ivNews.getContext(), news.getCover(), ivNews);
        }
    }

    @OnClick(R.id.rl_item)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.rl_item){
            notifyItemAction(1008);
        }
    }
}
