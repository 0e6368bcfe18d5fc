/*
 * Robolectric tests for push handling. They send the broadcasts the JPush and Xiaomi clients send,
 * then build whatever screen the receiver started. Each notification type must open its module on
 * page 1, take the company named in the notification, and set or clear AppContext's isBreaker
 * flag. Text that is not JSON must open nothing. The tests also check that the push alias follows
 * login and logout, and that a message of content type "T" logs the user out. The send helper, the
 * classOf and page helpers and the alias reader are shared by every test.
 */
package com.syroto.app.ui.broast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.syroto.app.R;
import com.syroto.app.TestServer;
import com.syroto.app.context.AppContext;
import com.syroto.app.context.AppCookie;
import com.syroto.app.ui.activity.EarlyWarnEventActivity;
import com.syroto.app.ui.activity.ElecSafeActivity;
import com.syroto.app.ui.activity.FlameGasActivity;
import com.syroto.app.ui.activity.LoginActivity;
import com.syroto.app.ui.activity.SettingActivity;
import com.syroto.app.ui.activity.SmokeActivity;
import com.syroto.app.ui.activity.TemperFiberActivity;
import com.syroto.app.ui.activity.TemperHumidityActivity;
import com.syroto.app.ui.activity.ThermalMonitActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private Application mApp;

    @Before
    public void setUp() {
        TestServer.start();
        // mApp is the Robolectric application; it sends the broadcasts and records started
        // activities.
        mApp = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Sticky EventBus events live in the process-wide default bus, so clearing them stops one
        // test's events reaching the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        TestServer.stop();
    }

    /** Sends what the push client sends, then opens the screen the receiver started (or null). */
    /** The alias the push stand-in keeps in its own preferences. */
    private String alias() {
        // Mode 0 is private mode. The result is null when no alias is stored, which the logout
        // tests rely on.
        return mApp.getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
    }

    private Activity send(Intent broadcast) {
        mApp.sendBroadcast(broadcast);
        // The idle lets the receiver handle the broadcast and start its screen before the started
        // intent is read.
        TestServer.idle();
        Intent started = shadowOf(mApp).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        // The intent is only recorded, not launched, so the screen is built from it. setup runs it
        // through create, start and resume, and the idle that follows lets its loads finish.
        Activity screen = Robolectric.buildActivity(classOf(started), started).setup().get();
        TestServer.idle();
        return screen;
    }

    private Activity opened(String extras) {
        return send(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The activity class is loaded from the component's class name. A name that cannot be
            // found becomes an IllegalStateException, which fails the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.sv_video);
        // The modules keep their pager under one of two ids, and sv_video is tried first. A screen
        // with neither id would throw a NullPointerException.
        return (pager != null ? pager : (ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem();
    }

    @Test
    public void notificationOpensTheScreenItsTypeNames() {
        // a platform user with no company picked yet: the screens take the notification's company
        TestServer.login("platform");
        // Each route pairs a notification type string with the screen it must open. Every one of
        // those screens must land on page 1.
        Object[][] routes = {{"hot", ThermalMonitActivity.class}, {"humiture_error", TemperHumidityActivity.class},
                {"wtgl_error", TemperFiberActivity.class}, {"smoke_error", SmokeActivity.class},
                {"gas_error", FlameGasActivity.class}};
        for (Object[] route : routes) {
            Activity screen = opened("{\"type\":\"" + route[0] + "\",\"companyId\":\"c1\"}");
            assertEquals(route[1], screen.getClass());
            assertEquals("warning tab of " + route[0], 1, page(screen));
        }
        // After the loop the company cookie holds c1, taken from the notifications because the
        // platform user had not picked a company.
        assertEquals("c1", AppCookie.getCompany().getId());

        Activity warn = opened("{\"type\":\"breaker_warn\",\"companyId\":\"c1\"}");
        assertEquals(EarlyWarnEventActivity.class, warn.getClass());
        // breaker_warn opens the early-warning screen and sets isBreaker. The later fault
        // notification must set it back to false, so the order of these two checks matters.
        assertTrue(AppContext.getContext().isBreaker);

        Activity safe = opened("{\"type\":\"fault\",\"companyId\":\"c1\"}");
        assertEquals(ElecSafeActivity.class, safe.getClass());
        assertEquals(1, page(safe));
        assertFalse(AppContext.getContext().isBreaker);

        // Extras that are not JSON start no screen, so send returns null.
        assertNull(opened("not json"));
    }

    @Test
    public void xiaomiNotificationOpensTheScreenItsTypeNames() {
        TestServer.login("user");
        // The Xiaomi click carries the type in the message's extra map, and it is routed the same
        // way as JPush.
        Activity screen = send(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICKED).putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                new MiPushMessage("温湿度告警", null, null, Collections.singletonMap("type", "humiture_error"))));
        assertEquals(TemperHumidityActivity.class, screen.getClass());
        assertEquals(1, page(screen));
    }

    @Test
    public void aliasFollowsLogInAndLogOut() {
        Activity main = TestServer.login("user");
        // Login stores this user's alias in the push preferences.
        assertEquals("5f1c0a2e00034a10900000000000a003", alias());
        TestServer.tap(main.findViewById(R.id.iv_user));
        TestServer.tap(main.findViewById(R.id.btn_settings));
        Activity settings = TestServer.next(main);
        assertEquals(SettingActivity.class, settings.getClass());
        TestServer.tap(settings.findViewById(R.id.btn_logout));
        // Logging out asks for confirmation, and the dialog's positive button must be tapped
        // before the alias is cleared.
        TestServer.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive));
        TestServer.idle();
        assertNull(alias());
        assertEquals(LoginActivity.class, TestServer.next(settings).getClass());
    }

    @Test
    public void messageOfTypeTLogsOut() {
        Activity main = TestServer.login("user");
        // A received message whose content type is "T" ends the session. The main screen finishes,
        // the token and alias are cleared, a toast is shown and login opens.
        Activity login = send(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "T"));
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(main.isFinishing());
        assertNull(AppCookie.getAccessToken());
        assertNull(alias());
        assertEquals("认证信息超时，请重新登录。", ShadowToast.getTextOfLatestToast());
    }
}
