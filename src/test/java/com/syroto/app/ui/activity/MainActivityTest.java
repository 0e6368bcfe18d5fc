/*
 * Exercises the home screen for several roles against the test server: map markers and what
 * tapping them opens, the news list, the update dialog, sharing, calling customer service, the
 * side menu by role and the module buttons. A Robolectric shadow replaces the WeChat SDK's
 * factory, so every IWXAPI the app creates is a proxy that records the last sendReq request and
 * its answer in static fields, and setUp clears the request field. The static helpers home, click
 * and menu log in past the start-up update dialog, tap and drain posted work, and open side-menu
 * items; other test classes reuse them.
 */
package com.syroto.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.model.bean.MapDevice;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import server.StandInServer;

/**
 * Listing the factory class under instrumentedPackages lets Robolectric instrument it, so the
 * shadow can take over its static method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.ShadowWXAPIFactory.class,
        instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class MainActivityTest {
    /**
     * Handle returned by TestServer.start; tests read their expected values from its store.
     */
    private StandInServer mServer;

    /**
     * Hands out the SDK's own IWXAPI behind a spy that records what reaches sendReq and what the
     * SDK answers. (The SDK's own classes can't be instrumented, its factory can.)
     */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
    public static class ShadowWXAPIFactory {
        /**
         * Static because the shadow is never instantiated; setUp resets this field before each
         * test so a stale request can't pass a check.
         */
        static BaseReq sSent;
        static Object sAnswer;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean check) {
            // The reflector's @Direct call runs the factory's own createWXAPI, so the app still
            // talks to a real SDK object underneath the proxy.
            IWXAPI real = reflector(Factory.class).createWXAPI(context, appId, check);
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        // Each call is forwarded to the real object first, so the recorded answer
                        // is exactly what the SDK returned.
                        Object answer = method.invoke(real, args);
                        if ("sendReq".equals(method.getName())) {
                            sSent = (BaseReq) args[0];
                            sAnswer = answer;
                        }
                        return answer;
                    });
        }
    }

    /**
     * Reflector interface naming the factory's static method, so the shadow can reach its original
     * implementation.
     */
    @ForType(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
    interface Factory {
        @Static
        @Direct
        IWXAPI createWXAPI(Context context, String appId, boolean check);
    }

    @Before
    public void setUp() {
        mServer = TestServer.start();
        ShadowWXAPIFactory.sSent = null;
    }

    @After
    public void tearDown() {
        // Draining the looper before stopping lets pending callbacks finish while the server still
        // answers.
        TestServer.idle();
        TestServer.stop();
    }

    /** Logs in and closes the update dialog the home shows on start. */
    static Activity home(String user) {
        Activity home = TestServer.login(user);
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog is closed only when one is showing, so the helper also works when no update
        // is offered.
        if (update != null && update.isShowing()) {
            TestServer.tap(update.findViewById(R.id.tv_dialog_negative));
        }
        return home;
    }

    /** A tap, then what it posts (ButterKnife's debouncer re-enables itself by a post). */
    static void click(Activity a, int id) {
        TestServer.tap(a.findViewById(id));
        TestServer.idle();
    }

    static void menu(Activity home, int item) {
        // The side menu is opened first, so the item view tapped next is the one inside the open
        // menu.
        TestServer.tap(home.findViewById(R.id.iv_user));
        TestServer.tap(home.findViewById(item));
        TestServer.idle();
    }

    private static List<Marker> markers(Activity home) {
        // Markers currently on the map screen, in the order the map returns them.
        return ((TextureMapView) home.findViewById(R.id.map)).getMap().getMapScreenMarkers();
    }

    /** Taps the middle of a marker's icon on the map view. */
    private static void tap(Activity home, Marker marker) {
        TextureMapView view = home.findViewById(R.id.map);
        AMap map = view.getMap();
        MarkerOptions o = marker.getOptions();
        BitmapDescriptor icon = o.getIcons().get(0);
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        // The anchor (u, v) is the fraction of the icon that sits on the marker's position, so the
        // icon's centre lies (0.5 - u) widths and (0.5 - v) heights away from the projected point;
        // for example, anchor (0.5, 1) with a 40 px tall icon puts the tap 20 px above the point.
        float x = p.x + (0.5f - o.getAnchorU()) * icon.getWidth();
        float y = p.y + (0.5f - o.getAnchorV()) * icon.getHeight();
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same spot make a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the map's marker-click handling run before the caller checks what started.
        TestServer.idle();
    }

    @Test
    public void deviceMarkerOpensItsDetail() {
        Activity home = home("user");
        assertEquals("恒远精密机械有限公司", ((TextView) home.findViewById(R.id.title)).getText().toString());
        List<Marker> markers = markers(home);
        // c1's safety devices, less e3 which has no position
        assertEquals(6, markers.size());
        for (Marker m : markers) {
            assertFalse("e3".equals(((MapDevice) m.getObject()).getId()));
        }
        Marker top = markers.get(markers.size() - 1);
        tap(home, top);
        // The detail screen receives the device's id, hardware type and online flag, each compared
        // with the store's record for that id.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DataMonitDetailActivity.class.getName(), detail.getComponent().getClassName());
        MapDevice dev = (MapDevice) top.getObject();
        assertEquals(dev.getId(), detail.getStringExtra("id"));
        assertEquals(mServer.store().device(dev.getId()).hardwareType, detail.getIntExtra("type", -1));
        assertEquals(mServer.store().device(dev.getId()).online, detail.getBooleanExtra("online", false));
    }

    @Test
    public void companyMarkersForOneCompanyImageAndForOperators() {
        // The demo user's home shows one company marker with no attached object, placed at c2's
        // latitude.
        List<Marker> demo = markers(home("demo"));
        assertEquals(1, demo.size());
        assertNull(demo.get(0).getObject());
        assertEquals(mServer.store().company("c2").lat, demo.get(0).getPosition().latitude, 1e-9);

        Activity op = home("operation");
        List<Marker> ops = markers(op);
        // Operators get one marker per company in the store.
        assertEquals(mServer.store().companies().size(), ops.size());
        // Earlier intents are cleared, so a null after the tap shows the tap itself started
        // nothing.
        shadowOf(op).clearNextStartedActivities();
        tap(op, ops.get(0));
        assertNull(shadowOf(op).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void newsOpensItsPage() {
        Activity home = home("user");
        RecyclerView rv = home.findViewById(R.id.recycler_view);
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("夏季用电高峰安全用电提示", ((TextView) first.findViewById(R.id.tv_news_title)).getText().toString());
        // n3 is not meant to be opened
        assertFalse(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_item).isEnabled());
        TestServer.tap(first.findViewById(R.id.rl_item));
        Activity news = TestServer.next(home);
        // The news page's WebView is the first child of the report layout, and it loads the
        // server's base URL plus news/n1.
        WebView web = (WebView) ((LinearLayout) news.findViewById(R.id.layout_report)).getChildAt(0);
        assertEquals(mServer.baseUrl() + "news/n1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void updateOfferedOnStartAndFromTheMenu() {
        // Logs in directly, not through home, so the start-up update dialog stays open to be
        // checked.
        Activity home = TestServer.login("user");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("有新版本更新，请及时升级。", SettingActivityTest.message(dialog));
        SettingActivityTest.tap(dialog, R.id.tv_dialog_positive);
        assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());
        menu(home, R.id.btn_update);
        // The menu's update item opens a fresh dialog rather than showing the start-up one again.
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("有新版本更新，请及时升级。", SettingActivityTest.message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void shareSendsThePageToWeChat() {
        Activity home = home("user");
        menu(home, R.id.btn_share);
        // The share sends a SendMessageToWX.Req to the chat-session scene, carrying a web page
        // object for the server's share URL.
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShadowWXAPIFactory.sSent;
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(mServer.baseUrl() + "share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("示例科技：“智慧用电”的引领者", req.message.title);
        // The thumbnail bytes have to decode as a bitmap with a nonzero width.
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertTrue(thumb.getWidth() > 0);
        // without WeChat installed the SDK turns the request down
        assertEquals(false, ShadowWXAPIFactory.sAnswer);
    }

    @Test
    public void contactCallsCustomerService() {
        // The permission is granted before login, so confirming the contact dialog places an
        // ACTION_CALL intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity home = home("user");
        menu(home, R.id.btn_contact);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打客服电话", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("400-000-0000", SettingActivityTest.message(dialog));
        SettingActivityTest.tap(dialog, R.id.tv_dialog_positive);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void contactWithoutCallPermissionOffersSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        Activity home = home("user");
        menu(home, R.id.btn_contact);
        SettingActivityTest.tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_positive);
        // With the permission denied, the confirm brings up an AlertDialog whose positive button
        // opens the app's details page in system settings.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TestServer.tap(ask.getButton(Dialog.BUTTON_POSITIVE));
        TestServer.idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
    }

    @Test
    public void sideMenuItemsFollowTheRole() {
        // The expected arrays follow this order: contact, device archives, area list, company
        // archives.
        int[] ids = {R.id.btn_contact, R.id.btn_dev_archives, R.id.btn_area_list, R.id.btn_comp_archives};
        // Operators see none of the four items, group users see contact, area list and company
        // archives, and platform users see contact and device archives.
        assertArrayEquals(new int[]{View.GONE, View.GONE, View.GONE, View.GONE}, visibility(home("operation"), ids));
        Activity group = home("group");
        assertArrayEquals(new int[]{View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE}, visibility(group, ids));
        // the bar beside the menu holds 菜单 and the title only, no 返回
        assertNull(((Toolbar) group.findViewById(R.id.iv_user).getParent()).getNavigationIcon());
        assertArrayEquals(new int[]{View.VISIBLE, View.VISIBLE, View.GONE, View.GONE}, visibility(home("platform"), ids));
    }

    private static int[] visibility(Activity a, int[] ids) {
        int[] v = new int[ids.length];
        // Visibilities are collected in the order of ids, so the result lines up with the expected
        // array.
        for (int i = 0; i < ids.length; i++) v[i] = a.findViewById(ids[i]).getVisibility();
        return v;
    }

    @Test
    public void modulesOpenWhereTheCompanyHasThem() {
        Activity home = home("user");
        click(home, R.id.btn_home_ther);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ThermalMonitActivity.class.getName(), intent.getComponent().getClassName());
        // The thermal button opens ThermalMonitActivity at page index 0, and the breaker button
        // opens ElecSafeActivity with breakerType 1.
        assertEquals(0, intent.getIntExtra("index", -1));
        click(home, R.id.btn_home_breaker);
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ElecSafeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("breakerType", -1));
    }

    @Test
    public void modulesTheCompanyLacksSayNoFunction() {
        // c2 has safety devices and meters only
        Activity home = home("demo");
        View label = home.findViewById(R.id.tv_no_function);
        for (int id : new int[]{R.id.btn_home_ther, R.id.btn_home_fiber, R.id.btn_home_smoke, R.id.btn_home_gas,
                R.id.btn_home_temp, R.id.btn_home_breaker}) {
            click(home, id);
            // Each missing module shows the no-function label and starts nothing.
            assertEquals(View.VISIBLE, label.getVisibility());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
        // Advancing the main looper by two seconds lets the label's delayed hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, label.getVisibility());
        // c2 does have safety devices, so this button still opens its screen.
        click(home, R.id.btn_home_safe);
        assertEquals(ElecSafeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
