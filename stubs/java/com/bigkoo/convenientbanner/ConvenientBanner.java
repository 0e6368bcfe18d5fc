// Stand-in for ConvenientBanner 2.0.x (com.bigkoo.convenientbanner), written from the project's
// callers: a paging banner (support ViewPager) over the holders the creator makes, with a row of
// indicator dots at the bottom that follows the current page.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per item in a plain ViewPager, with one dot per item made by setPageIndicator
 * from the items held at that call, so setPages has to come first; unlike the library, which loops
 * pages by default, the last page does not lead back to the first.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final List<ImageView> mDots = new ArrayList<>();
    private int[] mDotRes;
    private CBViewHolderCreator mCreator;
    private List<T> mDatas = new ArrayList<>();

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mDatas = datas != null ? datas : new ArrayList<T>();
        mPager.setAdapter(new PageAdapter());
        return this;
    }

    /** page_indicator[0] marks the other pages, page_indicator[1] the current one. */
    public ConvenientBanner setPageIndicator(int[] page_indicator) {
        mDotRes = page_indicator;
        mIndicator.removeAllViews();
        mDots.clear();
        int margin = Math.round(4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            mIndicator.addView(dot, lp);
            mDots.add(dot);
        }
        updateDots(mPager.getCurrentItem());
        return this;
    }

    private void updateDots(int current) {
        if (mDotRes == null) {
            return;
        }
        for (int i = 0; i < mDots.size(); i++) {
            mDots.get(i).setImageResource(mDotRes[i == current ? 1 : 0]);
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) mCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
