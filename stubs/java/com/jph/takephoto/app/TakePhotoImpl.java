// Stand-in for TakePhoto 4.x (com.jph.takephoto), written from the project's callers: starts the
// camera (writing to the given Uri; a file Uri goes out through the app's FileProvider) or the
// gallery for a result; on the result it cuts the centre of the photo to the CropOptions aspect,
// scales it to that size, saves it as JPEG under the CompressConfig size and reports the file to
// the listener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x3f01;
    private static final int REQUEST_GALLERY = 0x3f02;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private Uri mOutUri;
    private CropOptions mCropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera gets a file through the app's FileProvider (authority <package>.fileprovider)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, !"file".equals(outPutUri.getScheme()) ? outPutUri
                : FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider",
                new File(outPutUri.getPath())));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** The work runs at once on the result, so no progress dialog is shown. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
    }

    /** Takes back the pending target that onSaveInstanceState kept. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mOutUri = savedInstanceState.getParcelable("takephoto_out_uri");
        }
    }

    /** Keeps the pending target, for onCreate after the activity is made again. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("takephoto_out_uri", mOutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY || mOutUri == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        Uri source = requestCode == REQUEST_CAPTURE ? mOutUri : data != null ? data.getData() : null;
        // a file Uri is saved over; any other kind of target gets a file in the cache
        File out = "file".equals(mOutUri.getScheme()) ? new File(mOutUri.getPath())
                : new File(mActivity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + ".jpg");
        TResult result = new TResult(new TImage(out.getPath()));
        Bitmap bitmap = null;
        if (source != null) {
            try (InputStream in = mActivity.getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                // unreadable: reported below
            }
        }
        if (bitmap == null) {
            mListener.takeFail(result, "无法读取图片");
            return;
        }
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(compress(crop(bitmap)));
        } catch (IOException e) {
            mListener.takeFail(result, "图片保存失败");
            return;
        }
        mListener.takeSuccess(result);
    }

    /** The largest centred part with the output's aspect, scaled to the output size. */
    private Bitmap crop(Bitmap src) {
        int outX = mCropOptions != null ? mCropOptions.getOutputX() : 0;
        int outY = mCropOptions != null ? mCropOptions.getOutputY() : 0;
        if (outX <= 0 || outY <= 0) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        if ((long) w * outY > (long) h * outX) {
            w = (int) ((long) h * outX / outY);
        } else {
            h = (int) ((long) w * outY / outX);
        }
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        return Bitmap.createScaledBitmap(part, outX, outY, true);
    }

    /** JPEG, lowering the quality, then the size, in steps until it fits the configured size. */
    private byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        while (true) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            if (mCompressConfig == null || bos.size() <= mCompressConfig.getMaxSize() || bitmap.getWidth() <= 1) {
                return bos.toByteArray();
            }
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * 3 / 4),
                        Math.max(1, bitmap.getHeight() * 3 / 4), true);
            }
        }
    }
}
