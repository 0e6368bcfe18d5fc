/*
 * Lets the user search a company's devices by keyword, list the matches, and from a row open a
 * detail or report screen or switch the device through an action sheet. Query text is cached as it
 * is typed and is sent to SearchPresent only from the keyboard search action or the search menu
 * item. The presenter answers through finishDevive, onGetRelayStatus, operationSuccess or
 * onResponseError. The searching flag is set just before each search request and cleared by the
 * result or error callback, so only a failed search changes the result list.
 */
package com.syroto.app.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.context.AppContext;
import com.syroto.app.model.bean.DeviceSearch;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.SearchPresent;
import com.syroto.app.ui.adapter.SearchDeviceAdapter;
import com.syroto.app.util.AntiShake;
import com.syroto.app.util.SystemUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.util.ViewEventListener;
import com.syroto.app.view.SearchView;
import com.syroto.app.widget.ActionSheetDialog;
import com.syroto.app.widget.MultiStateView;

import java.util.List;

public class SearchDeviceActivity extends MvpActivity<SearchPresent<DeviceSearch>> implements SearchView.SearchDeviceView {

    @BindView(R.id.sv_title)
    android.support.v7.widget.SearchView svTitle;
    @BindView(R.id.tv_search_comp)
    TextView tvSearchComp;
    @BindView(R.id.layout_cur)
    LinearLayout layoutCur;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.multi_state_view)
    MultiStateView multiStateView;
    @BindView(R.id.multi_state_view1)
    MultiStateView multiStateView1;
    @BindView(R.id.ll_comp_list)
    LinearLayout llSearchComp;
    /** A search is under way, so an error replaces the result list. */
    private boolean searching;
    /**
     * Company id from the launching intent's "compId" extra, passed with every search request.
     */
    private String compId = "";
    /**
     * Latest query text, kept in step by onQueryTextChange; while it is empty, requestData refuses
     * to search.
     */
    private String keyword = "";
    /**
     * Replaced by a new adapter on every non-empty search result.
     */
    private SearchDeviceAdapter searchAdapter;

    /**
     * The most recently built sheet. The click listeners read this field when tapped, so they
     * dismiss whichever sheet it holds at that moment.
     */
    private ActionSheetDialog actionSheet;

    @Override
    protected SearchPresent<DeviceSearch> createPresenter() {
        return new SearchPresent<>(this);
    }

    @Override
    protected void initView() {
        super.initView();
        layoutCur.setVisibility(View.GONE);
        multiStateView1.setVisibility(View.GONE);
        llSearchComp.setVisibility(View.GONE);
        // Expands the search view at once, so the text box shows without tapping the search icon.
        svTitle.onActionViewExpanded();
        // search_src_text is the support SearchView's inner text field. Reaching it directly
        // allows the 13sp text size and the keyboard action listener below.
        TextView tv = svTitle.findViewById(R.id.search_src_text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; typing alone just updates
                // keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    requestData();
                }
                return false;
            }
        });
        svTitle.setQueryHint(getResources().getString(R.string.search_keyword));
        svTitle.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView takes no default
                // search action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Both branches store the new text, so keyword always mirrors the box, including
                // an empty string after the box is cleared.
                if (!newText.equals("")) {
                    keyword = newText;
                } else {
                    keyword = "";
                }
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, and compId then becomes null.
            compId = intent.getStringExtra("compId");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Takes focus out of the search box on return. cancelLoading also dismisses the loader
        // left up when ReportActivity was started for event 1006.
        svTitle.clearFocus();
        cancelLoading();
    }

    /**
     * Handles a search result. A non-empty list is shown through a fresh adapter and layout
     * manager; null or an empty list shows the empty state. In both cases searching is reset, so a
     * later error leaves the list alone.
     */
    @Override
    public void finishDevive(List<DeviceSearch> deviceBaseInfoWarnList) {
        cancelLoading();
        searching = false;
        multiStateView.setVisibility(View.VISIBLE);
        if (deviceBaseInfoWarnList != null && deviceBaseInfoWarnList.size() != 0) {
            // 0: content state
            multiStateView.setState(MultiStateView.STATE_CONTENT);
            searchAdapter = new SearchDeviceAdapter();
            searchAdapter.setItems(deviceBaseInfoWarnList);
            rvSearchList.setLayoutManager(new LinearLayoutManager(this));
            rvSearchList.setAdapter(searchAdapter);
            searchAdapter.setViewEventListener(new ViewEventListener<DeviceSearch>() {
                @Override
                public void onViewEvent(int eventCode, DeviceSearch item, int position, View view) {
                    // When AntiShake.check returns true for this event code, the event is only
                    // logged and dropped; otherwise it is dispatched by code below.
                    if (AntiShake.check(eventCode)) {
                        Log.e("ContentValues", "onItemClick: 无效点击");
                    } else {
                        switch (eventCode) {
                            // 1017 opens DataMonitDetailActivity with the device's id, hardware
                            // type and online flag as extras.
                            case 1017:
                                Intent detailIntent = new Intent(SearchDeviceActivity.this, DataMonitDetailActivity.class);
                                detailIntent.putExtra("id", item.getId());
                                detailIntent.putExtra("type", item.getHardwareType());
                                detailIntent.putExtra("online", item.isOnline());
                                startActivity(detailIntent);
                                break;
                            case 1005:
                                // Hardware type 51 skips the status query and shows the two-option
                                // open/close sheet at once. Any other type first asks the
                                // presenter for the relay status, and the answer arrives in
                                // onGetRelayStatus.
                                if (item.getHardwareType() == 51) {
                                    showSheet(item.getId());
                                } else {
                                    showLoading(getString(R.string.label_communication));
                                    mPresenter.getStatus(item.getId());
                                }
                                break;
                            case 1006:
                                // The loader stays up while ReportActivity opens; onResume cancels
                                // it when this screen comes back.
                                showLoading(R.string.label_being_loading);
                                Intent intent1 = new Intent(SearchDeviceActivity.this, ReportActivity.class);
                                intent1.putExtra("item", item);
                                startActivity(intent1);
                                break;
                        }
                    }
                }
            });

        } else {
            // 3: empty state
            multiStateView.setState(MultiStateView.STATE_EMPTY).setTitle("当前没有数据");
        }

    }

    /**
     * Shows a one-option sheet for the reported status. Status 0 uses dialog_open_title with
     * dialog_close; any other value uses dialog_close_title with dialog_open. Each string is
     * swapped for its _zw variant when AppContext's isBreaker is set, and the option passes the
     * same status value back to deviceOperation.
     */
    @Override
    public void onGetRelayStatus(int status, String deviceId) {
        cancelLoading();
        if (status == 0) {
            if (AppContext.getContext().isBreaker) {
                showSheet(getString(R.string.dialog_open_title_zw), getString(R.string.dialog_close_zw), status, deviceId);
            } else {
                showSheet(getString(R.string.dialog_open_title), getString(R.string.dialog_close), status, deviceId);
            }
        } else {
            if (AppContext.getContext().isBreaker) {
                showSheet(getString(R.string.dialog_close_title_zw), getString(R.string.dialog_open_zw), status, deviceId);
            } else {
                showSheet(getString(R.string.dialog_close_title), getString(R.string.dialog_open), status, deviceId);
            }
        }
    }

    /**
     * Status 0 toasts the close-success text and any other value the open-success text, using the
     * _zw variant when isBreaker is set. This matches the two-option sheet, which sends 1 from its
     * open entry and 0 from its close entry.
     */
    @Override
    public void operationSuccess(int status) {
        cancelLoading();
        if (status == 0) {
            ToastUtil.showToast(getString(AppContext.getContext().isBreaker ? R.string.toast_close_success_zw : R.string.toast_close_success), Gravity.CENTER);
        } else {
            ToastUtil.showToast(getString(AppContext.getContext().isBreaker ? R.string.toast_open_success_zw : R.string.toast_open_success), Gravity.CENTER);

        }
    }

    /**
     * Two-option sheet for hardware type 51. The open entry calls deviceOperation(deviceId, 1) and
     * the close entry deviceOperation(deviceId, 0); each shows the loader first and then dismisses
     * the sheet.
     */
    private void showSheet(String deviceId) {
        actionSheet = new ActionSheetDialog.DialogBuilder(this)
                .setTitle(getString(R.string.dialog_device_title))
                .setCancel("取消")
                .setTitleTextColor(Color.parseColor("#666666"))
                .setCancelTextColor(Color.parseColor("#1e90ff"))
                .setSheetTextColor(Color.parseColor("#1e90ff"))
                .addSheet(getString(AppContext.getContext().isBreaker ? R.string.dialog_open_zw : R.string.dialog_open), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading(R.string.label_communication);
                        mPresenter.deviceOperation(deviceId, 1);
                        actionSheet.dismiss();
                    }
                }).addSheet(getString(AppContext.getContext().isBreaker ? R.string.dialog_close_zw : R.string.dialog_close), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading(R.string.label_communication);
                        mPresenter.deviceOperation(deviceId, 0);
                        actionSheet.dismiss();
                    }
                }).addCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionSheet.dismiss();
                    }
                })
                .create();
    }

    /**
     * Single-option sheet built by onGetRelayStatus. The title and option text come from the
     * caller, and the option sends the given status unchanged.
     */
    private void showSheet(String title, String text, final int status, final String deviceId) {
        actionSheet = new ActionSheetDialog.DialogBuilder(this)
                .setTitle(title)
                .setCancel("取消")
                .setTitleTextColor(Color.parseColor("#999999"))
                .setCancelTextColor(Color.parseColor("#1e90ff"))
                .setSheetTextColor(Color.parseColor("#1e90ff"))
                .addSheet(text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading(R.string.label_communication);
                        mPresenter.deviceOperation(deviceId, status);
                        actionSheet.dismiss();
                    }
                })
                .addCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionSheet.dismiss();
                    }
                })
                .create();
    }


    /**
     * Shared by the keyboard search action and the search menu item. The keyboard is hidden and
     * focus cleared in every case. An empty keyword only shows a toast; otherwise the loader is
     * shown and searching is set before the request, so an error reply can be told apart from a
     * status or switch error.
     */
    private void requestData() {
        SystemUtil.hideKeyBoard(this);
        svTitle.clearFocus();
        if (keyword.equals("")) {
            ToastUtil.showToast("搜索内容不为空!");
        } else {
            showLoading(R.string.rc_waiting);
            searching = true;
            mPresenter.searchDevice(compId, keyword);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.act_search;
    }

    @Override
    public void onResponseError(ResponseError e) {
        // Every error dismisses the loader and toasts the server message, whichever request
        // failed.
        cancelLoading();
        ToastUtil.showToast(e.getMessage(), Gravity.CENTER);
        // A failed search is drawn on the result list's multiStateView, replacing the last result;
        // a failed status check or switch keeps the list.
        if (searching) {
            searching = false;
            multiStateView.setVisibility(View.VISIBLE);
            multiStateView.setState(MultiStateView.STATE_EMPTY).setIcon(R.drawable.ic_empty).setTitle(getString(R.string.label_empty_data));
        }
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        // finish() after the base handling closes this screen on back.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // menu_search runs the same search as the keyboard's search key; other items go to the
        // base class.
        if (id == R.id.menu_search) {
            requestData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
