/*
 * Builds a header row with a fixed left title cell and a row of sortable right column titles, and
 * scrolls the right titles and a caller-supplied list of views horizontally together. A horizontal
 * drag past a threshold is intercepted from the children, turned into an offset clamped to the
 * right titles' total width, and applied with scrollTo. On finger-up the offset becomes the base
 * for the next drag and is handed to the adapter. setHeaderListData must run before
 * setMoveViewList with hasHeader true, because building the header reads the arrays it fills.
 * Tapping a title reports through HRTopItemClickListener.
 */
package com.syroto.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.ui.adapter.AnalyElecAdapter;
import com.syroto.app.ui.adapter.EnergyOutofBalanceAdapter;
import com.syroto.app.ui.adapter.EnergyQualityAdapter;
import com.syroto.app.util.DensityUtil;
import com.syroto.app.util.ToastUtil;

import java.util.ArrayList;

public class HRecyclerView extends LinearLayout {

    public HRecyclerView(Context context) {
        this(context, null);
    }

    public HRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * X of the last ACTION_DOWN, recorded in onInterceptTouchEvent; onTouchEvent measures drag
     * distance from it.
     */
    private float mStartX = 0;
    /**
     * Current horizontal scroll offset in pixels, kept between 0 and the right titles' total width
     * minus the visible width of the title row.
     */
    private int mMoveOffsetX = 0;
    /**
     * Offset saved at the last finger-up, added to each new drag so scrolling resumes where it
     * stopped instead of jumping back to 0.
     */
    private int mFixX = 0;
    private RecyclerView mRecyclerView;
    private String[] mRightTitleList = new String[]{};
    private int[] mRightTitleWidthList = null;
    private ArrayList<View> mMoveViewList = new ArrayList<>();
    private LinearLayout mRightTitleLayout;
    private Object mAdapter;
    private int mRightTotalWidth = 0;
    /**
     * The three widths and heights below are in dp and go through dip2px; mTriggerMoveDis is
     * compared with raw pixel distances.
     */
    private int mRightItemWidth = 90;
    private int mLeftViewWidth = 100;
    private int mLeftViewHeight = 50;
    private int mTriggerMoveDis = 30;

    private int mRightSecondItemWidth = 0;

    public HRTopItemClickListener getmClickListener() {
        return mClickListener;
    }

    /**
     * Header taps call this listener without a null check, so it must be set before the header can
     * be tapped.
     */
    private HRTopItemClickListener mClickListener;
    /**
     * When true, tapping the last right column only shows a toast, and its sort state and icon
     * stay unchanged.
     */
    private boolean isNotClick;

    public void setmClickListener(HRTopItemClickListener clickListener, boolean isNotClick) {
        this.mClickListener = clickListener;
        this.isNotClick = isNotClick;
    }

