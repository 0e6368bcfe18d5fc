/*
 * Tests disposing an alarm from the safety screen's events tab. openFirstAlarm goes to tab 1 and
 * taps an action on the first EventWarnFragment row, which starts EventDetailActivity. pickPhoto
 * answers the gallery request with a real PNG written to a temporary folder, so the upload carries
 * bytes. The tests cover a full submit followed by refreshing the list, the tab count and the
 * badge from the returned result; the order in which photo, memo and handler are required, along
 * with the camera-permission path; and the read-only view of an event that is already disposed.
 * mSafe is kept so the detail screen's result can be fed back into it.
 */
package com.syroto.app.ui.activity;

import static com.syroto.app.ui.activity.ElecSafeActivityTest.count;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.fragment;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.open;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.row;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.tab;
import static com.syroto.app.ui.activity.ElecSafeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.ui.fragment.EventDetailFragment;
import com.syroto.app.ui.fragment.EventWarnFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.StandInServer;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class EventDetailActivityTest {
    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();
    private StandInServer mServer;
    /**
     * Set on opening the safety screen, so the detail screen's result can be delivered to it
     * later.
     */
    private ElecSafeActivity mSafe;

    @Before
    public void setUp() {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        // lets ButterKnife's click guard reset before the next test
        TestServer.idle();
        TestServer.stop();
    }

    /** Events tab of the safety screen, then row action of the first alarm. */
    private EventDetailActivity openFirstAlarm(int button) {
        mSafe = open("user", R.id.btn_home_safe);
        tab(mSafe, 1);
        // button is the id of the view to tap in the first alarm row; TestServer.next then returns
        // the screen that tap started.
        TestServer.tap(row(fragment(mSafe, EventWarnFragment.class).getView(), 0).findViewById(button));
        return (EventDetailActivity) TestServer.next(mSafe);
    }

    /** Taps the photo, picks 从相册选择 and answers the gallery with a real image file. */
    private void pickPhoto(EventDetailActivity detail) throws Exception {
        // The photo view shows a list dialog in which item 1 is the gallery, which the next line
        // picks; item 0 is the camera.
        click(detail, R.id.imgtwo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Picking from the gallery starts an ACTION_PICK intent, and that same intent is answered
        // below.
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File png = mTmp.newFile("photo.png");
        // A 64×48 image with one red pixel written as PNG gives a valid, non-empty file for the
        // upload.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.setRGB(10, 10, 0xff0000);
        ImageIO.write(img, "png", png);
        // RESULT_OK with the file's URI as data is what the screen reads the chosen photo from.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** ButterKnife drops a second click until the main looper has run. */
    private static void click(Activity a, int id) {
        TestServer.tap(a.findViewById(id));
        TestServer.idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void disposesAnAlarmWithPhotoMemoAndHandler() throws Exception {
        EventDetailActivity detail = openFirstAlarm(R.id.tv_warn_detail);
        pickPhoto(detail);
        type(detail, R.id.contentEt, "已更换漏电保护器");
        type(detail, R.id.et_detail_name, "张工");
        click(detail, R.id.confirm);
        // A second idle lets the upload and disposal requests finish before the toast and store
        // are checked.
        TestServer.idle();
        assertEquals("上传事件成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        Store.Event e = mServer.store().event("ev101");
        assertTrue(e.disposed);
        assertEquals("已更换漏电保护器", e.memorandum);
        assertEquals("张工", e.operationUser);
        // The store keeps the upload under the event's photo key, and it has to contain bytes.
        assertTrue(mServer.store().upload(e.photo).bytes.length > 0);

        // the list takes the result: one open alarm left
        shadowOf(mSafe).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        TestServer.idle();
        // The detail screen's result reloads the alarm list, so two open alarms become one.
        assertEquals(1, count(fragment(mSafe, EventWarnFragment.class).getView()));
        assertEquals("报警（1)", text(fragment(mSafe, EventDetailFragment.class).getView(), R.id.tv_event_warn));
        // The badge falls from 4 to 3 as a single alarm is disposed.
        assertEquals("3", text(((SmartTabLayout) mSafe.findViewById(R.id.viewpager_tab)).getTabAt(1), R.id.txt_badge));
    }

    @Test
    public void eachFieldIsRequiredInTurn() throws Exception {
        EventDetailActivity detail = openFirstAlarm(R.id.tv_warn_detail);
        // With nothing filled in, the photo is checked first; each later tap gets past one more
        // check.
        click(detail, R.id.confirm);
        assertEquals("图片地址不为空", ShadowToast.getTextOfLatestToast());
        pickPhoto(detail);
        click(detail, R.id.confirm);
        assertEquals("事件处理备注不为空！", ShadowToast.getTextOfLatestToast());
        type(detail, R.id.contentEt, "已处理");
        click(detail, R.id.confirm);
        assertEquals("处理人不为空！", ShadowToast.getTextOfLatestToast());
        // After three rejected submits, nothing has reached the store.
        assertTrue(!mServer.store().event("ev101").disposed);
        // the camera without its permission offers the app settings instead
        click(detail, R.id.imgtwo);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Choosing the camera without its permission shows a dialog with a message rather than
        // opening the camera.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(((TextView) ask.findViewById(android.R.id.message)).getText());
        // The positive button starts the app-details settings screen.
        TestServer.tap(((AlertDialog) ask).getButton(AlertDialog.BUTTON_POSITIVE));
        TestServer.idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(detail).getNextStartedActivity().getAction());
    }

    @Test
    public void disposedEventIsReadOnly() {
        mSafe = open("user", R.id.btn_home_safe);
        tab(mSafe, 1);
        EventDetailFragment events = fragment(mSafe, EventDetailFragment.class);
        ((android.support.v7.widget.Toolbar) events.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_screen, 0);
        TestServer.tap(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_menu_event_disp));
        TestServer.idle();
        // Row 0 is now a disposed alarm, so its detail screen shows the saved memo and handler.
        TestServer.tap(row(fragment(mSafe, EventWarnFragment.class).getView(), 0).findViewById(R.id.tv_warn_detail));
        Activity detail = TestServer.next(mSafe);
        assertEquals("已紧固A相接头并复测正常", text(detail.getWindow().getDecorView(), R.id.contentEt));
        assertEquals("张工", text(detail.getWindow().getDecorView(), R.id.et_detail_name));
        // Hiding confirm is what keeps a disposed event from being submitted again.
        assertEquals(View.GONE, detail.findViewById(R.id.confirm).getVisibility());
    }
}
