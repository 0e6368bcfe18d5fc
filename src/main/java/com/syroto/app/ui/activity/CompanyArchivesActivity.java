/*
 * Shows a company's archive record as a column of section rows. initView hides the divider on each
 * of the eight rows. initData shows a loading dialog and asks the presenter for the archive. The
 * presenter then calls either finishCompArchives, which closes the dialog and fills each row from
 * the Company, or onResponseError, which closes it and shows the error message as a toast.
 */
package com.syroto.app.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.Company;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.PersonalPresenter;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.PersonalView;
import com.syroto.app.widget.section.SectionTextItemView;

public class CompanyArchivesActivity extends MvpActivity<PersonalPresenter>
        implements PersonalView.CompanyView {

    @BindView(R.id.tv_comp_name)
    SectionTextItemView tvCompName;
    @BindView(R.id.tv_comp_city)
    SectionTextItemView tvCompCity;
    @BindView(R.id.tv_comp_type)
    SectionTextItemView tvCompType;
    @BindView(R.id.tv_comp_address)
    SectionTextItemView tvCompAddress;
    @BindView(R.id.tv_comp_contact)
    SectionTextItemView tvCompContact;
    @BindView(R.id.tv_comp_tel)
    SectionTextItemView tvCompTel;
    @BindView(R.id.tv_comp_maincap)
    SectionTextItemView tvCompMaincap;
    @BindView(R.id.tv_comp_maincount)
    SectionTextItemView tvCompMaincount;
    @BindView(R.id.ll_all_comp_bg)
    LinearLayout llAllCompBg;

    @Override
    protected int getContentView() {
        return R.layout.act_comp_archives;
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvCompName.setHidenDivider();
        tvCompCity.setHidenDivider();
        tvCompType.setHidenDivider();
        tvCompAddress.setHidenDivider();
        tvCompContact.setHidenDivider();
        tvCompTel.setHidenDivider();
        tvCompMaincap.setHidenDivider();
        tvCompMaincount.setHidenDivider();
    }

    @Override
    protected void initData() {
        super.initData();

        // The dialog stays open until one of the two presenter callbacks runs.
        showLoading(R.string.label_being_something);
        mPresenter.getCompArchives();
    }


    @Override
    public void finishCompArchives(Company company) {
        cancelLoading();
        // company is used without a null check, so the presenter must pass a non-null result. Each
        // row shows its value through setLeftValue.
        tvCompName.setLeftValue(company.getName());
        tvCompCity.setLeftValue(company.getCityName());
        tvCompType.setLeftValue(company.getUseTypeDes());
        tvCompAddress.setLeftValue(company.getAddress());
        tvCompContact.setLeftValue(company.getContactName());
        tvCompTel.setLeftValue(company.getContactPhone());
        // The two numbers are turned into strings by joining them with an empty string.
        tvCompMaincap.setLeftValue(company.getMainCapacity() + "");
        tvCompMaincount.setLeftValue(company.getMainTotal() + "");
    }

    @Override
    public void onResponseError(ResponseError resposeError) {
        cancelLoading();
        ToastUtil.showToast(resposeError.getMessage());
    }
}
