/*
 * List screen that uses the shared frag_recy layout but returns null for both its presenter and
 * its adapter, so the MvpListActivity base gets neither.
 */
package com.syroto.app.ui.activity;

import com.syroto.app.R;
import com.syroto.app.base.BaseAdapter;
import com.syroto.app.base.BasePresent;
import com.syroto.app.base.MvpListActivity;

public class WarnEventActivity extends MvpListActivity {


    @Override
    protected BasePresent createPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_recy;
    }

    @Override
    protected BaseAdapter getAdapter() {
        return null;
    }
}
