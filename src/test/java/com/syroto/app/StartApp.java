/*
 * Runs the app once as a command-line entry and prints what a user would see. It starts the server
 * and signs in, then prints the landing activity's class and every visible non-empty text. It then
 * prints the latest dialog if it is showing, and the latest toast. The finally block stops the
 * server even when sign-in throws.
 */
package com.syroto.app;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syroto.app.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The start command (README): the stand-in server on a free port, the launcher under Robolectric,
 * sign-in as -Duser (default user), then the screen it lands on with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        StandInServer server = TestServer.start();
        try {
            // The -Duser system property picks the user; without it the user is "user".
            String user = System.getProperty("user", "user");
            System.out.println("stand-in server " + server.baseUrl() + ", signing in as " + user);
            Activity screen = TestServer.login(user);
            // login returns null when no activity was started, meaning the app is still on the
            // sign-in screen, so LoginActivity's name is printed instead.
            System.out.println("screen: " + (screen != null ? screen.getClass().getName() : LoginActivity.class.getName()));
            if (screen != null) {
                print(screen.getWindow().getDecorView());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("dialog:");
                print(dialog.getWindow().getDecorView());
            }
            // Only the latest toast is printed, even if several were shown.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        } finally {
            TestServer.stop();
        }
    }

    /**
     * Walks the tree depth-first in child order. A view that is not shown ends its whole subtree,
     * and isShown also checks its ancestors; texts print indented by two spaces.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
