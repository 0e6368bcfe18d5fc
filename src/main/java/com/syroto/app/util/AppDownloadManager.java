/*
 * Wraps the system DownloadManager for one APK at a time. downloadApk deletes any old file,
 * enqueues a request into the app's external downloads folder and remembers the returned id.
 * mReceiver is registered only between resume and onPause; it matches each completion broadcast
 * against that id, and install then opens the installer on the file. A completion that arrives
 * while unregistered is not seen.
 */
package com.syroto.app.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.syroto.app.R;

import java.io.File;

/**
 * New version download: the system DownloadManager fetches the APK, then the install screen opens.
 * The completion broadcast is registered in resume() and unregistered in onPause().
 */
public class AppDownloadManager {
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String APK_NAME = "update.apk";

    private final Activity mActivity;
    private final DownloadManager mDownloadManager;
    /**
     * -1 means nothing enqueued; each new download replaces the id, so only the latest one
     * installs.
     */
    private long mDownloadId = -1;
    /**
     * Guards against double registration and against unregistering a receiver that is not
     * registered, which throws.
     */
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The broadcast covers every download, so other apps' or older ids are ignored.
            if (id != -1 && id == mDownloadId) {
                install(id);
            }
        }
    };

    public AppDownloadManager(Activity activity) {
        mActivity = activity;
        mDownloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void downloadApk(String url, String title, String desc) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast(mActivity.getString(R.string.util_download_no_url));
            return;
        }
        // An older file of the same name would make DownloadManager pick another name.
        new File(mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME).delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // An empty title or description falls back to the app's own strings.
        request.setTitle(TextUtils.isEmpty(title) ? mActivity.getString(R.string.app_name) : title);
        request.setDescription(TextUtils.isEmpty(desc) ? mActivity.getString(R.string.util_download_desc) : desc);
        request.setMimeType(APK_MIME);
        // The notification stays after completion so the user can still see the finished download.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mActivity, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        // The id returned here is the only link between this request and its completion broadcast.
        mDownloadId = mDownloadManager.enqueue(request);
        ToastUtil.showToast(mActivity.getString(R.string.util_download_start));
    }

    public void resume() {
        if (mRegistered) return;
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The completion broadcast comes from the system download provider, another process.
        if (Build.VERSION.SDK_INT >= 33) {
            mActivity.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(mReceiver, filter);
        }
        mRegistered = true;
    }

    public void onPause() {
        if (!mRegistered) return;
        mActivity.unregisterReceiver(mReceiver);
        mRegistered = false;
    }

    private void install(long id) {
        // Null unless the download finished successfully.
        Uri uri = mDownloadManager.getUriForDownloadedFile(id);
        if (uri == null) {
            ToastUtil.showToast(mActivity.getString(R.string.util_download_failed));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        // NEW_TASK lets the installer open as its own task, and the read grant lets it open the
        // content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivity(intent);
    }
}
