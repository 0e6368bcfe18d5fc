/*
 * Shows the act_device_archives layout without a presenter; back clicks run the base back handling
 * and then close the screen, and response errors are ignored.
 */
package com.syroto.app.ui.activity;

import com.syroto.app.R;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.ResponseError;

public class DeviceArchivesActivity extends MvpActivity{

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.act_device_archives;
    }

    @Override
    public void onResponseError(ResponseError error) {

    }
}
