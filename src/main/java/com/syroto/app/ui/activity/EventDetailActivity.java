/*
 * Shows one event's handling details. When the event passed in the intent is already disposed, the
 * screen is read-only: it shows the stored memo, the handler name and the photo, and the photo can
 * be tapped to open full-screen. Otherwise the user picks a photo from the camera or gallery,
 * types a memo and a handler name, and submits them. Photo picking runs through a lazily built
 * TakePhoto instance that also receives activity results and saved state, and its success callback
 * stores the local path in imagePath. Confirm checks the three inputs and hands them to
 * EventUploadPresent, whose callbacks close the loading indicator and then either set a result and
 * finish or show the error.
 */
package com.syroto.app.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroto.app.R;
import com.syroto.app.base.MvpActivity;
import com.syroto.app.model.bean.Event;
import com.syroto.app.model.bean.ResponseError;
import com.syroto.app.present.EventUploadPresent;
import com.syroto.app.util.GlideUtil;
import com.syroto.app.util.PictureUtil;
import com.syroto.app.util.StringUtil;
import com.syroto.app.util.ToastUtil;
import com.syroto.app.view.EventServiceView;
import com.syroto.app.widget.PicassoImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.common.base.Strings;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class EventDetailActivity extends MvpActivity<EventUploadPresent> implements EventServiceView.UploadEventView {
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.icon_img)
    ImageView iconImg;
    @BindView(R.id.imgtwo)
    PicassoImageView imgtwo;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.textNumber)
    TextView textNumber;
    @BindView(R.id.nodispose)
    TextView nodispose;
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.et_detail_name)
    EditText etName;
    final int MaxNum = 0;
    /**
     * Id from the "id" extra, passed as the first argument of the upload; a missing extra leaves
     * it null.
     */
    private String deviceId;
    /**
     * Event from the serializable "event" extra. Its disposed flag decides the screen mode in
     * initData and the tap behaviour in onViewClicked, and its type picks the result code after a
     * successful upload.
     */
    private Event event;
    /**
     * Local file path of the picked photo, set only in takeSuccess; confirm refuses to upload
     * while it is empty.
     */
    private String imagePath;
    /**
     * Created on first use by getTakePhoto; every caller goes through that getter, so the state,
     * result and pick calls all reach the same instance.
     */
    private TakePhoto mTakePhoto;
    /**
     * Square crop settings, built once by getCropOptions and then reused.
     */
    private CropOptions mCropOptions;

    @Override
    protected EventUploadPresent createPresenter() {
        return new EventUploadPresent(this);
    }

    @Override
    protected void handleBackClick() {
        super.handleBackClick();
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_event_detail;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto's own state is written into the bundle before the superclass saves, so a pick
        // that is interrupted can carry on after the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved state goes back to TakePhoto after the superclass restores; getTakePhoto
        // creates the instance here if it does not exist yet.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera and gallery results go to TakePhoto first, which then calls takeSuccess, takeFail
        // or takeCancel on the listener.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            deviceId = getIntent().getStringExtra("id");
            event = (Event) getIntent().getSerializableExtra("event");
            // Without an event extra the method returns early and leaves the layout in its default
            // state.
            if (event == null) {
                return;
            }
        }
        //判断事件是否已经处理
        if (event.isDisposed()) {
            //判断备注是否为空
            if ("".equals(event.getMemorandum())) {
                // An empty memo hides the edit box and shows the placeholder text instead; a null
                // memo does not equal "" and takes the normal path.
                contentEt.setEnabled(false);
                contentEt.setVisibility(View.GONE);
                nodispose.setVisibility(View.VISIBLE);
            }
            // The stored memo and handler are filled in, and the inputs, the counter, the confirm
            // button and the add-photo icon are disabled or hidden, so nothing here can be edited.
            contentEt.setText(event.getMemorandum());
            etName.setText(event.getOperationUser());
            text1.setText("事件处理图");
            textNumber.setVisibility(View.GONE);
            contentEt.setEnabled(false);
            etName.setEnabled(false);
            confirm.setVisibility(View.GONE);
            iconImg.setClickable(false);
            iconImg.setVisibility(View.GONE);
            //判断图片地址是否为空
            if (!"".equals(event.getUrl())) {
                // The stored photo loads into imgtwo, and the listener makes it tappable only
                // after a successful load, so a failed load cannot open the full-screen viewer.
                // Both callbacks return false, so Glide still handles the drawable or the error
                // itself.
                Glide.with(this)
                        .load(event.getUrl()).listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        imgtwo.setClickable(false);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        imgtwo.setClickable(true);
                        return false;
                    }
                }).into(imgtwo);
            } else {
                // With no stored URL the placeholder icon is shown and the image area is not
                // tappable.
                iconImg.setVisibility(View.VISIBLE);
                imgtwo.setClickable(false);
            }

        } else {
            // Editable mode: the memo passes through the shared input filter and is capped at 100
            // characters. The counter is refreshed after each change, so 37 characters shows
            // "37/100".
            InputFilter inputFilter = StringUtil.inputText();
            contentEt.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(100)});
            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    textNumber.setText((0 + editable.length()) + "/100");
                }
            });
            text1.setText("上传处理照片");
            nodispose.setVisibility(View.GONE);
            contentEt.setEnabled(true);
        }
    }

    /**
     * Opens a dialog with a zoomable PhotoView loaded from the event URL at screen width, and
     * tapping the photo closes the dialog. It is only reached for disposed events.
     */
    private void showImage() {
        Dialog mDialog = new Dialog(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.view_scale_img, null);
        mDialog.setContentView(view);
        PhotoView photoView = view.findViewById(R.id.pv_scale);
        GlideUtil.intoScreenWidth(this, event.getUrl(), photoView);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @OnClick({R.id.confirm, R.id.imgtwo})
    public void onViewClicked(View view) {
        // Tapping the image either previews the stored photo or, for an event still open, starts
        // picking a new one.
        switch (view.getId()) {
            case R.id.imgtwo:
                if (event.isDisposed()) {
                    showImage();
                } else {

                    selectUpdateAvatarMethod();
                }
                break;
            case R.id.confirm:
                String content = contentEt.getText().toString().trim();
                String operationName = etName.getText().toString().trim();
                // The three checks run in order and stop at the first empty value with a toast:
                // photo path, then the trimmed memo, then the trimmed handler name. Text made only
                // of spaces counts as empty.
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtil.showToast("图片地址不为空");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("事件处理备注不为空！");
                    return;
                }
                if (TextUtils.isEmpty(operationName)) {
                    ToastUtil.showToast("处理人不为空！");
                    return;
                }
                if (!Strings.isNullOrEmpty(imagePath)) {
                    // A loading indicator is shown before the request; onFinishUploadEvent and
                    // onResponseError both cancel it.
                    showLoading(R.string.label_being_something);
                    mPresenter.uploadEventDetail(deviceId, imagePath, content, operationName);
                }
                break;
        }
    }

    /**
     * 选择上传处理图片的方式
     */
    private void selectUpdateAvatarMethod() {
        // Item 0 of the update_avatar array takes a photo with the camera, and any other item
        // picks one from the gallery. Both crop to the square from getCropOptions and write to the
        // URI from PictureUtil, and nothing happens if that URI is null.
        new AlertDialog.Builder(this)
                .setTitle("上传处理图片")
                .setItems(R.array.update_avatar, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri imageUri = PictureUtil.getOriginUri();
                        if (imageUri == null) {
                            return;
                        }
                        if (which == 0) {
                            //从相机选择照片
                            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                getTakePhoto().onPickFromCaptureWithCrop(imageUri, getCropOptions());
                            } else {
                                // Without camera permission no request is made; a dialog instead
                                // offers to open the app settings through startAppSettings.
                                new AlertDialog.Builder(EventDetailActivity.this)
                                        .setTitle(getString(R.string.dialog_auth_title))
                                        .setMessage(getString(R.string.dialog_auth_camera))
                                        .setPositiveButton(getResources().getString(R.string.dialog_auth_btn),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        startAppSettings();
                                                    }
                                                }).show();
                            }
                        } else {
                            //从相册选择照片
                            getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                        }
                    }
                }).show();
    }

    /**
     * @return TakePhoto实例
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            // The listener feeds the result back into the screen. On a non-empty path it stores
            // the path, hides the placeholder icon, shows the file in imgtwo, and enables and
            // restyles the confirm button. A failure shows the library's message, and a cancel
            // does nothing.
            mTakePhoto = new TakePhotoImpl(this, new TakePhoto.TakeResultListener() {
                @Override
                public void takeSuccess(TResult result) {
                    if (!Strings.isNullOrEmpty(result.getImage().getOriginalPath())) {
                        imagePath = result.getImage().getOriginalPath();
                        iconImg.setVisibility(View.GONE);
                        imgtwo.setImageURI(Uri.fromFile(new File(result.getImage().getOriginalPath())));
                        confirm.setEnabled(true);
                        confirm.setBackgroundResource(R.drawable.btn_bg);
                    }
                }

                @Override
                public void takeFail(TResult result, String msg) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void takeCancel() {

                }
            });
            // Compression is turned on with a size cap of 500 * 1024 = 512000 bytes.
            mTakePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(500 * 1024).create(), true);
        }
        return mTakePhoto;
    }

    /**
     * @return CropOptions实例
     */
    private CropOptions getCropOptions() {
        if (mCropOptions == null) {
            // Output is a square as wide as the shorter screen side; for example, a 1080 × 1920
            // screen gives a 1080 × 1080 crop.
            int side = Math.min(getResources().getDisplayMetrics().widthPixels,
                    getResources().getDisplayMetrics().heightPixels);
            mCropOptions = new CropOptions.Builder()
                    .setOutputX(side)
                    .setOutputY(side)
                    .setWithOwnCrop(false)
                    .create();
        }
        return mCropOptions;
    }

    @Override
    public void onFinishUploadEvent(String msg) {
        cancelLoading();
        ToastUtil.showToast("上传事件成功");
        Intent intent = new Intent();
        intent.putExtra("isdetail", true);
        // On success the result code depends on the event type: type 3 returns 1 and any other
        // type returns 2. Both results carry "isdetail" set to true, and the screen then closes.
        if (event.getType() == 3) {

            setResult(1, intent);

        } else {

            setResult(2, intent);

        }
        finish();
    }

    @Override
    public void onResponseError(ResponseError error) {
        // Closes the loading indicator and shows the server message; the inputs keep their values
        // so the user can try again.
        cancelLoading();
        ToastUtil.showToast(error.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
