/*
 * Lists thermal cameras in a presenter-backed list fragment, with VideoListPresent reporting back
 * through the ThermalDeviceView callbacks. initData and refreshPage each ask the presenter for
 * data. showDevices and showNoDevices hand the resulting rows to onFinishRequest, and showCount
 * pushes the unhandled warning count to the host activity. Item actions from VideoAdapter open the
 * detail screen or a video screen, or pop up the device's exception.
 */
package com.syroto.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.syroto.app.R;
import com.syroto.app.base.MvpListFragment;
import com.syroto.app.model.bean.ThermalDevice;
import com.syroto.app.model.bean.ThermalDevices;
import com.syroto.app.model.bean.ThermalWarnCount;
import com.syroto.app.present.VideoListPresent;
import com.syroto.app.ui.activity.ThermalMoniDetailActivity;
import com.syroto.app.ui.activity.ThermalMonitActivity;
import com.syroto.app.ui.activity.VideoDlActivity;
import com.syroto.app.ui.activity.VideoQnActivity;
import com.syroto.app.ui.adapter.VideoAdapter;
import com.syroto.app.ui.pop.WarnEventPopupWindow;
import com.syroto.app.util.AntiShake;
import com.syroto.app.view.ThermalView;

import java.util.ArrayList;
import java.util.List;

/**
 * Device tab of ThermalMonitActivity: the company's thermal cameras, online ones first.
 */
public class VideoListFragment extends MvpListFragment<VideoListPresent, ThermalDevice>
        implements ThermalView.ThermalDeviceView {
    /**
     * Also returned as this page's name by setPageName.
     */
    private static final String TAG = "VideoListFragment";

    @Override
    protected VideoListPresent createPresenter() {
        return new VideoListPresent(mActivity);
    }

    @Override
    protected VideoAdapter getAdapter() {
        return new VideoAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.tab_device_list);
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getCustomData();
    }

    @Override
    protected void refreshPage() {
        super.refreshPage();
        presenter.getCustomData();
    }

    @Override
    public void showDevices(ThermalDevices data) {
        List<ThermalDevice> list = new ArrayList<>();
        // errorList repeats cameras of the other two lists; their rows show the alarm badge.
        addAll(list, data.getOnlineList());
        addAll(list, data.getOfflineList());
        onFinishRequest(list, 1, false);
    }

    private void addAll(List<ThermalDevice> list, List<ThermalDevice> part) {
        // A null list from the response is skipped instead of failing addAll.
        if (part != null) {
            list.addAll(part);
        }
    }

    @Override
    public void showNoDevices() {
        // An empty list goes through the same path as a result, so the old rows are cleared.
        onFinishRequest(new ArrayList<ThermalDevice>(), 1, false);
    }

    @Override
    public void showCount(ThermalWarnCount count) {
        // Only this host has a tab flag to update; with any other host the count is dropped.
        if (mActivity instanceof ThermalMonitActivity) {
            ((ThermalMonitActivity) mActivity).changeTabFlag(count.getNoDisposeCount());
        }
    }

    @Override
    protected void onItemClick(int action, ThermalDevice item, View view) {
        // A second tap on the same view id within the debounce window is dropped before any screen
        // opens.
        if (AntiShake.check(view.getId())) {
            return;
        }
        // 1012: device detail, 1005: live video, 1006: thermal view, 101: the device's exception
        switch (action) {
            case 1012:
                Intent detail = new Intent(mActivity, ThermalMoniDetailActivity.class);
                detail.putExtra("id", item.getId());
                startActivity(detail);
                break;
            case 1005:
            case 1006:
                // A camera behind a recorder plays the recorder's stream, otherwise the P2P stream.
                Intent video = new Intent(mActivity, item.isHavNVR() ? VideoQnActivity.class : VideoDlActivity.class);
                video.putExtra("item", item);
                // flag selects the mode, e.g. action 1006 sends flag 1.
                video.putExtra("flag", action == 1005 ? 0 : 1);
                startActivity(video);
                break;
            case 101:
                // The bubble is anchored just below the tapped view.
                new WarnEventPopupWindow(mActivity, item.getException()).showAsDropDown(view);
                break;
        }
    }

    @Override
    protected String setPageName() {
        return TAG;
    }
}
