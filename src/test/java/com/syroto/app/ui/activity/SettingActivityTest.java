/*
 * Tests SettingActivity, which settings() reaches by logging in, tapping the side-menu user icon
 * and then the settings button. settings, tap and message have package access so other tests can
 * reuse them; SearchActivityTest uses tap on a dialog. The cases cover confirmed and cancelled
 * logout, and the update flow from version check through download completion to the install
 * Intent. They also cover a session ended by a password change, an already-current version, cache
 * clearing, and the about, privacy and feedback entries. mServer supplies the base URL, used both
 * to check request URIs and to call the server directly.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppCookie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private StandInServer mServer;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click debouncer (static) re-enable itself for the next test
        TestServer.idle();
        TestServer.stop();
    }

    /** Logs in, opens the side menu and taps 设置. */
    static Activity settings(String user) {
        Activity home = TestServer.login(user);
        TestServer.tap(home.findViewById(R.id.iv_user));
        TestServer.tap(home.findViewById(R.id.btn_settings));
        return TestServer.next(home);
    }

    /**
     * Taps a button in the dialog and then idles, so whatever the tap schedules has run before the
     * caller asserts.
     */
    static void tap(Dialog dialog, int button) {
        TestServer.tap(dialog.findViewById(button));
        TestServer.idle();
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        Activity set = settings("user");
        TestServer.tap(set.findViewById(R.id.btn_logout));
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_positive);
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertNull(AppCookie.getAccessToken());
        assertNull(AppCookie.getCompany());
        assertTrue(set.isFinishing());
        // After a confirmed logout, settings is finishing and the next activity it starts is
        // LoginActivity.
        assertEquals(LoginActivity.class, TestServer.next(set).getClass());
    }

    @Test
    public void logoutCancelKeepsSession() {
        Activity set = settings("user");
        TestServer.tap(set.findViewById(R.id.btn_logout));
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_negative);
        // The negative button must leave both the token and the settings screen in place.
        assertNotNull(AppCookie.getAccessToken());
        assertFalse(set.isFinishing());
    }

    @Test
    public void updateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        Activity set = settings("user");
        TestServer.tap(set.findViewById(R.id.btn_update));
        // The version check goes to the server, so idle runs before the latest dialog is read.
        TestServer.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("有新版本更新，请及时升级。", message(dialog));
        tap(dialog, R.id.tv_dialog_positive);
        assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());

        // The system's download provider: fetch what the request names and report it done
        DownloadManager dm = (DownloadManager) set.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        // Exactly one download request is expected. An unfiltered query returns its row, and the
        // row's id is used to look up the request the app built.
        assertEquals(1, sdm.getRequestCount());
        Cursor row = dm.query(new DownloadManager.Query());
        row.moveToFirst();
        long id = row.getLong(row.getColumnIndexOrThrow(DownloadManager.COLUMN_ID));
        DownloadManager.Request request = sdm.getRequest(id);
        Uri uri = shadowOf(request).getUri();
        // The app must request the version-30 package. currentVersionSaysSo sets versionCode to
        // that same 30 so the check reports that no update is available.
        assertEquals(mServer.baseUrl() + "download/app-release-30.apk", uri.toString());
        HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("application/vnd.android.package-archive", c.getContentType());
        // The fetched body is written to the destination the app set on its request, and must be
        // non-empty.
        File dest = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = c.getInputStream()) {
            Files.copy(in, dest.toPath());
        }
        assertTrue(dest.length() > 0);
        // The request is marked successful before the completion broadcast carrying the same id
        // goes out. The app must answer with an ACTION_VIEW Intent typed as an Android package.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        set.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestServer.idle();

        Intent install = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void sessionEndedElsewhereReturnsToLogin() throws Exception {
        Activity set = settings("user");
        // the password is changed from another device, which ends this session on the server
        HttpURLConnection c = (HttpURLConnection) new URL(mServer.baseUrl() + "user/pwd").openConnection();
        // The POST uses the app's own bearer token and a JSON body with the old and new passwords.
        // A 200 confirms the change before the app makes its next call.
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + AppCookie.getAccessToken());
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"oldPwd\":\"123456\",\"newPwd\":\"abcdef\"}".getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
        // The update check is the app's next server call. When it is refused, the app shows the
        // timeout toast and starts LoginActivity.
        TestServer.tap(set.findViewById(R.id.btn_update));
        TestServer.idle();
        assertEquals("认证信息超时，请重新登录。", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class, TestServer.next(set).getClass());
    }

    @Test
    public void currentVersionSaysSo() {
        Activity set = settings("user");
        // Changes the installed package's info in place, so the app reads versionCode 30 and the
        // check finds nothing newer.
        PackageInfo info = shadowOf(set.getPackageManager()).getInternalMutablePackageInfo(set.getPackageName());
        info.versionCode = 30;
        TestServer.tap(set.findViewById(R.id.btn_update));
        TestServer.idle();
        assertEquals("当前已是最新版本。", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void clearCacheEmptiesTheCacheOnlyWhenConfirmed() throws Exception {
        Activity set = settings("user");
        File junk = new File(set.getCacheDir(), "junk.bin");
        // Writing 4096 zero bytes gives the cache a non-zero size. The later "0 B" label therefore
        // proves that the confirmed clear took effect, after the cancelled one left the file in
        // place.
        Files.write(junk.toPath(), new byte[4096]);
        TestServer.tap(set.findViewById(R.id.btn_clear));
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_negative);
        assertTrue(junk.exists());
        TestServer.tap(set.findViewById(R.id.btn_clear));
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_positive);
        assertFalse(junk.exists());
        // tv_section_value is looked up inside the btn_clear row, because the ID alone may match
        // other rows.
        TextView size = set.findViewById(R.id.btn_clear).findViewById(R.id.tv_section_value);
        assertEquals("0 B", size.getText().toString());
    }

    @Test
    public void aboutPrivacyAndFeedback() {
        Activity set = settings("user");
        TestServer.tap(set.findViewById(R.id.btn_about));
        Activity about = TestServer.next(set);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
        TestServer.tap(set.findViewById(R.id.btn_privacy));
        Activity privacy = TestServer.next(set);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
        // The privacy WebView is the first child of layout_report. Only the path suffix of the
        // loaded URL is checked, not the host.
        WebView web = (WebView) ((LinearLayout) privacy.findViewById(R.id.layout_report)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/privacy.html"));
        TestServer.tap(set.findViewById(R.id.btn_feedback));
        assertEquals("还未开发", ShadowToast.getTextOfLatestToast());
    }
}
