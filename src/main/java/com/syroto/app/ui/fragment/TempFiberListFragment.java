/*
 * Lists temperature-fiber devices and, when a row is tapped, shows a popup with that device's
 * exception details next to the tapped row. The device list is fetched on init, on
 * pull-to-refresh, from the retry button and each time the fragment becomes visible. finishDevices
 * then either shows the empty state or rebuilds the adapter with the new list. A row event stores
 * the tapped view in dropDownView and asks the presenter for that device's exception;
 * getExceptions later anchors the popup to that stored view. Errors switch the multi-state view
 * only while no content is shown; otherwise they stop the refresh spinner and show a toast.
 */
package com.syroto.app.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpFragment;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.model.bean.TempFiberDevice;
import com.syroto.app.model.bean.TempFiberException;
import com.syroto.app.present.TempFiberListPresent;
import com.syroto.app.ui.adapter.TempFiberDeivceAdapter;
import com.syroto.app.ui.pop.WarnEventPopupWindow;
import com.syroto.app.util.DensityUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.TempFiberView;
import com.syroto.app.widget.MultiStateView;
import com.syroto.app.widget.refresh.OnRefreshListener;
import com.syroto.app.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * 测温光纤Fragment
 */
public class TempFiberListFragment extends MvpFragment<TempFiberListPresent> implements TempFiberView.TempFiberDeviceView {
    private static final String TAG = "TempFiberListFragment";

    @BindView(R.id.rv_tf_device)
    RecyclerView rvDevice;
    @BindView(R.id.msView)
    MultiStateView multiStateView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Row view from the latest adapter event. getExceptions anchors the popup to it, so a row
     * event must set it before an exception response arrives.
     */
    private View dropDownView = null;

    @Override
    protected TempFiberListPresent createPresenter() {
        return new TempFiberListPresent(mActivity);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_device_list);
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_temp_fiberlist;
    }

    @Override
    protected int getType() {
        return 1;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        // Back closes the whole host activity rather than popping this fragment.
        mActivity.finish();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDeviceList();
        // Pull-to-refresh sends the same request as the initial load. The spinner is cleared later
        // in finishDevices or onResponseError.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getDeviceList();
            }
        });
    }

    @Override
    public void finishDevices(List<TempFiberDevice> deviceInfos) {
        // A null result and an empty one both end in the empty state, and the refresh spinner is
        // stopped so it does not keep spinning.
        if (deviceInfos == null || deviceInfos.size() == 0) {
            mRefreshLayout.setRefreshing(false);
            multiStateView.setState(MultiStateView.STATE_EMPTY);
        } else {
            // Only a pull-to-refresh scrolls back to the top; a first load or a visibility reload
            // leaves the position alone.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
                rvDevice.getLayoutManager().scrollToPosition(0);
            }
            multiStateView.setState(MultiStateView.STATE_CONTENT);
            // Every result builds a fresh adapter and layout manager, so the previous list and its
            // listener are replaced, not merged.
            TempFiberDeivceAdapter adapter = new TempFiberDeivceAdapter(mActivity);
            adapter.addItems(deviceInfos);
            rvDevice.setLayoutManager(new LinearLayoutManager(mActivity));
            rvDevice.setAdapter(adapter);
            adapter.setViewEventListener(new ViewEventListener<TempFiberDevice>() {
                @Override
                public void onViewEvent(int viewEvent, TempFiberDevice model, int position, View view) {
                    // The view is stored for every event type, not only 102, so the anchor is
                    // always the last tapped view.
                    dropDownView = view;
                    // 102: 查看设备状态
                    if (viewEvent == 102) {
                        mPresenter.getException(model.getId(), model.getState());
                    }
                }
            });
        }
    }

    @Override
    public void getExceptions(TempFiberException tempFiberException) {
        // A response whose content is null shows no popup.
        if (tempFiberException.getContent() != null) {
            WarnEventPopupWindow warnEventPopupWindow = new WarnEventPopupWindow(mActivity, tempFiberException);
            View view = warnEventPopupWindow.getContentView();
            int[] poss = calculatePopWindowPos(dropDownView, view);
            // Moves the popup 20 px left of the right-aligned x computed by calculatePopWindowPos.
            poss[0] -= 20;
            warnEventPopupWindow.showAtLocation(dropDownView, Gravity.START | Gravity.TOP, poss[0], poss[1]);
        }
    }

    /**
     * 计算PopWindow展示的位置
     *
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @return window显示的左上角的xOff, yOff坐标
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = DensityUtil.getScreenH(anchorView.getContext());
        final int screenWidth = DensityUtil.getScreenW(anchorView.getContext());
        // Measuring with UNSPECIFIED gives the popup's natural size, which is needed because the
        // popup has not been laid out yet.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // Both branches pin the popup's right edge to the screen's right edge. For example, a
            // 1080 px wide screen and a 400 px wide popup give x = 680.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    @Override
    public void onResponseError(ResponseError error) {
        // An error while content is already showing keeps the list on screen and reports only
        // through a toast.
        if (multiStateView.getState() != MultiStateView.STATE_CONTENT) {
            // Status 400 is shown as "no data" rather than as a failure, so no retry button is
            // offered.
            if (error.getStatus() == 400) {
                multiStateView.setState(MultiStateView.STATE_EMPTY).setIcon(R.drawable.ic_empty).setTitle(getString(R.string.label_empty_data));
            } else {
                multiStateView.setState(MultiStateView.STATE_ERROR).setIcon(R.drawable.ic_exception).setTitle(getString(R.string.label_error_network_is_bad)).setButton(getString(R.string.label_click_button_to_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry shows the loading state before refetching; the result of the
                        // request then sets the state again.
                        multiStateView.setState(MultiStateView.STATE_LOADING);
                        mPresenter.getDeviceList();
                    }
                });
            }
        } else {
            mRefreshLayout.setRefreshing(false);
            ToastUtil.showToast(error.getMessage());
        }
    }

    //用于获取Fragment是否可见,这里是重点
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches each time the fragment turns visible, but only once its view exists, because
        // the result handlers use the bound views.
        if (isViewInitiated && isVisibleToUser) {
            mPresenter.getDeviceList();
        }
    }

}