    public HRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Splits the screen width left after the left column between two columns. If dip2px gives
        // 300 for the 100 dp left width on a 1080 px screen, each column gets (1080 - 300) / 2 =
        // 390.
        mRightSecondItemWidth = (DensityUtil.getScreenW(this.context) - DensityUtil.dip2px(context, mLeftViewWidth)) / 2;
    }

    /**
     * Open state of the left title, flipped between 0 and 1 on each tap of that title.
     */
    private int type = 0;
    private Context context;

    /**
     * Inserts the header at index 0 so it sits above any children already present. Each call adds
     * a new header and replaces mRightTitleLayout.
     */
    private void initView() {
        setOrientation(VERTICAL);
        LayoutParams fatherParams = new LayoutParams(LayoutParams
                .MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //左上角
        addView(createHeadLayout(), 0, fatherParams);
    }


    private String[] mLeftTextList;
    private int[] mLeftTextWidthList;
    /**
     * 创建头部布局（左上角标题和右边可排序标题）
     *
     * @return
     */
    private View createHeadLayout() {
        // Reads mLeftTextList, mLeftTextWidthList and mRightTitleWidthList, which are null until
        // setHeaderListData runs.
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundResource(R.color.hr_rect_title);
        TextView textView = addListHeaderTextView(mLeftTextList[0], mLeftTextWidthList[0], linearLayout, 0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_ry_open);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        textView.setCompoundDrawablePadding(DensityUtil.dip2px(context, 5));
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap sends 1, the next sends 0, and so on.
                if (type == 0) {
                    type = 1;
                } else if (type == 1) {
                    type = 0;
                }
                mClickListener.onTopLeftOpen(type);
            }
        });

        // Sizes the left cell's container rather than the TextView, because addListHeaderTextView
        // ignores the width for left cells.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams
                (DensityUtil.dip2px(context, mLeftViewWidth), DensityUtil.dip2px(context, mLeftViewHeight));
        linearLayout.setLayoutParams(layoutParams);
        rootLayout.addView(linearLayout, 0);
        mRightTitleLayout = new LinearLayout(getContext());
        mRightTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        // One sort state per right column: 0 shows the down icon, 1 the up icon, 2 the no-order
        // icon. Column 0 starts at 0 and the others start at 2.
        states = new int[mRightTitleList.length];
        for (int i = 0; i < mRightTitleList.length; i++) {
            TextView rightView = addListHeaderTextView(mRightTitleList[i], mRightTitleWidthList[i], mRightTitleLayout, 1);
            final int finalI = i;
            rightView.setBackgroundResource(R.color.hr_top_slide);
            rightView.setTextSize(12);
            if (i == 0) {
                states[i] = 0;
                Drawable drawable0 = getResources().getDrawable(R.drawable.ic_order_down);
                rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable0, null);
            } else {
                states[i] = 2;
                Drawable drawable0 = getResources().getDrawable(R.drawable.ic_order_no);
                rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable0, null);
            }
            rightView.setCompoundDrawablePadding(0);
            rightView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNotClick && finalI == mRightTitleList.length - 1) {
                        ToastUtil.showToast("该数据项不支持排序！");
                        return;
                    }
                    // From 2 a tap gives 0, then 1, then 0 again, so an unsorted column always
                    // starts with the down state.
                    if (states[finalI] == 0) {
                        states[finalI] = 1;
                        Drawable drawable0 = getResources().getDrawable(R.drawable.ic_order_up);
                        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable0, null);
                    } else if (states[finalI] == 1 || states[finalI] == 2) {
                        states[finalI] = 0;
                        Drawable drawable0 = getResources().getDrawable(R.drawable.ic_order_down);
                        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable0, null);
                    }
                    // The other columns are reset before the listener is called, so their state
                    // becomes 2 with the no-order icon, and only the tapped column reports its new
                    // state.
                    resetOrder(finalI);
                    getmClickListener().onTopItemClick(finalI, states[finalI]);
                }
            });
        }
        rootLayout.addView(mRightTitleLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, DensityUtil.dip2px(context, mLeftViewHeight)));
        return rootLayout;
    }

    private int[] states;

    /**
     * 右边可滑动的RecyclerView
     *
     * @return
     */
    private View createMoveRecyclerView() {
        // A vertical list filling a RelativeLayout. Only mRecyclerView keeps a reference to the
        // list.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        mRecyclerView = new RecyclerView(getContext());
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        relativeLayout.addView(mRecyclerView, new LayoutParams(LayoutParams
                .MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return relativeLayout;
    }

    /**
     * 设置需要随头部横向滑动的视图
     *
     * @param moveViewList
     * @param hasHeader    是否创建头部布局
     */
    public void setMoveViewList(ArrayList<View> moveViewList, boolean hasHeader) {
        // The list object is kept, not copied, and onTouchEvent walks it on every move. Views
        // added to it later therefore follow the scroll too.
        mMoveViewList = moveViewList;
        if (hasHeader) {
            initView();
        }
    }

    /**
     * 设置适配器
     *
     * @param adapter
     */
    public void setAdapter(Object adapter) {
        // Stored as Object. On finger-up AnalyElecAdapter, EnergyQualityAdapter and
        // EnergyOutofBalanceAdapter receive the offset; other types are kept but never told.
        mAdapter = adapter;
    }


    /**
     * 增加一个头部的TextView
     *
     * @param textViewName    要显示的文本
     * @param textViewWidth   设置该TextView的宽度
     * @param tabLayout       添加到的父布局
     * @param typeLeftOrRight 0为左边，1是右边
     * @return
     */
    private TextView addListHeaderTextView
    (String textViewName, int textViewWidth, LinearLayout tabLayout, int typeLeftOrRight) {
        // Left cells use wrap-content width and the caller's container sets their size. Right
        // cells get textViewWidth in pixels and the converted 50 dp height.
        TextView textView = new TextView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        textView.setText(textViewName);
        textView.setTextColor(getResources().getColor(R.color.energy_title));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        if (typeLeftOrRight == 0) {
            tabLayout.addView(textView);
        } else {
            textView.setBackgroundResource(R.color.hr_top_slide);
            tabLayout.addView(textView, textViewWidth, DensityUtil.dip2px
                    (context, mLeftViewHeight));
        }

        return textView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Only horizontal distance counts, so vertical list scrolling and taps still reach the
        // children.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录开始位置
                mStartX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveDisX = (int) Math.abs(ev.getX() - mStartX);
                // Once this returns true, the rest of the gesture goes to onTouchEvent, which
                // measures from the same mStartX.
                return moveDisX > mTriggerMoveDis;//返回true此时会把事件传递给自己的onTouch方法
        }

        return super.onInterceptTouchEvent(ev);//放行到子控件
    }

    /**
     * 右边标题的总宽度
     *
     * @return
     */
    private int rightTitleTotalWidth() {
        // Computed once while the cached total is still 0. For example, four columns of 390 px
        // give 1560.
        if (mRightTotalWidth == 0) {
            for (int i = 0; i < mRightTitleWidthList.length; i++) {
                mRightTotalWidth = mRightTotalWidth + mRightTitleWidthList[i];
            }
        }
        return mRightTotalWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true keeps the MOVE and UP events coming when no child took the down
                // event.
                return true;
            case MotionEvent.ACTION_MOVE:
                float moveDisX = Math.abs(event.getX() - mStartX);
                if ((int) moveDisX > mTriggerMoveDis) {
                    // Dragging left makes the offset grow. With mFixX 100, a start at 500 and the
                    // finger at 400, the offset is 500 - 400 + 100 = 200.
                    mMoveOffsetX = (int) (mStartX - event.getX() + mFixX);//起始 - 当前，右滑和左滑
                    if (mMoveOffsetX < 0) {
                        mMoveOffsetX = 0;//防止拖动过头
                    } else if (mRightTitleLayout != null && (mRightTitleLayout.getWidth() + mMoveOffsetX) > rightTitleTotalWidth()) {
                        // Limits the offset so the last title's right edge stops at the row's
                        // right edge. With a 1560 px total and a 1170 px row the limit is 390. If
                        // the titles are narrower than the row, the offset stays at 0.
                        mMoveOffsetX = Math.max(0, rightTitleTotalWidth() - mRightTitleLayout.getWidth());//防止拖动过头
                    }
                    // scrollTo shifts the row's content, not the row itself, so the titles slide
                    // while the left cell stays fixed.
                    if (mRightTitleLayout != null) mRightTitleLayout.scrollTo(mMoveOffsetX, 0);
                    if (mMoveViewList != null) {
                        for (int i = 0; i < mMoveViewList.size(); i++) {
                            mMoveViewList.get(i).scrollTo(mMoveOffsetX, 0);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Only ACTION_UP saves the offset, so the adapter learns it once per gesture
                // rather than on every move.
                mFixX = mMoveOffsetX;
                if (mAdapter instanceof AnalyElecAdapter) {
                    ((AnalyElecAdapter) mAdapter).setmFix(mFixX);
                } else if (mAdapter instanceof EnergyQualityAdapter) {
                    ((EnergyQualityAdapter) mAdapter).setmFix(mFixX);//执行适配器里的移动操作
                } else if (mAdapter instanceof EnergyOutofBalanceAdapter) {
                    ((EnergyOutofBalanceAdapter) mAdapter).setmFix(mFixX);
                }
                break;
            default:
                break;
        }
        // Returns the superclass result for MOVE and UP after handling them.
        return super.onTouchEvent(event);
    }

    /**
     * 外面必须调用这个方法设置右边列表头部的数据
     *
     * @param rowArray 显示数据
     * @param isDay    true 使用固定列宽，否则平分剩余宽度
     */
    public void setHeaderListData(String[] rowArray, boolean isDay) {
        // In the isDay case each column is 90 dp wide. Otherwise each column is half of the screen
        // width left after the left column, so two columns fill the screen.
        mRightTitleList = rowArray;
        //设置右边分析数据单列宽度
        mRightTitleWidthList = new int[rowArray.length];
        for (int i = 0; i < rowArray.length; i++) {
            if (isDay) {
                mRightTitleWidthList[i] = DensityUtil.dip2px(context, mRightItemWidth);
            } else {
                mRightTitleWidthList[i] = mRightSecondItemWidth;
            }
        }
        //设置左边分析数据单列宽度
        mLeftTextWidthList = new int[1];
        mLeftTextWidthList[0] = DensityUtil.dip2px(context, mLeftViewWidth);
        mLeftTextList = new String[1];
        mLeftTextList[0] = "监测点";

    }

    /**
     * 重置右边标题的排序状态图标
     */
    public void resetOrder() {
        // Does nothing until a header has been built. States and icons return to the starting
        // pattern that createHeadLayout set.
        if (states == null) {
            return;
        }
        for (int i = 0; i < mRightTitleList.length; i++) {
            // Child i of the title row is column i, because createHeadLayout adds them in column
            // order.
            TextView rightView = ((TextView) mRightTitleLayout.getChildAt(i));
            if (i == 0) {
                states[i] = 0;
                Drawable drawable0 = getResources().getDrawable(R.drawable.ic_order_down);
                rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable0, null);
            } else {
                states[i] = 2;
                Drawable drawable0 = getResources().getDrawable(R.drawable.ic_order_no);
                rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable0, null);
            }
        }
    }

    /**
     * Sets every column except pos to 2 with the no-order icon and leaves pos as it is.
     */
    public void resetOrder(int pos) {
        if (states == null) {
            return;
        }
        for (int i = 0; i < mRightTitleList.length; i++) {
            if (i != pos) {
                states[i] = 2;
                TextView rightView = ((TextView) mRightTitleLayout.getChildAt(i));
                Drawable drawable0 = getResources().getDrawable(R.drawable.ic_order_no);
                rightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable0, null);
            }
        }
    }

    /**
     * position is the right column index and state is its new sort state (0, 1 or 2). type is the
     * left title's 0/1 open state.
     */
    public interface HRTopItemClickListener {
        void onTopItemClick(int position, int state);

        void onTopLeftOpen(int type);
    }
}
