package com.syroto.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import com.syroto.app.ui.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.StandInServer;

/**
 * Starts the stand-in server on a free loopback port and points the app at it; drives the start.
 */
public final class TestServer {
    private static StandInServer sServer;
    /** The latest clock time a test ended at. */
    private static long sClock;

    private TestServer() {
    }

    /** A fresh server (seed data reloaded); requests run on the caller's thread. */
    public static StandInServer start() {
        stop();
        EventBus.getDefault().removeAllStickyEvents();
        letLastClicksPass();
        sServer = StandInServer.start(0);
        System.setProperty("api.base.url", sServer.baseUrl());
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        return sServer;
    }

    /**
     * The click guard is static and outlives each test's application, while each test's clock
     * starts again: the clock is run on past the last test's taps and the guard's window.
     */
    private static void letLastClicksPass() {
        long behind = sClock + 2000 - SystemClock.elapsedRealtime();
        if (behind > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind));
        }
    }

    public static void stop() {
        idle();
        sClock = Math.max(sClock, SystemClock.elapsedRealtime());
        if (sServer != null) {
            sServer.stop();
            sServer = null;
        }
    }

    /** A user's tap: only on a view that is shown. */
    public static void tap(View v) {
        if (!v.isShown()) {
            throw new AssertionError("tapped a view that is not shown: " + v);
        }
        v.performClick();
    }

    /** Runs what is posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the launcher, signs in as the given seed user and opens the screen it lands on. */
    public static Activity login(String user) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText("123456");
        tap(login.findViewById(R.id.btn_login));
        idle();
        return next(login);
    }

    /** Opens the activity that the given one started last, or null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Activity next = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return next;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
